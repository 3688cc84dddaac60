package com.thoughtworks.turtlemock.internal;

public abstract class AbstractRollbackableInvokeLog implements RollbackableInvokeLog {
    public void twice() {
        times(2);
    }

    public abstract int times();

    public abstract void times(int expectedTimes);

    public abstract void rollback();
}
