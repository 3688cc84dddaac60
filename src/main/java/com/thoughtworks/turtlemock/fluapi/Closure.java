/*
 * Block of code handed to a raise constraint so the constraint can run it and catch what it
 * throws.
 */
package com.thoughtworks.turtlemock.fluapi;

public interface Closure {
    public void execute() throws Throwable;
}
