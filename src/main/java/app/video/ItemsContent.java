/*
 * Replays VideoScreens.chipRow with the captured list, lazy state, index, count and layout each
 * time it is invoked.
 */
package app.video;

import java.util.List;

public final class ItemsContent implements O5.d_2 {
    public final a1.e_2 layout;
    public final List items;
    public final int count;
    public final g1.r_2 lazyState;
    public final int index;
    public final int changed;

    public ItemsContent(List items, g1.r_2 lazyState, int index, int count, a1.e_2 layout, int changed) {
        super();
        this.items = items;
        this.lazyState = lazyState;
        this.index = index;
        this.count = count;
        this.layout = layout;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2)composerArg;
        int flags = (Integer)changedArg;
        // changedArg is cast but never forwarded. The flag always comes from the captured changed
        // value with bit 1 set, passed through S0.i_2.N.
        VideoScreens.chipRow(this.items, this.lazyState, this.index, this.count, this.layout, composer, S0.i_2.N(this.changed | 1));
        return B5.C_2.a;
    }
}
