/*
 * Presents the slice of a shared int array from start (inclusive) to end (exclusive) as a
 * fixed-size List of Integers. Reads and set go straight to the backing array, with no copy.
 * Searches, equality and hashing scan the raw ints rather than boxed values. subList returns
 * another view over the same array with shifted bounds, or an empty list for an empty range.
 */
package app.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * The parameter order is start, end, then array. The bounds are not checked here; subList
     * checks them before it builds a view.
     */
    public IntArrayView(int start, int end, int[] iArr) {
        this.array = iArr;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object object) {
        // Scans array[start..end) for the first match; a null or non-Integer argument skips the
        // scan and returns false.
        int i = -1;
        boolean z = false;
        if ((object instanceof Integer)) {
            int value = (Integer) object;
            int i2 = this.start;
            while (i2 < this.end) {
                if (this.array[i2] == value) {
                    i = i2;
                    break;
                }
                i2++;
            }
            if (i != -1) {
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two views compare their offset slices pair by pair without boxing. Any other object goes
        // to AbstractList.equals, which compares element by element with any List.
        if ((object instanceof IntArrayView)) {
            IntArrayView intArrayView = (IntArrayView) object;
            int i2 = this.size();
            if (intArrayView.size() != i2) {
                return false;
            }
            for (int i = 0; i < i2; i++) {
                if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(object);
    }

    @Override
    public final Object get(int i) {
        // Checks the index against the view's size, then shifts it by start; for example, with
        // start 3, get(1) reads array[4].
        com.google.common.base.Preconditions.checkElementIndex(i, this.size());
        return array[i += this.start];
    }

    @Override
    public final int hashCode() {
        // Follows the List hash contract (31*h + Integer hash, where an Integer hashes to its own
        // value), so it matches the hash of an equal List of Integers and stays consistent with
        // the equals fallback.
        int i2 = 1;
        for (int i = this.start; i < this.end; i++) {
            i2 = i2 * 31 + this.array[i];
        }
        return i2;
    }

    @Override
    public final int indexOf(Object object) {
        int i = -1;
        if ((object instanceof Integer)) {
            int value = (Integer) object;
            int i3 = this.start;
            int found = -1;
            int i2 = i3;
            while (i2 < this.end) {
                if (this.array[i2] == value) {
                    found = i2;
                    break;
                }
                i2++;
            }
            // Turns the array position into a view index by subtracting start; for example, with
            // start 2, a match at array[5] returns 3.
            if (found >= 0) {
                i = found - i3;
            }
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        // Returns false without looking at the bounds; subList never builds a view for an empty
        // range and returns Collections.emptyList instead.
        return false;
    }

    @Override
    public final int lastIndexOf(Object object) {
        int i = -1;
        if ((object instanceof Integer)) {
            int value = (Integer) object;
            int i3 = this.start;
            int found = -1;
            // Scans backward from the last element in the view, so the nearest match to end is
            // found first.
            int i2 = this.end - 1;
            while (i2 >= i3) {
                if (this.array[i2] == value) {
                    found = i2;
                    break;
                }
                i2--;
            }
            if (found >= 0) {
                i = found - i3;
            }
        }
        return i;
    }

    @Override
    public final Object set(int i, Object object2) {
        // The argument is cast before the index check, so a non-Integer value throws
        // ClassCastException even for a bad index. A null value passes the cast and then fails
        // when it is unboxed on the store.
        Integer value = (Integer) object2;
        com.google.common.base.Preconditions.checkElementIndex(i, this.size());
        i += this.start;
        int[] iArr = this.array;
        int previous = iArr[i];
        iArr[i] = value;
        // Returns the overwritten value, boxed, as the List contract requires.
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        // Computed from the bounds each time; for example, start 2 and end 6 give 4.
        int end2start = this.end - this.start;
        return end2start;
    }

    @Override
    public final List subList(int i, int i3) {
        // Allows i == i3 == size() and rejects i > i3 or any bound outside 0..size().
        com.google.common.base.Preconditions.checkPositionIndexes(i, i3, this.size());
        if (i == i3) {
            return Collections.emptyList();
        }
        int start = this.start;
        // Both sub-bounds are relative to this view, so they are shifted by this view's start onto
        // the shared array.
        return new IntArrayView(i + start, start + i3, this.array);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.size() * 5);
        stringBuilder.append('[');
        int index = this.start;
        // The first element is written before the loop, so ", " falls only between elements.
        stringBuilder.append(this.array[index]);
        index++;
        while (index < this.end) {
            stringBuilder.append(", ");
            stringBuilder.append(this.array[index]);
            index++;
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
