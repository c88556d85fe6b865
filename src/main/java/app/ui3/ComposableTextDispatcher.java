/*
 * Forwards a stored label, selected flag and click callback to one of four chip- or toggle-drawing
 * functions chosen by kind, each receiving the composer from invoke and the flags with bit 0 set.
 */
package app.ui3;

import app.ui.ShopReviewScreen;

public final class ComposableTextDispatcher implements O5.d_2 {

    public final int kind;

    public final String label;
    public final boolean selected;

    public final O5.a_2 onClick;
    public final int flags;

    /**
     * The last int is kind and the one before it is flags.
     */
    public ComposableTextDispatcher(String str, boolean z5, O5.a_2 function0, int i, int i6) {
        this.kind = i6;
        this.label = str;
        this.selected = z5;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        S0.o_2 composer = (S0.o_2) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                GroupSettingsKt.toggleItem(this.label, this.selected, this.onClick, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 1:
                ShopScreensKt.TagButton(this.label, this.selected, this.onClick, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 2:
                MomentCard.showLocationHint(this.label, this.selected, this.onClick, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            // Kind 3 and any other value outside 0 to 2 draw the filter chip.
            default:
                ShopReviewScreen.showFilterChip(this.label, this.selected, this.onClick, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
        }
    }
}
