/*
 * Core mock state: it records each mocked call in InvokeResultLogs, returns stubbed values from
 * Behaviour, and offers assertions over the recorded calls. mockingOperation is the path every
 * call takes. It logs the call and wakes any waiting thread while holding the logs' monitor, then
 * asks Behaviour for the result outside that lock. A stub set with ifCall must be added before the
 * matching call for that call to receive its value.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.Constraint;
import com.thoughtworks.turtlemock.fluapi.Should;

import junit.framework.Assert;

public class BaseMock {
    /**
     * Default wait, in milliseconds, used by assertDidInAnotherThread.
     */
    public static final int TIMEOUT = 1000;

    private InvokeResultLogs invokeResultLogs;
    private Behaviour behaviour;
    /**
     * Callback run on each recorded call; it is Action.NULL when nothing is waiting.
     */
    private Action waitingForOperation;

    /**
     * Hook that is invoked while the logs' monitor is held, which is what allows it to call notify
     * on invokeResultLogs.
     */
    private interface Action {
        public Action NULL = new Action() {
            public void notify(String invokingOperationName) {
            }
        };

        void notify(String invokingOperationName);

    }

    public BaseMock() {
        invokeResultLogs = new InvokeResultLogs();
        behaviour = new Behaviour();
        waitingForOperation = Action.NULL;
    }


    public ReturnValue ifCall(String operationName) {
        ReturnValue returnValue = new ReturnValue(operationName);
        behaviour.add(returnValue);
        return returnValue;
    }

    public InvokeMethodResultLog assertDid(String operationName) {
        InvokeMethodResultLog invokeMethodResultLog = invokeResultLogs.getByOperationName(operationName);

        String message = new StringBuffer().append("operation ").append(operationName).append(" should be invoked, but not").toString();
        // Fails when the operation was never recorded or its log counts no calls.
        Assert.assertTrue(message, invokeMethodResultLog != null
                && invokeMethodResultLog.times() > 0);
        return new OnceAssertedInvokeMethodResultLog(invokeMethodResultLog);
    }

    public void assertNotDid(String operationName) {
        assertNotDid(operationName, Should.beAny());
    }

    public void assertDidNothing() {
        Assert.assertTrue("No operation should be invoked, but did", invokeResultLogs.isEmpty());
    }

    public void assertNotDid(String operationName, Constraint allArgsContraint) {
        InvokeMethodResultLog invokeMethodResultLog = invokeResultLogs.getByOperationName(operationName);
        // An operation that was never recorded passes without any check. Otherwise, the calls that
        // meet the constraint must number zero.
        if(invokeMethodResultLog != null)
            invokeMethodResultLog.withAllArgsConstraint(allArgsContraint).times(0);
    }

    public InvokeMethodResultLog assertDidInAnotherThread(String operationName, int timeout) throws InterruptedException {
        waitTillInvoke(operationName, timeout);
        // Waits first, then asserts that the call happened and that the log's thread differs from
        // the current one.
        return assertDid(operationName).inAnotherThread();
    }

    public InvokeMethodResultLog assertDidInAnotherThread(String operationName) throws InterruptedException {
        return assertDidInAnotherThread(operationName, TIMEOUT);
    }

    /**
     * The check and the wait both hold the logs' monitor, and mockingOperation logs and notifies
     * under that same monitor, so a call cannot slip in between the check and the wait.
     */
    private void waitTillInvoke(final String operationName, long timeout) throws InterruptedException {
        synchronized (invokeResultLogs) {
            InvokeMethodResultLog invokeMethodResultLog = invokeResultLogs.getByOperationName(operationName);
            if(invokeMethodResultLog != null && invokeMethodResultLog.times() != 0) {
                // The operation was already called, so there is nothing to wait for.
                waitingForOperation = Action.NULL;
            }
            else {
                waitingForOperation = new Action() {
                    public void notify(String invokingOperationName) {
                        // Only a call of the awaited operation wakes the waiter.
                        if(operationName.equals(invokingOperationName))
                            invokeResultLogs.notify();
                    }
                };
                // wait releases the monitor so mockingOperation can run. It returns on notify or
                // after the timeout, and a timeout is not reported here; the later assertDid
                // reports it.
                invokeResultLogs.wait(timeout);
            }
        }
    }

    public Object mockingOperation(String operationName, Object[] params) throws ExpectedException {
        synchronized (invokeResultLogs) {
            // The call is logged before notifying, so the woken waiter sees it.
            invokeResultLogs.add(new OnceInvokeMethodResultLog(operationName, params));
            waitingForOperation.notify(operationName);
        }
        // Runs outside the lock; a stub that yields ExpectedException propagates it to the mocked
        // caller.
        return behaviour.getReturnValue(operationName);
    }
}
