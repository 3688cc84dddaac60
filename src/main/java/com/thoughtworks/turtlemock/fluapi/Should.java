/*
 * Static factories that build each kind of Constraint, so tests can write checks such as eq(5) or
 * beKindOf(type). The primitive overloads box their value, so equality runs through EqConstraint
 * against the boxed wrapper.
 */
package com.thoughtworks.turtlemock.fluapi;

import com.thoughtworks.turtlemock.constraint.AnyConstraint;
import com.thoughtworks.turtlemock.constraint.ArrayEqConstraint;
import com.thoughtworks.turtlemock.constraint.Constraint;
import com.thoughtworks.turtlemock.constraint.EqConstraint;
import com.thoughtworks.turtlemock.constraint.ExceptionContraint;
import com.thoughtworks.turtlemock.constraint.KindOfConstraint;
import com.thoughtworks.turtlemock.constraint.StringContainConstraint;
import com.thoughtworks.turtlemock.constraint.TypeOfConstraint;

public class Should {
    /**
     * Never assigned in this class, so it stays null unless other code sets it.
     */
    public static Should Not;

    public static Constraint contain(String text) {
        return new StringContainConstraint(text);
    }

    public static Constraint eq(Object obj) {
        return new EqConstraint(obj);
    }

    public static Constraint beTypeOf(Class type) {
        return new TypeOfConstraint(type);
    }

    /**
     * Each element becomes an equality check at its own position, and the checked array must have
     * the same length.
     */
    public static Constraint eqArray(Object[] expectedArray) {
        return new ArrayEqConstraint(expectedArray);
    }

    public static Constraint beKindOf(Class type) {
        return new KindOfConstraint(type);
    }

    public static Constraint beAny() {
        return new AnyConstraint();
    }

    public static Constraint raise(Class excpetionType) {
        return new ExceptionContraint(excpetionType);
    }

    /**
     * Because the value is boxed, eq(5) matches an Integer 5 argument but not a Long 5, since
     * Integer.equals accepts only Integer.
     */
    public static Constraint eq(int obj) {
        return eq(new Integer(obj));
    }

    /**
     * Comparison follows Double.equals, so NaN matches NaN while 0.0 does not match -0.0.
     */
    public static Constraint eq(double v) {
        return eq(new Double(v));
    }

    public static Constraint eq(short obj) {
        return eq(new Short(obj));
    }

    public static Constraint eq(byte obj) {
        return eq(new Byte(obj));
    }

    public static Constraint eq(float obj) {
        return eq(new Float(obj));
    }

    public static Constraint eq(long obj) {
        return eq(new Long(obj));
    }

    public static Constraint eq(boolean obj) {
        return eq(new Boolean(obj));
    }
}
