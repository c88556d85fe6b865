/*
 * Captures the arguments of one ComposableWidgets.PriceText call, including a boxed price and a
 * defaults mask, and repeats that call with the given composer each time invoke runs.
 */
package app.address;

public final class PriceFormatAction implements O5.d_2 {
    public final Double price;
    public final long fontSize;
    public final long textColor;
    public final boolean bold;
    public final boolean strikeThrough;
    public final int changed;
    public final int defaults;

    public PriceFormatAction(Double price, long fontSize, long textColor, boolean bold, boolean strikeThrough, int changed, int defaults) {
        this.price = price;
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.bold = bold;
        this.strikeThrough = strikeThrough;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // changed gets its lowest bit set before S0.i_2.N, so 4 becomes 5, and defaults passes
        // through unchanged.
        ComposableWidgets.PriceText(this.price, this.fontSize, this.textColor, this.bold, this.strikeThrough, composer, S0.i_2.N(this.changed | 1), this.defaults);
        return B5.C_2.a;
    }
}
