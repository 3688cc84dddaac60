/*
 * Filtered log with no matching calls: its count is always zero, rollback does nothing, and it
 * only carries the check result explaining the mismatch.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.CheckResult;

import junit.framework.Assert;

public class EmptyInvokeWithArgsResultLog extends AbstractRollbackableInvokeLog implements InvokeWithArgsResultLog {

    private final CheckResult result;

    public EmptyInvokeWithArgsResultLog(CheckResult result) {
        this.result = result;
    }

    public void times(int expectedTimes) {
        // Passes only when the expected count is 0, for example times(0) after a filter that
        // matched nothing.
        Assert.assertEquals("expected invoke " + expectedTimes + " times, actual was: 0", expectedTimes, 0);
    }

    public int times() {
        return 0;
    }

    public CheckResult status() {
        return result;
    }

    public void rollback() {
    }
}
