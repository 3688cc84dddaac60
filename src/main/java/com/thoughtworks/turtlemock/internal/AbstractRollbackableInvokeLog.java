/*
 * Base for invocation logs: it supplies count assertions on top of the abstract times(), and
 * leaves rollback to subclasses.
 */
package com.thoughtworks.turtlemock.internal;

import junit.framework.Assert;

public abstract class AbstractRollbackableInvokeLog implements RollbackableInvokeLog {
    public void twice() {
        times(2);
    }

    public abstract int times();

    public void times(int expectedTimes) {
        // times() is called twice here, once for the message and once for the comparison.
        Assert.assertEquals("expected invoke " + expectedTimes + " times, actual was: " + times(), expectedTimes, times());
    }

    public abstract void rollback();
}
