/*
 * Passes only when the argument's runtime class is exactly the expected class, so a subclass
 * instance fails, unlike with KindOfConstraint.
 */
package com.thoughtworks.turtlemock.constraint;

public class TypeOfConstraint implements Constraint {
    private Class expectedType;

    public TypeOfConstraint(Class expectedType) {
        this.expectedType = expectedType;
    }

    public CheckResult check(Object param) {
        boolean check = (param != null && expectedType == param.getClass());
        // Null is reported as the text "null" so that getClass is never called on it.
        String paramType = param == null ? "null" : param.getClass().toString();
        return new CheckResult("expected type: " + expectedType + ", actual was: " + paramType, check);
    }
}
