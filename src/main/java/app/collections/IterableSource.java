package app.collections;

import java.util.Iterator;

public final class IterableSource implements ObjectIterable {
    public final Object source;

    public final int kind;

    public IterableSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 iterates over the source; any other kind treats the source as the iterator itself.
    @Override
    public final Iterator iterator() {
        // A nonzero kind returns the same iterator on every call, so such an instance can be
        // iterated only once.
        switch (this.kind) {
            case 0:
                return new SourceIterator(this);
            default:
                return (Iterator) this.source;
        }
    }
}
