// Stands in for the framework's CustomAbstractCacheCache.
package org.elmelin.framework.cache;

import java.util.concurrent.Callable;

import org.springframework.cache.support.AbstractValueAdaptingCache;

/**
 * A Spring cache over one AbstractCache.
 */
public class CustomAbstractCacheCache extends AbstractValueAdaptingCache {
    private final String name;
    private final AbstractCache cache = new AbstractCache() {
    };

    public CustomAbstractCacheCache(String name) {
        super(true);
        this.name = name;
    }

    public AbstractCache getCache() {
        return cache;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getNativeCache() {
        return cache;
    }

    @Override
    protected Object lookup(Object key) {
        return cache.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Object key, Callable<T> valueLoader) {
        ValueWrapper stored = get(key);
        if (stored != null) {
            return (T) stored.get();
        }
        try {
            T value = valueLoader.call();
            put(key, value);
            return value;
        } catch (Exception e) {
            throw new ValueRetrievalException(key, valueLoader, e);
        }
    }

    @Override
    public void put(Object key, Object value) {
        cache.put(key, toStoreValue(value));
    }

    @Override
    public void evict(Object key) {
        cache.evict(key);
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
