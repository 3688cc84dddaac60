/*
 * Records mocked calls in two views: a map from operation name to the latest log for that name,
 * and a list of logs in the order the calls arrived. A repeated name pairs the previous log with
 * the new one, so the map entry covers every call of that name while the list gains one more
 * entry. Each entry is wrapped so that then can locate it in the list and check which operation
 * came next. BaseMock calls add while holding the monitor of this object.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.Constraint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

public class InvokeResultLogs {
    /**
     * Forwarding wrapper: every member delegates to the wrapped log except then and toString. Its
     * object identity is what list.indexOf finds.
     */
    private class InvokeMethodResultLogWrapper implements InvokeMethodResultLog {
        private final InvokeMethodResultLog log;

        protected InvokeMethodResultLogWrapper(InvokeMethodResultLog log) {
            this.log = log;
        }

        public void rollback() {
            log.rollback();
        }

        public void times(int expectedTimes) {
            log.times(expectedTimes);
        }

        public void twice() {
            log.twice();
        }

        public int times() {
            return log.times();
        }

        public InvokeWithArgsResultLog with(Object param) {
            return log.with(param);
        }

        public InvokeWithArgsResultLog with(Object param1, Object param2) {
            return log.with(param1, param2);
        }

        public InvokeWithArgsResultLog with(Object param1, Object param2, Object param3) {
            return log.with(param1, param2, param3);
        }

        public InvokeWithArgsResultLog with(Object param1, Object param2, Object param3, Object param4) {
            return log.with(param1, param2, param3, param4);
        }

        public InvokeWithArgsResultLog withArgs(Object[] args) {
            return log.withArgs(args);
        }

        public String getOperationName() {
            return log.getOperationName();
        }

        public InvokeWithArgsResultLog withAllArgsConstraint(Constraint c) {
            return log.withAllArgsConstraint(c);
        }

        public InvokeMethodResultLog inAnotherThread() {
            return log.inAnotherThread();
        }

        public InvokeWithArgsResultLog withFirstArgConstraint(Constraint constraint) {
            return log.withFirstArgConstraint(constraint);
        }

        public InvokeWithArgsResultLog withArgsConstraint(Constraint[] constrains) {
            return log.withArgsConstraint(constrains);
        }

        public InvokeWithArgsResultLog withArgConstraint(Constraint constraint, int paramIndex) {
            return log.withArgConstraint(constraint, paramIndex);
        }

        public InvokeWithArgsResultLog noArgs() {
            return log.noArgs();
        }

        public InvokeMethodResultLog then(String operationName) {
            // indexOf relies on Object.equals, so it finds this exact wrapper. A wrapper taken
            // from the map is the latest one for its name, so with calls a, b, a, then on a's map
            // entry searches after the second a and finds nothing.
            int index = list.indexOf(this);
            String msg = new StringBuffer().append("expected did operation \"").
                    append(log.getOperationName()).append("\" and then did operation \"").
                    append(operationName).append("\", ").toString();
            String s = new StringBuffer().append(msg).append("but no operation after.").toString();
            // The pre-increment moves to the following entry; the assertion fails when this
            // wrapper is the last entry.
            Assert.assertTrue(s, ++index < list.size());
            InvokeMethodResultLog nextLog = (InvokeMethodResultLog) list.get(index);
            Assert.assertTrue(new StringBuffer().append(msg).
                    append("but operation \"").append(nextLog.getOperationName()).
                    append("\" after.").toString(),
                    nextLog.getOperationName().equals(operationName));
            // Asserts that the next entry's log counts exactly one call, then returns that log so
            // calls to then can chain further.
            nextLog.times(1);
            return nextLog;
        }

        public String toString() {
            return new StringBuffer().append("InvokeMethodResultLogWrapper:").append(getOperationName()).toString();
        }
    }

    private Map map;
    private List list;

    public InvokeResultLogs() {
        map = new HashMap();
        list = new ArrayList();
    }

    public void add(InvokeMethodResultLog newTop) {
        // The map holds wrappers, so top is the wrapper of earlier calls. For example, a second
        // call of op pairs op's first wrapper with the new log, and that pair becomes op's entry.
        InvokeMethodResultLog top = (InvokeMethodResultLog) map.get(newTop.getOperationName());
        if (top != null)
            putIn(new PairInvokeMethodResultLog(top, newTop));
        else
            putIn(newTop);
    }

    /**
     * Both views get the same wrapper instance, which then's indexOf depends on.
     */
    private void putIn(InvokeMethodResultLog log) {
        InvokeMethodResultLogWrapper wrapper = new InvokeMethodResultLogWrapper(log);
        map.put(wrapper.getOperationName(), wrapper);
        list.add(wrapper);
    }

    public InvokeMethodResultLog getByOperationName(String name) {
        // A null name fails as a JUnit assertion instead of reaching the map.
        Assert.assertNotNull("operation name should not be null!", name);
        return (InvokeMethodResultLog) map.get(name);
    }

    public boolean isEmpty() {
        // putIn grows both collections together, so either check alone would give the same answer.
        return map.isEmpty() && list.isEmpty();
    }
}
