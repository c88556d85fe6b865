/*
 * Stores every argument of one ChatSheets.ForwardFavoriteSheet call and makes that call when
 * invoked with a composer and an Integer, returning Unit. The index field picks a switch branch,
 * but both branches are identical, so every index value gives the same call. changedFlags is
 * changed before the call. extraFlags and all other fields are passed exactly as stored.
 */
package app.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonListContent implements Function2 {
    public final int index;
    public final List items;
    public final int count;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function3 content;
    public final boolean multiSelect;
    public final boolean showTitle;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * index is the last constructor parameter although it is declared first. changedFlags,
     * extraFlags and index are three adjacent ints, so swapping them still compiles and silently
     * passes the wrong values.
     */
    public ButtonListContent(List items, int count, Function0 onClick, Function1 onSelect, Function1 onDismiss,
            Function3 content, boolean multiSelect, boolean showTitle, int changedFlags, int extraFlags, int index) {
        this.index = index;
        this.items = items;
        this.count = count;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = content;
        this.multiSelect = multiSelect;
        this.showTitle = showTitle;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Case 0 and every other index, including negatives, reach the same ForwardFavoriteSheet
        // call with the same arguments.
        switch (index) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) o;
                    ((Integer) o1).getClass();
                    // Bit 0 is forced on in changedFlags before S0.i_2.N, so 8 becomes 9.
                    // extraFlags is not altered.
                    int changed = S0.i_2.N(changedFlags | 1);
                    boolean showTitle = this.showTitle;
                    int extraFlags = this.extraFlags;
                    ChatSheets.ForwardFavoriteSheet(items, this.count, onClick, onSelect, onDismiss, content,
                            multiSelect, showTitle, composer, changed, extraFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) o;
                    ((Integer) o1).getClass();
                    int changed = S0.i_2.N(changedFlags | 1);
                    boolean showTitle = this.showTitle;
                    int extraFlags = this.extraFlags;
                    ChatSheets.ForwardFavoriteSheet(items, this.count, onClick, onSelect, onDismiss, content,
                            multiSelect, showTitle, composer, changed, extraFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
