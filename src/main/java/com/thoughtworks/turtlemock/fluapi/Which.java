/*
 * Builds a constraint matching an argument array that holds exactly one element equal to arg.
 */
package com.thoughtworks.turtlemock.fluapi;

import com.thoughtworks.turtlemock.constraint.Constraint;

public class Which {
    public static Constraint isWith(Object arg) {
        return Should.eqArray(new Object[]{arg});
    }
}
