/*
 * Function1 taking a list position: every kind, 0 through 10 and the default, converts the
 * argument to an int, reads that element from the captured list and returns null. The branches
 * differ only in local names, so kind does not change the outcome.
 */
package app.ui3;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {
    public final int kind;
    public final ArrayList list;

    public ListIndexAction(int kind, ArrayList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0: {
        // intValue truncates, so a Double 2.9 reads index 2; a null argument throws
        // NullPointerException, and an index outside 0 to size - 1 throws
        // IndexOutOfBoundsException from ArrayList.get.
        final int index = ((Number) p0).intValue();
        Object obj = list.get(index);
        return null;
            }
            case 1: {
        final int index = ((Number) p0).intValue();
        Object obj = list.get(index);
        return null;
            }
            case 2: {
        final int index = ((Number) p0).intValue();
        final Object item = list.get(index);
        return null;
            }
            case 3: {
        final int index = ((Number) p0).intValue();
        Object item = list.get(index);
        return null;
            }
            case 4: {
        final int index = ((Number) p0).intValue();
        final Object order = list.get(index);
        return null;
            }
            case 5: {
        final int index = ((Number) p0).intValue();
        Object obj = list.get(index);
        return null;
            }
            case 6: {
        final int index = ((Number) p0).intValue();
        final Object obj = list.get(index);
        return null;
            }
            case 7: {
        final int index = ((Number) p0).intValue();
        final Object item = list.get(index);
        return null;
            }
            case 8: {
        final int index = ((Number) p0).intValue();
        final Object video = list.get(index);
        return null;
            }
            case 9: {
        final int index = ((Number) p0).intValue();
        Object videoItem = list.get(index);
        return null;
            }
            case 10: {
        final int index = ((Number) p0).intValue();
        final Object item = list.get(index);
        return null;
            }
            // Any kind above 10 or below 0 falls here and behaves like the numbered branches.
            default: {
        final int index = ((Number) p0).intValue();
        final Object item = list.get(index);
        return null;
            }
        }
    }

}
