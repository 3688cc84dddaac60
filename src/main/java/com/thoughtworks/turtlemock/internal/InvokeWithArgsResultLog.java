/*
 * Adds to a rollbackable call log the outcome of checking the recorded arguments against
 * constraints.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.CheckResult;

public interface InvokeWithArgsResultLog extends RollbackableInvokeLog {
    CheckResult status();
}
