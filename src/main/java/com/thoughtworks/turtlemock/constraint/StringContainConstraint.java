/*
 * Passes when the argument's string form contains the given text; a null argument always fails.
 */
package com.thoughtworks.turtlemock.constraint;

public class StringContainConstraint implements Constraint {
    private final String text;

    public StringContainConstraint(String text) {
        this.text = text;
    }

    public CheckResult check(Object param) {
        String message = param + " should contain " + text + " but not\n";
        // Substring search on toString: for example, the argument 42 with text "4" passes because
        // "42" contains "4".
        boolean isFullFilled = param != null && param.toString().indexOf(text) >= 0;
        return new CheckResult(message, isFullFilled);
    }
}
