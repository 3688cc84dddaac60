/*
 * Holds what one operation should answer: a value, a throwable, or both. When both are set, the
 * throwable wins.
 */
package com.thoughtworks.turtlemock.internal;

public class ReturnValue {
    private final String operationName;
    private Object value;
    private Throwable throwable;

    public ReturnValue(String operationName) {
        this.operationName = operationName;
    }

    public void willReturn(Object value) {
        this.value = value;
    }

    public void willThrow(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getOperationName() {
        return operationName;
    }

    public Object getExpected() throws ExpectedException {
        // A set throwable takes precedence over any set value, which is then not returned.
        if (throwable != null)
            throw new ExpectedException(throwable);
        return value;
    }

    /**
     * Returns the stored value even when a throwable is set.
     */
    public Object getValueWithoutException() {
        return value;
    }
}
