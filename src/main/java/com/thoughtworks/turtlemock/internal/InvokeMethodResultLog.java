/*
 * Contract for the record of one operation's calls. It offers filters that narrow the calls by
 * arguments and return an argument-level log, a thread check, and then, which moves on to the next
 * recorded operation. It also extends the counting and rollback contract.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.Constraint;

public interface InvokeMethodResultLog extends RollbackableInvokeLog {
    InvokeWithArgsResultLog with(Object param);

    InvokeWithArgsResultLog with(Object param1, Object param2);

    InvokeWithArgsResultLog with(Object param1, Object param2, Object param3);

    InvokeWithArgsResultLog with(Object param1, Object param2, Object param3, Object param4);

    InvokeWithArgsResultLog withArgs(Object[] args);

    String getOperationName();

    InvokeWithArgsResultLog withAllArgsConstraint(Constraint constraint);

    InvokeMethodResultLog inAnotherThread();

    InvokeWithArgsResultLog withFirstArgConstraint(Constraint constraint);

    InvokeWithArgsResultLog withArgsConstraint(Constraint[] constrains);

    /**
     * paramIndex is zero-based; withFirstArgConstraint passes index 0.
     */
    InvokeWithArgsResultLog withArgConstraint(Constraint constraint, int paramIndex);

    InvokeWithArgsResultLog noArgs();

    public InvokeMethodResultLog then(String operationName);
}
