/*
 * Defers drawing one miniapp card. invoke ignores its int argument and calls MiniappCard with the
 * stored item, weight and two zero-argument callbacks, passing the composer through.
 */
package app.ui3;

import com.belleno.app.data.model.MiniappItem;

public final class MiniappItemComposable implements O5.d_2 {
    public final O5.a_2 footer;
    public final int flags;
    public final O5.a_2 header;
    public final MiniappItem item;
    public final float weight;

    public MiniappItemComposable(MiniappItem miniappItem, float f, O5.a_2 function0, O5.a_2 function02, int i) {
        this.item = miniappItem;
        this.weight = f;
        this.header = function0;
        this.footer = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changed).intValue();
        // The lowest bit of the flags is set before S0.i_2.N. For example, 0 becomes 1 and 3 stays
        // 3.
        int updatedFlags = S0.i_2.N(this.flags | 1);
        MiniappScreenKt.MiniappCard(this.item, this.weight, this.header, this.footer, composer, updatedFlags);
        return B5.C_2.a;
    }
}
