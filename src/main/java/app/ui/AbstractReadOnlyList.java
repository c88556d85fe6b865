package app.ui;

import java.util.Iterator;

/**
 * Base of the read-only iterators (IndexedListIterator): kind tells the merged subclasses apart,
 * and remove is refused.
 */
public abstract class AbstractReadOnlyList implements Iterator {
    public final int kind;

    public AbstractReadOnlyList(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
