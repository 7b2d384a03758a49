/*
 * An LruCache whose size is its entry count, since every entry weighs 1, so the constructor's
 * number is a maximum entry count; misses return null and evictions do nothing extra.
 */
package app.collect;

import android.util.LruCache;

public final class CountingLruCache extends LruCache<Object, Object> {
    @Override // android.util.LruCache
    public final Object create(Object key) {
        return null;
    }
    @Override // android.util.LruCache
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
    }
    @Override // android.util.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        return 1;
    }

    public CountingLruCache(int i) {
        super(i);
    }
}
