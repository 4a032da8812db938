/*
 * Holds a map from extension keys to entries and hands out one shared instance through
 * getInstance. That method uses double-checked locking on the volatile field, and the only table
 * it ever publishes is EMPTY.
 */
package app.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionTable {

    public static volatile ExtensionTable instance;

    public static final ExtensionTable EMPTY = new ExtensionTable(true);
    public final Map<ExtensionKey, ExtensionEntry<?, ?>> extensions;

    public ExtensionTable() {
        this.extensions = new HashMap<>();
    }

    public static ExtensionTable getInstance() {
        ExtensionTable table = instance;
        if (table != null) {
            return table;
        }
        synchronized (ExtensionTable.class) {
            ExtensionTable lockedTable = instance;
            if (lockedTable != null) {
                return lockedTable;
            }
            // The table handed out wraps Collections.emptyMap, which is immutable, so trying to
            // add an entry to it throws UnsupportedOperationException.
            ExtensionTable emptyTable = EMPTY;
            instance = emptyTable;
            return emptyTable;
        }
    }

    /**
     * The flag is ignored, so true and false both give an empty, immutable map.
     */
    public ExtensionTable(boolean empty) {
        this.extensions = Collections.emptyMap();
    }
}
