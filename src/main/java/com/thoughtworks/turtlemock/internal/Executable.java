/*
 * Callback contract for code that produces a value when executed.
 */
package com.thoughtworks.turtlemock.internal;

public interface Executable {
    public Object execute();
}
