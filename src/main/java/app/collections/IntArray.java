/*
 * Wraps an int array with element-wise equality, a matching hash and a bracketed text form. The
 * length is read once at construction, and EMPTY is a shared zero-length instance.
 */
package app.collections;

import java.io.Serializable;

public final class IntArray implements Serializable {
    public static final IntArray EMPTY;
    public final int[] array;
    public final int length;
    static {
        int[] iArr = new int[0];
        IntArray empty = new IntArray(iArr);
        EMPTY = empty;
    }

    /**
     * Stores the given array itself rather than a copy, so later writes through the public array
     * field or the caller's reference show up in equals, hashCode and toString.
     */
    public IntArray(int[] iArr) {
        this.array = iArr;
        this.length = iArr.length;
    }

    @Override
    public final boolean equals(Object other) {
        boolean zEquals;
        if (other == this) {
            zEquals = true;
        } else if (!(other instanceof IntArray)) {
            zEquals = false;
        } else {
            IntArray that = (IntArray) other;
            int length = that.length;
            int i = this.length;
            // Arrays of different length are unequal at once, so the element loop only runs when
            // both lengths match.
            if (i != length) {
                zEquals = false;
            } else {
                int i2 = 0;
                boolean z = true;
                // The loop stops at the first differing element, because z turns false and ends
                // the while condition.
                while (z && i2 < i) {
                    com.google.common.base.Preconditions.checkElementIndex(i2, i);
                    int i3 = this.array[i2];
                    com.google.common.base.Preconditions.checkElementIndex(i2, that.length);
                    z = i3 == that.array[i2] ? true : false;
                    i2++;
                }
                zEquals = z;
            }
        }
        return zEquals;
    }

    @Override
    public final int hashCode() {
        int i2 = 1;
        for (int index = 0; index < this.length; index++) {
            // Uses the same scheme as java.util.Arrays.hashCode for an int array, with silent int
            // overflow; for example, [1, 2] gives (1*31+1)*31+2 = 994.
            i2 = i2 * 31 + this.array[index];
        }
        return i2;
    }

    @Override
    public final String toString() {
        int i = this.length;
        String string;
        if (i == 0) {
            string = "[]";
        } else {
            // Reserves five characters per element as a size guess; the builder grows if the text
            // is longer.
            StringBuilder stringBuilder = new StringBuilder(i * 5);
            int i2 = 1;
            stringBuilder.append('[');
            int[] iArr = this.array;
            // The first element is written before the loop, so ", " appears only between elements,
            // as in [1, 2].
            stringBuilder.append(iArr[0]);
            while (i2 < i) {
                StringBuilder stringBuilder3 = stringBuilder.append(", ");
                stringBuilder3 = stringBuilder3.append(iArr[i2]);
                i2++;
            }
            stringBuilder.append(']');
            string = stringBuilder.toString();
        }
        return string;
    }
}
