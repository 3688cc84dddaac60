/*
 * Tests the fluent constraints against good and bad values, checking the exact failure message
 * each one produces. assertThat and that are both used as entry points, and Turtle.eq as well as
 * Should.eq. Primitive overloads of eq are checked against their wrapper types. raise is checked
 * against a closure that throws and one that stays quiet.
 */
package com.thoughtworks.turtlemock.fluapi;

import com.thoughtworks.turtlemock.Turtle;
import com.thoughtworks.turtlemock.constraint.Constraint;

import java.io.IOException;

import junit.framework.AssertionFailedError;
import junit.framework.TestCase;

public class AssertTest extends TestCase {
    /**
     * Closure that throws a checked IOException, used to test raise.
     */
    private static final Closure THROWING = new Closure() {
        public void execute() throws Throwable {
            throw new IOException();
        }
    };

    private static final Closure QUIET = new Closure() {
        public void execute() {
        }
    };

    public void testShouldConstraintsPassOnGoodValuesAndFailWithTheirMessage() {
        Assert.assertThat("turtle", Turtle.eq("turtle"));
        assertFails("hare", Should.eq("turtle"), "expected: turtle, actual was: hare");
        Assert.that(new Integer(1), Should.eq(1));
        Assert.that(new Long(1), Should.eq(1L));
        Assert.that(new Double(1), Should.eq(1.0));
        Assert.that(new Float(1), Should.eq(1f));
        Assert.that(new Short((short) 1), Should.eq((short) 1));
        Assert.that(new Byte((byte) 1), Should.eq((byte) 1));
        Assert.that(Boolean.TRUE, Should.eq(true));
        // Long 1 against int 1 fails even though both print as 1, so the message shows the same
        // text on both sides.
        assertFails(new Long(1), Should.eq(1), "expected: 1, actual was: 1");

        Assert.that("turtle mock", Should.contain("mock"));
        // The contain message ends with a newline, which the exact comparison has to include.
        assertFails("hare", Should.contain("mock"), "hare should contain mock but not\n");
        Assert.that("x", Should.beTypeOf(String.class));
        assertFails(null, Should.beTypeOf(String.class), "expected type: class java.lang.String, actual was: null");
        Assert.that("x", Should.beKindOf(Object.class));
        assertFails("x", Should.beKindOf(Integer.class), "expected instance of class java.lang.Integer, actual was: x");
        Assert.that(new Object[]{"a", null}, Should.eqArray(new Object[]{"a", null}));
        // An element mismatch gives the size line, then one tab-indented line per element, whether
        // that element matches or not.
        assertFails(new Object[]{"a", "b"}, Should.eqArray(new Object[]{"a", "c"}),
                "param size expected 2, actual was 2\n\texpected: a, actual was: a\n\texpected: c, actual was: b");
        assertFails(new Object[]{"a", "b"}, Should.eqArray(new Object[]{"a"}), "param size expected 1, actual was 2");
        Assert.that(null, Should.beAny());

        Assert.that(THROWING, Should.raise(IOException.class));
        // The expected class and the text run together with no space in the message.
        assertFails(QUIET, Should.raise(IOException.class), "class java.io.IOExceptionexpected, but haven't thrown");
        try {
            // An unexpected exception type is not an assertion failure. It surfaces as a
            // RuntimeException whose cause is the thrown IOException.
            Assert.that(THROWING, Should.raise(IllegalStateException.class));
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }

    /**
     * Passes only when assertThat throws AssertionFailedError with exactly this message. A check
     * that passes falls through to fail.
     */
    private static void assertFails(Object target, Constraint constraint, String message) {
        try {
            Assert.assertThat(target, constraint);
        } catch (AssertionFailedError e) {
            assertEquals(message, e.getMessage());
            return;
        }
        fail("should fail with: " + message);
    }
}
