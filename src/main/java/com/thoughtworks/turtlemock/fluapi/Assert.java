/*
 * Assertion helpers that extend JUnit's Assert with constraint checks. The target is handed to the
 * constraint, and a failed CheckResult becomes an AssertionFailedError carrying its message.
 */
package com.thoughtworks.turtlemock.fluapi;

import com.thoughtworks.turtlemock.constraint.CheckResult;
import com.thoughtworks.turtlemock.constraint.Constraint;

import junit.framework.AssertionFailedError;

public class Assert extends junit.framework.Assert {
    /**
     * Alias that forwards to that, which holds the actual check.
     */
    public static void assertThat(Object target, Constraint constraint) {
        that(target, constraint);
    }

    public static void that(Object target, Constraint constraint) {
        CheckResult checkResult = constraint.check(target);
        if (!checkResult.isFullFilled()) {
            throw new AssertionFailedError(checkResult.getMsg());
        }
    }
}
