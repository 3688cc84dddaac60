/*
 * Tests the mock factory end to end: calls are recorded, primitives come back as zero values, set
 * return values come back in order, and a set throwable is thrown once. These are checked on both
 * an interface and an abstract class.
 */
package com.thoughtworks.turtlemock;

import java.io.IOException;

import junit.framework.TestCase;

public class TurtleTest extends TestCase {
    /**
     * Its bodies throw, so a test fails if they run, and a proxy of this class has to skip them.
     * The other Store methods stay abstract.
     */
    public abstract static class Shelf implements Store {
        public int size() {
            throw new IllegalStateException("the real body ran");
        }

        public String load(String key) throws IOException {
            throw new IllegalStateException("the real body ran");
        }
    }

    /**
     * Final, so it cannot be subclassed; the test expects the factory to refuse it.
     */
    public static final class Sealed {
    }

    public void testMockOfInterfaceRecordsCallsAndReturnsZeroValues() throws IOException {
        Mock mock = Turtle.mock(Store.class);
        Store store = (Store) mock.mockTarget();
        // Nothing was set, so int comes back 0, boolean false and String null.
        assertEquals(0, store.size());
        assertFalse(store.has("x"));
        assertNull(store.load("k"));
        mock.assertDid("size").noArgs();
        mock.assertDid("has").with("x");
        mock.assertDid("load").with("k");
    }

    public void testMockOfClassSkipsRealBodiesAndRecordsCalls() {
        Mock mock = Turtle.mock(Shelf.class);
        assertEquals(0, ((Shelf) mock.mockTarget()).size());
        mock.assertDid("size").times(1);
        try {
            Turtle.mock(Sealed.class);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("target class should not be final", e.getMessage());
        }
    }

    public void testSetReturnsComeBackInOrderThenTheLastRepeats() {
        Mock mock = Turtle.mock(Store.class);
        Store store = (Store) mock.mockTarget();
        // Two values are set for size: calls get 3, then 5, and 5 again once the values run out.
        mock.ifCall("size").willReturn(new Integer(3));
        mock.ifCall("size").willReturn(new Integer(5));
        assertEquals(3, store.size());
        assertEquals(5, store.size());
        assertEquals(5, store.size());
    }

    public void testSetThrowableIsThrownOnceOnBothKindsOfMock() throws IOException {
        Class[] types = new Class[]{Store.class, Shelf.class};
        // Runs the same check on an interface mock and on a class mock.
        for (int i = 0; i < types.length; i++) {
            Mock mock = Turtle.mock(types[i]);
            IOException full = new IOException("full");
            mock.ifCall("load").willThrow(full);
            Store store = (Store) mock.mockTarget();
            try {
                store.load("k");
                fail();
            } catch (IOException e) {
                assertSame(full, e);
            }
            // The throwable is used by the first call only; with no value set, the second load
            // returns null.
            assertNull(store.load("k"));
        }
    }
}
