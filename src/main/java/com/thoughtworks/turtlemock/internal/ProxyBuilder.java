/*
 * Builds the proxy object whose method calls are passed on to the given ProxyTypeMock.
 */
package com.thoughtworks.turtlemock.internal;

public interface ProxyBuilder {
    public Object build(Class targetType, ProxyTypeMock mock);
}
