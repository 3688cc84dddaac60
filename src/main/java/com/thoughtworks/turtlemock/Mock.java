/*
 * Public mock type that passes the target type and proxy builder straight through to
 * ProxyTypeMock's constructor.
 */
package com.thoughtworks.turtlemock;

import com.thoughtworks.turtlemock.internal.ProxyBuilder;
import com.thoughtworks.turtlemock.internal.ProxyTypeMock;

public class Mock extends ProxyTypeMock {
    public Mock(Class targetType, ProxyBuilder proxyBuilder) {
        super(targetType, proxyBuilder);
    }
}
