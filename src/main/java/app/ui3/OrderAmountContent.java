/*
 * Passes a stored title, size, colour and flag int to AppNavigation.ProductThumbnail, using the
 * second argument only for its type check.
 */
package app.ui3;

public final class OrderAmountContent implements O5.d_2 {
    public final String title;
    public final float size;
    public final long color;
    public final int changed;

    public OrderAmountContent(String title, float size, long color, int changed) {
        this.title = title;
        this.size = size;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument is cast to Integer and null-checked through getClass, then ignored;
        // the stored flags get their lowest bit set before S0.i_2.N, so changed 4 becomes 5.
        int updatedChanged = S0.i_2.N(this.changed | 1);
        float size = this.size;
        long color = this.color;
        AppNavigation.ProductThumbnail(this.title, size, color, composer, updatedChanged);
        return B5.C_2.a;
    }
}
