/*
 * Test interface whose methods return int, boolean, String and void, with one declaring
 * IOException.
 */
package com.thoughtworks.turtlemock;

import java.io.IOException;

public interface Store {
    int size();

    boolean has(String item);

    String load(String key) throws IOException;

    void save(String item, int count);

    void clear();
}
