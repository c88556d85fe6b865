/*
 * Defers a call to a two-argument callback, passing the captured list and its index boxed as an
 * Integer each time it is invoked; both mode branches make the same call.
 */
package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListCallbackTask implements Function0 {
    public final int mode;
    public final Function2 callback;
    public final List items;
    public final int index;

    /**
     * Parameters arrive as index, mode, callback, items, unlike the field order.
     */
    public ListCallbackTask(int index, int mode, Function2 callback, List items) {
        this.mode = mode;
        this.callback = callback;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.items, Integer.valueOf(this.index));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.items, Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
