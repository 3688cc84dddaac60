/*
 * Immutable pair of a message and a pass flag, produced by constraints and combined with append.
 */
package com.thoughtworks.turtlemock.constraint;

public class CheckResult {
    public static final CheckResult PASS = new CheckResult("check result: ", true);
    private final String msg;
    private final boolean isFullFilled;

    public CheckResult(String msg, boolean isFullFilled) {
        this.msg = msg;
        this.isFullFilled = isFullFilled;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFullFilled() {
        return isFullFilled;
    }

    /**
     * Joins the messages with a newline and a tab, and passes only if both results pass. For
     * example, a passing "a" appended with a failing "b" gives "a\n\tb" with false.
     */
    public CheckResult append(CheckResult other) {
        return new CheckResult(getMsg() + "\n" + "\t" + other.getMsg(),
                isFullFilled() && other.isFullFilled());
    }
}
