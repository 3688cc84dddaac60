/*
 * Builds the mock target with cglib's Enhancer as a generated subclass of targetType, so classes
 * can be mocked as well as interfaces. Each intercepted call is forwarded with its method and
 * arguments to the mock, and the class's own body is not run.
 */
package com.thoughtworks.turtlemock.proxybuilder;

import com.thoughtworks.turtlemock.internal.ProxyBuilder;
import com.thoughtworks.turtlemock.internal.ProxyTypeMock;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.InvocationHandler;

public class CglibProxyBuilder implements ProxyBuilder {
    public Object build(Class targetType, final ProxyTypeMock mock) {
        // Uses cglib's own InvocationHandler type, not the java.lang.reflect one.
        return Enhancer.create(targetType, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return mock.invoke(method, args);
            }
        });
    }
}
