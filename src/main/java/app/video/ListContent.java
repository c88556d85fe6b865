/*
 * Replays one of two list composables with the captured items and click handler. Mode 0 calls
 * VideoScreens.searchTagList, and every other mode calls ProfileScreenKt.CollectionList.
 */
package app.video;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContent implements O5.d_2 {
    public final Function1 onItemClick;
    public final int mode;
    public final List items;
    public final int changed;

    public ListContent(int changed, int mode, List items, Function1 onItemClick) {
        super();
        this.mode = mode;
        this.items = items;
        this.onItemClick = onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        S0.o_2 composer;
        switch(this.mode) {
        case 0:
            composer = (S0.o_2)composerArg;
            flags = (Integer)changedArg;
            // The flag passed on is always S0.i_2.N of changed with bit 1 set. changedArg is still
            // cast to Integer, so a non-Integer argument throws.
            VideoScreens.searchTagList(this.items, this.onItemClick, composer, S0.i_2.N(this.changed | 1));
            return B5.C_2.a;
        case 1:
            composer = (S0.o_2)composerArg;
            flags = (Integer)changedArg;
            ProfileScreenKt.CollectionList(this.items, this.onItemClick, composer, S0.i_2.N(this.changed | 1));
            return B5.C_2.a;
        // Modes 1 and above share this path, so they behave identically.
        default:
            composer = (S0.o_2)composerArg;
            flags = (Integer)changedArg;
            ProfileScreenKt.CollectionList(this.items, this.onItemClick, composer, S0.i_2.N(this.changed | 1));
            return B5.C_2.a;
        }
    }
}
