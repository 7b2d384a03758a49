/*
 * Adapts an ElementSource to java.lang.Iterable; each call to iterator() builds a new
 * ElementIterator over the same source.
 */
package app.collections;

import java.util.Iterator;

import elements.ElementIterator;
import elements.ElementSource;
import markers.MappedMarker;

public final class SequenceIterable implements Iterable, MappedMarker {
    public final ElementSource sequence;

    public SequenceIterable(ElementSource sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return new ElementIterator(this.sequence);
    }
}
