/*
 * Recorded calls that can be counted, checked against an expected count, and rolled back.
 */
package com.thoughtworks.turtlemock.internal;

public interface RollbackableInvokeLog {
    int times();

    void times(int expectedTimes);

    void twice();

    void rollback();
}
