/*
 * Sorts ImageBucket albums by name with case ignored, so "beach" comes before "Camera".
 */
package app.comparators;

import com.map.timestampcamera.pojo.ImageBucket;

import java.util.Comparator;

/**
 * Orders the gallery's albums by name, ignoring case.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to ImageBucket, so any other object throws ClassCastException;
        // kind is never read.
        return ((ImageBucket) first).getName().compareToIgnoreCase(((ImageBucket) second).getName());
    }
}
