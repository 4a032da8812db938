/*
 * Holds one process-wide mutable map from string keys to objects, plus a static method that
 * empties it.
 */
package app.model;

import java.util.Map;

import app.collection.CompactMap;
import app.collection.CompactMapBase;

public final class SharedStore {
    public static final Map<String, Object> STORE = new CompactMap<>();
    
    public static void clear() {
        ((CompactMapBase) STORE).clear();
    }
}
