/*
 * Passes when the argument is an instance of the given type or of a subtype.
 */
package com.thoughtworks.turtlemock.constraint;

public class KindOfConstraint implements Constraint {
    private final Class type;

    public KindOfConstraint(Class type) {
        this.type = type;
    }

    public CheckResult check(Object param) {
        String msg = "expected instance of " + type + ", actual was: " + param;
        // With a null type, only a null argument passes, and it does so through the identity test.
        return new CheckResult(msg, (type == param || (type != null && type.isInstance(param))));
    }
}
