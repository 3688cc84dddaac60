/*
 * Builds the mock target as a java.lang.reflect.Proxy that implements targetType, forwarding each
 * call with its method and arguments to the mock. Proxy accepts only interfaces, so a class passed
 * here makes newProxyInstance throw IllegalArgumentException.
 */
package com.thoughtworks.turtlemock.proxybuilder;

import com.thoughtworks.turtlemock.internal.ProxyBuilder;
import com.thoughtworks.turtlemock.internal.ProxyTypeMock;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JdkProxyBuilder implements ProxyBuilder {
    public Object build(Class targetType, final ProxyTypeMock mock) {
        // The proxy is defined in targetType's class loader, so the interface it implements is
        // visible to it.
        return Proxy.newProxyInstance(targetType.getClassLoader(), new Class[]{targetType}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return mock.invoke(method, args);
            }
        });
    }
}
