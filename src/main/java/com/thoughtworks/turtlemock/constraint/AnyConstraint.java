/*
 * Constraint that accepts any argument, null included, by returning the shared PASS result.
 */
package com.thoughtworks.turtlemock.constraint;

public class AnyConstraint implements Constraint {
    public CheckResult check(Object param) {
        return CheckResult.PASS;
    }
}
