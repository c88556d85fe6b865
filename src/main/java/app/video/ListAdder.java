/*
 * Appends a new entry built from an int to a shared list: mode 0 adds an OtherUser(i), and any
 * other mode adds a CollectionKey(i).
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListAdder implements Function1 {
    public final int switchField;
    public final e1.r_2 list;

    public ListAdder(e1.r_2 list, int $i) {
        this.switchField = $i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object p1) {
        int switchField = this.switchField;
        // The argument is unboxed before the switch, so a non-Integer throws ClassCastException
        // and null throws NullPointerException, and in both cases nothing is added.
        int i = (Integer) p1;
        switch (switchField) {
            case 0:
                {
                    OtherUser entry = new OtherUser(i);
                    this.list.add(entry);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CollectionKey key = new CollectionKey(i);
                    this.list.add(key);
                    return Unit.INSTANCE;
                }
        }
    }
}
