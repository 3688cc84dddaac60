/*
 * Argument-filtered view of a method log. It holds the result of the argument check and forwards
 * counting and rollback to the underlying log.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.CheckResult;

public class DefaultInvokeWithArgsResultLog extends AbstractRollbackableInvokeLog implements InvokeWithArgsResultLog {
    private final InvokeMethodResultLog invokeMethodResultLog;
    private final CheckResult checkResult;

    public DefaultInvokeWithArgsResultLog(InvokeMethodResultLog invokeMethodResultLog, CheckResult checkResult) {
        this.invokeMethodResultLog = invokeMethodResultLog;
        this.checkResult = checkResult;
    }

    public void times(int expectedTimes) {
        // Counts come from the whole method log, not only from the calls that met the argument
        // check.
        invokeMethodResultLog.times(expectedTimes);
    }

    public int times() {
        return invokeMethodResultLog.times();
    }

    /**
     * The argument-check result supplied at construction.
     */
    public CheckResult status() {
        return checkResult;
    }

    public void rollback() {
        invokeMethodResultLog.rollback();
    }
}
