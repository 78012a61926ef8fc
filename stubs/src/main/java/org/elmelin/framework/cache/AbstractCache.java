// Stands in for the framework's AbstractCache: entries are kept in memory in place of Redis.
package org.elmelin.framework.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractCache {
    public static int globalTimeOut = 129601;

    /** Seconds an entry lives after it is put. */
    public int timeOut = globalTimeOut;

    private final Map<Object, Object> values = new ConcurrentHashMap<Object, Object>();
    private final Map<Object, Long> deadlines = new ConcurrentHashMap<Object, Long>();

    public Object get(Object key) {
        Long deadline = deadlines.get(key);
        if (deadline != null && deadline < System.currentTimeMillis()) {
            evict(key);
        }
        return values.get(key);
    }

    public void put(Object key, Object value) {
        deadlines.put(key, System.currentTimeMillis() + timeOut * 1000L);
        values.put(key, value);
    }

    public void evict(Object key) {
        values.remove(key);
        deadlines.remove(key);
    }

    public void clear() {
        values.clear();
        deadlines.clear();
    }
}
