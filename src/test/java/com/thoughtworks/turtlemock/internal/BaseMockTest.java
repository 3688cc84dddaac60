/*
 * Tests the recorded-call assertions of a Store mock, made fresh for each test in setUp. They
 * cover argument and count checks, the order checks of then, the negative checks, waiting for a
 * call from another thread, and rollback. Failures are caught by a helper that needs the expected
 * text only to appear somewhere in the message, since a message can join the outcomes of several
 * recorded calls.
 */
package com.thoughtworks.turtlemock.internal;

import com.thoughtworks.turtlemock.Mock;
import com.thoughtworks.turtlemock.Store;
import com.thoughtworks.turtlemock.Turtle;
import com.thoughtworks.turtlemock.constraint.Constraint;
import com.thoughtworks.turtlemock.fluapi.Closure;
import com.thoughtworks.turtlemock.fluapi.Should;
import com.thoughtworks.turtlemock.fluapi.Which;

import junit.framework.AssertionFailedError;
import junit.framework.TestCase;

public class BaseMockTest extends TestCase {
    private Mock mock;
    private Store store;

    protected void setUp() {
        mock = Turtle.mock(Store.class);
        store = (Store) mock.mockTarget();
    }

    public void testAssertDidChecksArgsAndCountsOnlyTheMatchingCalls() throws Throwable {
        // Three calls of save: two have "a" as first argument and one has 2 as second, which the
        // counts below rely on.
        store.save("a", 1);
        store.save("b", 2);
        store.save("a", 3);
        mock.assertDid("save").times(3);
        // Passes because one of the three calls matches; the others need not.
        mock.assertDid("save").with("a", new Integer(1));
        assertFails("expected: 1, actual was: 2", new Closure() {
            public void execute() {
                // No call has "c". The message includes the mismatch of the expected count 1
                // against the recorded save("b", 2).
                mock.assertDid("save").with("c", new Integer(1));
            }
        });
        // Counts only the calls whose first argument matches: save("a", 1) and save("a", 3) give
        // 2.
        mock.assertDid("save").withFirstArgConstraint(Should.eq("a")).times(2);
        assertFails("expected invoke 3 times, actual was: 2", new Closure() {
            public void execute() {
                mock.assertDid("save").withFirstArgConstraint(Should.eq("a")).times(3);
            }
        });
        assertEquals(1, mock.assertDid("save").withArgConstraint(Should.eq(2), 1).times());
        Constraint[] nameAndCount = new Constraint[]{Should.beAny(), Should.beKindOf(Integer.class)};
        // Any name together with an Integer count matches all three calls.
        assertEquals(3, mock.assertDid("save").withArgsConstraint(nameAndCount).times());
        // The exact array {"b", 2} matches only the second call.
        assertEquals(1, mock.assertDid("save").withAllArgsConstraint(Should.eqArray(new Object[]{"b", new Integer(2)})).times());
        assertFails("param size expected 0, actual was 2", new Closure() {
            public void execute() {
                mock.assertDid("save").noArgs();
            }
        });
        assertFails("operation clear should be invoked, but not", new Closure() {
            public void execute() {
                mock.assertDid("clear");
            }
        });
    }

    public void testThenChecksTheOrderOfCalls() throws Throwable {
        store.clear();
        store.size();
        store.has("x");
        // Passes because each named operation was recorded directly after the one before it.
        mock.assertDid("clear").then("size").then("has");
        assertFails("but operation \"size\" after.", new Closure() {
            public void execute() {
                // Fails because size, not has, came straight after clear.
                mock.assertDid("clear").then("has");
            }
        });
        assertFails("but no operation after.", new Closure() {
            public void execute() {
                // Fails because nothing was recorded after has.
                mock.assertDid("has").then("clear");
            }
        });
    }

    public void testAssertNotDidAndAssertDidNothing() throws Throwable {
        mock.assertDidNothing();
        store.has("x");
        mock.assertNotDid("clear");
        // Passes since no has call had "y". The next check, with "x", finds one such call and
        // fails.
        mock.assertNotDid("has", Which.isWith("y"));
        assertFails("expected invoke 0 times, actual was: 1", new Closure() {
            public void execute() {
                mock.assertNotDid("has", Which.isWith("x"));
            }
        });
        assertFails("expected invoke 0 times, actual was: 1", new Closure() {
            public void execute() {
                mock.assertNotDid("has");
            }
        });
        assertFails("No operation should be invoked, but did", new Closure() {
            public void execute() {
                mock.assertDidNothing();
            }
        });
    }

    public void testAssertDidInAnotherThreadWaitsForTheCall() throws Throwable {
        new Thread() {
            public void run() {
                try {
                    // Delays clear, so the assertion below has to wait for it.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                store.clear();
            }
        }.start();
        // Waits for clear from the other thread, with a limit of 5000. The later check uses the
        // overload without a limit argument.
        mock.assertDidInAnotherThread("clear", 5000);
        store.size();
        // size was called on the test thread itself, so the check for a call from another thread
        // fails.
        assertFails("should invoke mock object in other thread but not", new Closure() {
            public void execute() throws InterruptedException {
                mock.assertDidInAnotherThread("size");
            }
        });
    }

    public void testRollbackForgetsOnlyTheCallsItCovers() throws Throwable {
        store.has("a");
        store.has("b");
        store.has("a");
        // Rolls back both has("a") calls, leaving only has("b").
        mock.assertDid("has").with("a").rollback();
        mock.assertNotDid("has", Which.isWith("a"));
        // One call is left after the rollback.
        mock.assertDid("has").times(1);
        mock.assertDid("has").with("b");
        // A check on a rolled-back call reports the rollback rather than a plain mismatch.
        assertFails("call of has was rolled back", new Closure() {
            public void execute() {
                mock.assertDid("has").with("a");
            }
        });
        // With no argument filter, the rollback also covers the remaining has("b") call.
        mock.assertDid("has").rollback();
        mock.assertNotDid("has");
    }

    private static void assertFails(String message, Closure closure) throws Throwable {
        try {
            closure.execute();
        } catch (AssertionFailedError e) {
            // Substring match, because a failure message can join text from several recorded
            // calls.
            assertTrue(e.getMessage(), e.getMessage().indexOf(message) >= 0);
            return;
        }
        fail("should fail with: " + message);
    }
}
