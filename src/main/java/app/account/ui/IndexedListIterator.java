/*
 * Walks an ImmutableList in both directions from a chosen start position, through the ListIterator
 * contract. Only cursor changes: next reads at the cursor and then advances it, and previous steps
 * it back and then reads. The stop bound is taken from the list size once, in the constructor. add
 * and set always throw UnsupportedOperationException.
 */
package app.account.ui;

import app.ui.AbstractReadOnlyList;
import com.google.common.collect.ImmutableList;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends AbstractReadOnlyList implements ListIterator {

    /** Size of the list when the iterator was created; iteration stops here. */
    public final int index;
    /**
     * Always stays between 0 and index inclusive: next moves it up only while it is below index,
     * and previous moves it down only while it is above 0.
     */
    public int cursor;
    public final ImmutableList list;

    public IndexedListIterator(ImmutableList list, int index) {
        super(3);
        int size = list.size();
        // The start may equal size. For a 3-element list, index 3 is accepted (hasNext false,
        // hasPrevious true), while 4 or -1 throws with the message built by
        // PushRequest.checkIndex.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(PushRequest.checkIndex(index, size, "index"));
        }
        this.index = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override // java.util.ListIterator
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.index;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // With cursor 0 this returns -1 and no element is read.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
