/*
 * Wraps an InvokeMethodResultLog so that every argument check fails the test at once, through
 * JUnit's Assert, when its outcome is not fulfilled. Counting, rollback and thread marking pass
 * straight to the wrapped log. then wraps the next log in the chain again, so argument checks
 * later in a chain are asserted too.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.CheckResult;
import com.thoughtworks.turtlemock.constraint.Constraint;

import junit.framework.Assert;

public class OnceAssertedInvokeMethodResultLog extends BaseInvokeMethodResultLog {
    private final InvokeMethodResultLog log;

    public OnceAssertedInvokeMethodResultLog(InvokeMethodResultLog log) {
        super(log.getOperationName());
        this.log = log;
    }

    public int times() {
        return log.times();
    }

    public void times(int expectedTimes) {
        log.times(expectedTimes);
    }

    public void rollback() {
        log.rollback();
    }

    /**
     * Marks the wrapped log but returns this wrapper rather than the wrapped log's own result, so
     * a chain built from here keeps asserting.
     */
    public InvokeMethodResultLog inAnotherThread() {
        log.inAnotherThread();
        return this;
    }

    public InvokeMethodResultLog then(String operationName) {
        return new OnceAssertedInvokeMethodResultLog(log.then(operationName));
    }

    public InvokeWithArgsResultLog noArgs() {
        return asserted(log.noArgs());
    }

    public InvokeWithArgsResultLog withArgConstraint(Constraint constraint, int paramIndex) {
        return asserted(log.withArgConstraint(constraint, paramIndex));
    }

    public InvokeWithArgsResultLog withArgsConstraint(Constraint[] constrains) {
        return asserted(log.withArgsConstraint(constrains));
    }

    public InvokeWithArgsResultLog withAllArgsConstraint(Constraint constraint) {
        return asserted(log.withAllArgsConstraint(constraint));
    }

    /**
     * When the status is not fulfilled, throws AssertionFailedError carrying the check's message.
     * Otherwise it hands back the same result for further counting or rollback.
     */
    private InvokeWithArgsResultLog asserted(InvokeWithArgsResultLog result) {
        CheckResult status = result.status();
        Assert.assertTrue(status.getMsg(), status.isFullFilled());
        return result;
    }
}
