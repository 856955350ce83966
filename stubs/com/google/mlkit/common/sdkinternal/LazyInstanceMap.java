/*
 * Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.LazyInstanceMap (ML Kit is not
 * served): one instance per key, made on first use.
 */
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;
import java.util.Map;

public abstract class LazyInstanceMap<K, V> {
    private final Map<K, V> instances = new HashMap<>();

    public V get(K key) {
        synchronized (instances) {
            return instances.computeIfAbsent(key, this::create);
        }
    }

    protected abstract V create(K key);
}
