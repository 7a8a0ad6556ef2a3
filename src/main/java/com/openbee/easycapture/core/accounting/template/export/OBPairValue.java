/*
 * Immutable pair holding a key and a value; only the key has a getter.
 */
package com.openbee.easycapture.core.accounting.template.export;

public class OBPairValue<K, V> {

    private final K key;
    private final V value;

    public OBPairValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }
}
