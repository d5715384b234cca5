/*
 * Stores each value under a primary key and an optional alternate key, in two insertion-ordered
 * maps. Lookups try the primary map first, and size and values count primary entries only.
 */
package com.cylatra.mobile.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class MultiKeyMap<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();
    private final Map<K, V> alternateMap = new LinkedHashMap<>();

    public V get(K key) {
        // Tests containsKey rather than a null result, so a primary entry holding null still beats
        // an alternate one.
        return map.containsKey(key) ? map.get(key) : alternateMap.get(key);
    }

    public V getByPrimaryKey(K key) {
        return map.get(key);
    }

    public V getByAlternateKey(K key) {
        return alternateMap.get(key);
    }

    public void put(K primaryKey, K alternateKey, V value) {
        map.put(primaryKey, value);
        // An alternate key that is null or equal to the primary is skipped, since the primary map
        // already answers it.
        if (alternateKey != null && !alternateKey.equals(primaryKey)) {
            alternateMap.put(alternateKey, value);
        }
    }

    public Collection<V> values() {
        // Returns a copy, so changing the list leaves this map untouched.
        return new ArrayList<>(map.values());
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        map.clear();
        alternateMap.clear();
    }

    public void putAll(MultiKeyMap<K, V> other) {
        map.putAll(other.map);
        alternateMap.putAll(other.alternateMap);
    }

    public void replaceWith(MultiKeyMap<K, V> newMap) {
        clear();
        putAll(newMap);
    }
}
