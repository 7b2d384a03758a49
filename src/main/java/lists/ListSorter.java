package lists;

import java.util.Comparator;
import java.util.List;

/** Kotlin's sortedWith: a sorted copy of a list. */
public final class ListSorter {
    private ListSorter() {
    }

    public static List sorted(Iterable items, Comparator comparator) {
        // Returns a new list and leaves items as they are. The sort is stable, so equal items keep
        // their order.
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
