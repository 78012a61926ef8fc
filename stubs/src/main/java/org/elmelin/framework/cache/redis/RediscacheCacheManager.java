// Stands in for the framework's RediscacheCacheManager: the caches live in memory in place of Redis.
package org.elmelin.framework.cache.redis;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.elmelin.framework.cache.CustomAbstractCacheCache;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

public class RediscacheCacheManager implements CacheManager {
    private static final Map<String, Cache> caches = new ConcurrentHashMap<String, Cache>();

    /**
     * Every cache made so far, by any manager.
     */
    public static Collection<Cache> getCaches() {
        return caches.values();
    }

    @Override
    public Cache getCache(String name) {
        return caches.computeIfAbsent(name, CustomAbstractCacheCache::new);
    }

    @Override
    public Collection<String> getCacheNames() {
        return caches.keySet();
    }
}
