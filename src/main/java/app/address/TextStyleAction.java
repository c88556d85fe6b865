/*
 * Holds the text, three colors and filled flag of one ComposableWidgets.TagLabel call and repeats
 * that call each time invoke runs with a composer.
 */
package app.address;

public final class TextStyleAction implements O5.d_2 {
    public final String text;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final boolean filled;
    public final int changed;

    public TextStyleAction(String text, long textColor, long backgroundColor, long borderColor, boolean filled, int changed) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.filled = filled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // No defaults mask is stored, so the last argument is always 0, unlike PriceFormatAction,
        // which passes its own.
        ComposableWidgets.TagLabel(this.text, this.textColor, this.backgroundColor, this.borderColor, this.filled, composer, S0.i_2.N(this.changed | 1), 0);
        return B5.C_2.a;
    }
}
