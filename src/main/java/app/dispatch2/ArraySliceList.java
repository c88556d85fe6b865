/*
 * Read-only list view over an object array, starting at offset, which the constructor always sizes
 * to 1.
 */
package app.dispatch2;

import app.account.ui.Bounds;

public final class ArraySliceList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ArraySliceList(Object[] elements, int offset) {
        this.elements = elements;
        this.offset = offset;
        this.length = 1;
    }

    public final Object get(int i) {
        // Checks i against length. With length 1 only i = 0 fits, and that reads elements[offset].
        Bounds.checkIndex(i, this.length);
        // items sit in every second slot, starting at offset
        Object obj = this.elements[i + i + this.offset];
        // Calling getClass() makes an empty slot fail with a NullPointerException here instead of
        // returning null.
        obj.getClass();
        return obj;
    }

    public final int size() {
        return this.length;
    }
}
