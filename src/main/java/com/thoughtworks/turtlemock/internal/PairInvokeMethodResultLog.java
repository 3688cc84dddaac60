/*
 * Joins two method logs, top and newTop, into one, so that counts, rollback and argument checks
 * cover both. Each argument query runs on each side, and the nested class pairs the two results.
 * Its status prefers a fulfilled side and otherwise merges both failure messages.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.constraint.CheckResult;
import com.thoughtworks.turtlemock.constraint.Constraint;

public class PairInvokeMethodResultLog extends BaseInvokeMethodResultLog {
    /**
     * Pair of the results of one argument query, one from each side. Counts are summed and
     * rollback reaches both sides.
     */
    private static class PairInvokeWithArgsResultLog extends AbstractRollbackableInvokeLog implements InvokeWithArgsResultLog {
        private final InvokeWithArgsResultLog top;
        private final InvokeWithArgsResultLog newTop;

        private PairInvokeWithArgsResultLog(InvokeWithArgsResultLog top, InvokeWithArgsResultLog newTop) {
            this.top = top;
            this.newTop = newTop;
        }

        public int times() {
            return top.times() + newTop.times();
        }

        public void rollback() {
            top.rollback();
            newTop.rollback();
        }

        /**
         * top is checked first, so when both sides pass it is top's status that is returned.
         * newTop's status is computed only when top fails.
         */
        public CheckResult status() {
            CheckResult topStatus = top.status();
            if (topStatus.isFullFilled())
                return topStatus;
            CheckResult newTopStatus = newTop.status();
            if (newTopStatus.isFullFilled())
                return newTopStatus;
            // Both sides failed: if top fails with message A and newTop with message B, the result
            // is A with B appended, so neither mismatch is lost.
            return topStatus.append(newTopStatus);
        }
    }

    private final InvokeMethodResultLog top;
    private final InvokeMethodResultLog newTop;

    public PairInvokeMethodResultLog(InvokeMethodResultLog top, InvokeMethodResultLog newTop) {
        // The name comes from newTop alone; top's name is not compared with it.
        super(newTop.getOperationName());
        this.top = top;
        this.newTop = newTop;
    }

    /**
     * Sum of both sides' counts, for example 1 from top and 1 from newTop give 2.
     */
    public int times() {
        return top.times() + newTop.times();
    }

    public void rollback() {
        top.rollback();
        newTop.rollback();
    }

    public InvokeWithArgsResultLog noArgs() {
        return new PairInvokeWithArgsResultLog(top.noArgs(), newTop.noArgs());
    }

    public InvokeWithArgsResultLog withArgConstraint(Constraint constraint, int paramIndex) {
        return new PairInvokeWithArgsResultLog(top.withArgConstraint(constraint, paramIndex),
                newTop.withArgConstraint(constraint, paramIndex));
    }

    public InvokeWithArgsResultLog withArgsConstraint(Constraint[] constrains) {
        return new PairInvokeWithArgsResultLog(top.withArgsConstraint(constrains), newTop.withArgsConstraint(constrains));
    }

    public InvokeWithArgsResultLog withAllArgsConstraint(Constraint constraint) {
        return new PairInvokeWithArgsResultLog(top.withAllArgsConstraint(constraint), newTop.withAllArgsConstraint(constraint));
    }
}
