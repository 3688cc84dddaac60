/*
 * Shared base for the log of one recorded operation. It keeps the operation name and the thread
 * that created the log. It turns every with and withArgs variant into per-position equality
 * constraints and hands them to withArgsConstraint. Subclasses decide how those constraints match
 * recorded arguments, and then is left unsupported here.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.Constraint;
import com.thoughtworks.turtlemock.fluapi.Should;

import junit.framework.Assert;

public abstract class BaseInvokeMethodResultLog extends AbstractRollbackableInvokeLog implements InvokeMethodResultLog {

    private String operationName;
    private Thread invokingThread;

    protected BaseInvokeMethodResultLog(String operationName) {
        this.operationName = operationName;
        // Captured at construction; inAnotherThread later compares the asserting thread against
        // it.
        this.invokingThread = Thread.currentThread();

    }

    public InvokeWithArgsResultLog with(Object param) {
        return withArgs(new Object[]{param});
    }

    public InvokeWithArgsResultLog with(Object param1, Object param2) {
        return withArgs(new Object[]{param1, param2});
    }

    public InvokeWithArgsResultLog with(Object param1, Object param2, Object param3) {
        return withArgs(new Object[]{param1, param2, param3});
    }

    public InvokeWithArgsResultLog with(Object param1, Object param2, Object param3, Object param4) {
        return withArgs(new Object[]{param1, param2, param3, param4});
    }

    public InvokeWithArgsResultLog withArgs(Object[] args) {
        // For example, with("a", null) yields two EqConstraints, and the second one matches only
        // null.
        Constraint[] constrains = new Constraint[args.length];
        for (int i = 0; i < args.length; i++) {
            constrains[i] = Should.eq(args[i]);
        }
        return withArgsConstraint(constrains);
    }

    public String getOperationName() {
        return operationName;
    }

    public InvokeMethodResultLog inAnotherThread() {
        // Passes only when the thread calling this differs from the thread that built the log.
        Assert.assertNotSame("should invoke mock object in other thread but not", invokingThread, Thread.currentThread());
        return this;
    }

    public InvokeWithArgsResultLog withFirstArgConstraint(Constraint constraint) {
        return withArgConstraint(constraint, 0);
    }

    public InvokeMethodResultLog then(String operationName) {
        // Always throws here; the wrapper in InvokeResultLogs supplies the real ordering check.
        throw new UnsupportedOperationException(new StringBuffer().append("method: ")
            .append("then(String operationName); arg: operationName=").append(operationName).toString());
    }

    public abstract InvokeWithArgsResultLog noArgs();

    public abstract InvokeWithArgsResultLog withArgConstraint(Constraint constraint, int paramIndex);

    public abstract InvokeWithArgsResultLog withArgsConstraint(Constraint[] constrains);

    public abstract InvokeWithArgsResultLog withAllArgsConstraint(Constraint constraint);
}
