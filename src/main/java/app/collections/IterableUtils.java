/*
 * Copies an ObjectIterable into a List, with dedicated results for the empty and one-element
 * cases.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.EmptyLists;
import shared.ListFactory;

public abstract class IterableUtils extends AbstractIterableUtils {
    public static List toList(ObjectIterable sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyLists.EMPTY;
        }
        Object first = iterator.next();
        // Peeking for a second element sends a single element to ListFactory.of instead of a new
        // ArrayList; only two or more elements reach the loop.
        if (!iterator.hasNext()) {
            return ListFactory.of(first);
        }
        ArrayList destination = new ArrayList();
        destination.add(first);
        while (iterator.hasNext()) {
            destination.add(iterator.next());
        }
        return destination;
    }
}
