/*
 * Creates mocks: it rejects final classes, then picks a proxy builder based on whether the target
 * is an interface. Because it extends Should, callers can also reach every constraint factory
 * through this class.
 */
package com.thoughtworks.turtlemock;

import com.thoughtworks.turtlemock.fluapi.Should;
import com.thoughtworks.turtlemock.internal.ProxyBuilder;
import com.thoughtworks.turtlemock.proxybuilder.CglibProxyBuilder;
import com.thoughtworks.turtlemock.proxybuilder.JdkProxyBuilder;

import java.lang.reflect.Modifier;

public class Turtle extends Should {
    public static Mock mock(Class targetType) {
        if (Modifier.isFinal(targetType.getModifiers())) {
            throw new IllegalArgumentException("target class should not be final");
        }
        return new Mock(targetType, getProxyBuilder(targetType));
    }

    private static ProxyBuilder getProxyBuilder(Class targetType) {
        // Interfaces use the JDK proxy builder; any other non-final class reaching here uses the
        // CGLIB builder.
        if (targetType.isInterface())
            return new JdkProxyBuilder();
        return new CglibProxyBuilder();
    }
}
