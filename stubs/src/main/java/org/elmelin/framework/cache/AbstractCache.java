// Stands in for the framework's AbstractCache: entries are kept in memory in place of Redis.
package org.elmelin.framework.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractCache {
    public static int globalTimeOut = 129601;

    /** Seconds an entry lives after it is put. */
    public int timeOut = globalTimeOut;

    private final Map<Object, Entry> entries = new ConcurrentHashMap<Object, Entry>();

    private record Entry(Object value, long deadline) {
    }

    public Object get(Object key) {
        Entry entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if (entry.deadline() < System.currentTimeMillis()) {
            entries.remove(key, entry);
            return null;
        }
        return entry.value();
    }

    public void put(Object key, Object value) {
        entries.put(key, new Entry(value, System.currentTimeMillis() + timeOut * 1000L));
    }

    public void evict(Object key) {
        entries.remove(key);
    }

    public void clear() {
        entries.clear();
    }
}
