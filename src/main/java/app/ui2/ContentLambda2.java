/*
 * Holds the arguments for one PlaceholderImages.drawLetterPlaceholder call and replays them with
 * the composer each time invoke runs, returning B5.C_2.a.
 */
package app.ui2;

public final class ContentLambda2 implements O5.d_2 {
    public final String backgroundColor;
    public final int brush;
    public final float textColor;
    public final graphicslayer.T_2 text;
    public final int defaultFlags;

    public ContentLambda2(String backgroundColor, int brush, float textColor, graphicslayer.T_2 text, int defaultFlags) {
        this.backgroundColor = backgroundColor;
        this.brush = brush;
        this.textColor = textColor;
        this.text = text;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before S0.i_2.N; for example, defaultFlags 6 becomes 7. The incoming
        // changed value is only cast.
        int flags = S0.i_2.N(defaultFlags | 1);
        PlaceholderImages.drawLetterPlaceholder(backgroundColor, brush, textColor, text, composer, flags);
        return B5.C_2.a;
    }
}
