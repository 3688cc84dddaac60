/*
 * Contract for a single argument check that reports its message and pass flag as a CheckResult.
 */
package com.thoughtworks.turtlemock.constraint;

public interface Constraint {
    public CheckResult check(Object param);
}
