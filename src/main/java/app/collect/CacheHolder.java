/*
 * One process-wide CountingLruCache, holding at most 50 entries.
 */
package app.collect;

public abstract class CacheHolder {
    public static final CountingLruCache cache = new CountingLruCache(50);
}
