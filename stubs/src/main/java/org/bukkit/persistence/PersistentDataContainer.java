// Stand-in for the Paper server.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) { values.put(key, value); }

    /** Null where nothing of that type is stored under the key. */
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        Object value = values.get(key);
        // A value of another type gives null here, while Paper throws IllegalArgumentException.
        return type.type().isInstance(value) ? type.type().cast(value) : null;
    }
}
