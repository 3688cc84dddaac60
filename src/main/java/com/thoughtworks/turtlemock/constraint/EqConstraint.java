/*
 * Equality check that passes when the argument is the same reference as the expected value or is
 * equal to it by equals.
 */
package com.thoughtworks.turtlemock.constraint;

public class EqConstraint implements Constraint {
    private final Object expectedArg;

    public EqConstraint(Object expectedArg) {
        this.expectedArg = expectedArg;
    }

    public CheckResult check(Object param) {
        // The identity test lets two nulls match, and a null expected value never has equals
        // called on it.
        boolean check = (expectedArg == param || (expectedArg != null && expectedArg.equals(param)));
        return new CheckResult("expected: " + expectedArg + ", actual was: " + param, check);
    }
}
