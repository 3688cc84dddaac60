/*
 * Checks an argument array position by position, with one constraint per position. The constraints
 * are either built as equality checks from expected values or supplied directly. The result starts
 * with the length comparison and then appends each element's result in order.
 */
package com.thoughtworks.turtlemock.constraint;

public class ArrayEqConstraint implements Constraint {
    private final Constraint[] constrains;

    public ArrayEqConstraint(Object[] expectedArray) {
        constrains = new Constraint[expectedArray.length];
        for (int i = 0; i < expectedArray.length; i++) {
            constrains[i] = new EqConstraint(expectedArray[i]);
        }
    }

    public ArrayEqConstraint(Constraint[] constrains) {
        this.constrains = constrains;
    }

    public CheckResult check(Object param) {
        Object[] paramArray = (Object[]) param;
        boolean hasSameArrayLen = constrains.length == paramArray.length;
        // The length message is always the first entry. On a length mismatch no element is
        // checked, so a shorter argument array never indexes past constrains. A non-array param
        // fails the cast with ClassCastException.
        CheckResult result = new CheckResult(msg(paramArray), hasSameArrayLen);
        if (hasSameArrayLen) {
            for (int i = 0; i < paramArray.length; i++) {
                result = result.append(constrains[i].check(paramArray[i]));
            }
        }
        return result;
    }

    private String msg(Object[] paramArray) {
        return "param size expected " + constrains.length + ", actual was " + paramArray.length;
    }
}
