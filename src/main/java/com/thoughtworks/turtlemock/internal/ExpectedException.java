/*
 * Unchecked wrapper carrying a throwable, which callers retrieve through getInnerThrowable.
 */
package com.thoughtworks.turtlemock.internal;

public class ExpectedException extends RuntimeException {
    private Throwable innerThrowable;

    public ExpectedException(Throwable innerThrowable) {
        this.innerThrowable = innerThrowable;
    }

    public Throwable getInnerThrowable() {
        return innerThrowable;
    }
}
