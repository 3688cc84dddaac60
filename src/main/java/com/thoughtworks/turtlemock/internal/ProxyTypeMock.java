/*
 * Mock whose target is a generated proxy. Each proxied call arrives at invoke, is recorded and
 * answered by the inherited mocking operation, and has its result fitted to the method's return
 * type.
 */
package com.thoughtworks.turtlemock.internal;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class ProxyTypeMock extends BaseMock {
    private final Object mockTarget;

    public ProxyTypeMock(Class targetType, ProxyBuilder proxyBuilder) {
        // this is handed to the builder before mockTarget is assigned. Both shown builders only
        // capture the reference in a handler, so a call back into the mock during build would find
        // mockTarget still null.
        mockTarget = proxyBuilder.build(targetType, this);
    }

    public Object mockTarget() {
        return mockTarget;
    }

    public Object invoke(Method method, Object[] args) throws Throwable {
        Object result;
        try {
            // JDK proxies pass null for methods without parameters, so null becomes an empty array
            // before it is recorded.
            result = mockingOperation(method.getName(), args == null ? new Object[0] : args);
        } catch (ExpectedException e) {
            // Unwraps a throwable set with willThrow so the caller sees it directly, for example
            // the IOException from load rather than its wrapper.
            throw e.getInnerThrowable();
        }
        Class returnType = method.getReturnType();
        // void is excluded because Array.newInstance rejects void.class. A null result for an int
        // method therefore comes back as 0, and for a boolean method as false.
        if (result == null && returnType.isPrimitive() && returnType != void.class) {
            // the zero value of a primitive type is what a new array of it holds
            return Array.get(Array.newInstance(returnType, 1), 0);
        }
        return result;
    }
}
