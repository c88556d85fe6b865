/*
 * Holds the arguments of one ComposableWidgets.GradientLabel call and makes that call again, with
 * the same brush, font size and defaults mask, each time invoke receives a composer.
 */
package app.address;

public final class ClearCacheAction implements O5.d_2 {
    public final androidx.compose.ui.graphics.Brush brush;
    public final long fontSize;
    public final int changed;
    public final int defaults;

    public ClearCacheAction(androidx.compose.ui.graphics.Brush brush, long fontSize, int changed, int defaults) {
        this.brush = brush;
        this.fontSize = fontSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer or the cast below throws, and its value is not
        // used; the stored changed, with its lowest bit set (6 becomes 7), is passed to S0.i_2.N
        // instead.
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        ComposableWidgets.GradientLabel(this.brush, this.fontSize, composer, S0.i_2.N(this.changed | 1), this.defaults);
        return B5.C_2.a;
    }
}
