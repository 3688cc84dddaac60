/*
 * Runs a Closure passed in as the checked object, and passes when the closure throws an instance
 * of the expected type.
 */
package com.thoughtworks.turtlemock.constraint;

import com.thoughtworks.turtlemock.fluapi.Closure;

public class ExceptionContraint implements Constraint {
    private Class expectedExceptionType;

    public ExceptionContraint(Class exceptionType) {
        expectedExceptionType = exceptionType;
    }

    public CheckResult check(Object closure) {
        try {
            ((Closure) closure).execute();
        } catch (Throwable t) {
            // Any other throwable is wrapped in a RuntimeException and rethrown, so an unexpected
            // failure escapes check instead of becoming a failed result.
            if (expectedExceptionType.isInstance(t)) {
                return CheckResult.PASS;
            } else {
                throw new RuntimeException(t);
            }
        }
        // Reached only when the closure returns normally, which counts as a failure.
        return new CheckResult(expectedExceptionType + "expected, but haven't thrown", false);
    }
}
