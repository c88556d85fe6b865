/*
 * Takes an index, reads that element of the captured list, and returns null, with the same
 * behaviour in every mode.
 */
package app.video;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemAccessor implements Function1 {
    public final List items;
    public final int mode;

    public ItemAccessor(List items, int mode) {
        super();
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index;
        switch(this.mode) {
        case 0:
            // The element is read but discarded. By the List contract, an index outside 0 to
            // size-1 throws IndexOutOfBoundsException, and a non-Number argument fails the cast.
            index = ((Number)indexArg).intValue();
            this.items.get(index);
            return null;
        case 1:
            index = ((Number)indexArg).intValue();
            this.items.get(index);
            return null;
        case 2:
            index = ((Number)indexArg).intValue();
            this.items.get(index);
            return null;
        default:
            index = ((Number)indexArg).intValue();
            this.items.get(index);
            return null;
        }
    }
}
