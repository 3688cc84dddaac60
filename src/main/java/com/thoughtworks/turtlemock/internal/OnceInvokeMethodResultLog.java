/*
 * Records a single call of one operation with its argument array, and answers argument checks
 * against that one call. Rollback sets a flag, after which the call counts as zero and every check
 * reports it as rolled back. A fulfilled check returns a result log tied to this record, and a
 * failed one returns an empty log carrying the failure.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.ArrayEqConstraint;
import com.thoughtworks.turtlemock.constraint.CheckResult;
import com.thoughtworks.turtlemock.constraint.Constraint;

public class OnceInvokeMethodResultLog extends BaseInvokeMethodResultLog {
    private final Object[] params;
    private boolean rolledBack;

    public OnceInvokeMethodResultLog(String operationName, Object[] params) {
        super(operationName);
        this.params = params;
    }

    public int times() {
        // 1 for the recorded call, 0 once it has been rolled back.
        return rolledBack ? 0 : 1;
    }

    public void rollback() {
        rolledBack = true;
    }

    public InvokeWithArgsResultLog noArgs() {
        // An empty constraint array compares as an array of length zero, so any call with
        // arguments fails: save("a", 1) gives "param size expected 0, actual was 2".
        return withArgsConstraint(new Constraint[0]);
    }

    public InvokeWithArgsResultLog withArgConstraint(Constraint constraint, int paramIndex) {
        // paramIndex must lie inside the recorded arguments. An index past the end throws
        // ArrayIndexOutOfBoundsException instead of yielding a failed check.
        return matching(constraint.check(params[paramIndex]));
    }

    public InvokeWithArgsResultLog withArgsConstraint(Constraint[] constrains) {
        return withAllArgsConstraint(new ArrayEqConstraint(constrains));
    }

    public InvokeWithArgsResultLog withAllArgsConstraint(Constraint constraint) {
        return matching(constraint.check(params));
    }

    private InvokeWithArgsResultLog matching(CheckResult result) {
        // The rolled-back test comes before the result is looked at, so even a matching constraint
        // reports the call as rolled back.
        if (rolledBack)
            return new EmptyInvokeWithArgsResultLog(new CheckResult("call of " + getOperationName() + " was rolled back", false));
        if (result.isFullFilled())
            return new DefaultInvokeWithArgsResultLog(this, result);
        return new EmptyInvokeWithArgsResultLog(result);
    }
}
