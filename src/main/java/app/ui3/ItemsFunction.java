/*
 * Turns a List into a one-argument function keyed by index. invoke casts its argument to Number,
 * truncates it to an int, calls List.get with it and always returns null. classId picks a switch
 * branch, but every branch, the default included, does the same lookup. Instances therefore differ
 * only in the list they hold.
 */
package app.ui3;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Implements the Kotlin Function1 interface, so it can be passed wherever a one-argument lambda is
 * expected.
 */
public final class ItemsFunction implements Function1 {
    /**
     * Any int is accepted: values outside 0 to 28 fall to the default branch, which behaves the
     * same as the numbered cases.
     */
    public final int classId;
    /**
     * Held by reference and only read by invoke, so later changes to the caller's list show up in
     * later calls.
     */
    public final List items;

    public ItemsFunction(List list, int i) {
        this.classId = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of 3 gives items.get(3), and a Double of 2.7 gives get(2) because intValue
        // truncates. A non-Number argument throws ClassCastException before get runs.
        switch (this.classId) {
            case 0:
                // The element is discarded. Under the List contract, get still throws for an index
                // below zero or at or beyond size().
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            case 4:
                this.items.get(((Number) obj).intValue());
                return null;
            case 5:
                this.items.get(((Number) obj).intValue());
                return null;
            case 6:
                this.items.get(((Number) obj).intValue());
                return null;
            case 7:
                this.items.get(((Number) obj).intValue());
                return null;
            case 8:
                this.items.get(((Number) obj).intValue());
                return null;
            case 9:
                this.items.get(((Number) obj).intValue());
                return null;
            case 10:
                this.items.get(((Number) obj).intValue());
                return null;
            case 11:
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
            case 12:
                this.items.get(((Number) obj).intValue());
                return null;
            case 13:
                int index2 = ((Number) obj).intValue();
                this.items.get(index2);
                return null;
            case 14:
                int index3 = ((Number) obj).intValue();
                this.items.get(index3);
                return null;
            case 15:
                this.items.get(((Number) obj).intValue());
                return null;
            case 16:
                this.items.get(((Number) obj).intValue());
                return null;
            case 17:
                this.items.get(((Number) obj).intValue());
                return null;
            case 18:
                this.items.get(((Number) obj).intValue());
                return null;
            case 19:
                this.items.get(((Number) obj).intValue());
                return null;
            case 20:
                this.items.get(((Number) obj).intValue());
                return null;
            case 21:
                this.items.get(((Number) obj).intValue());
                return null;
            case 22:
                this.items.get(((Number) obj).intValue());
                return null;
            case 23:
                this.items.get(((Number) obj).intValue());
                return null;
            case 24:
                this.items.get(((Number) obj).intValue());
                return null;
            case 25:
                this.items.get(((Number) obj).intValue());
                return null;
            case 26:
                this.items.get(((Number) obj).intValue());
                return null;
            case 27:
                this.items.get(((Number) obj).intValue());
                return null;
            case 28:
                this.items.get(((Number) obj).intValue());
                return null;
            // Reached for classId values above 28 or below 0.
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
