/*
 * Computes spacing constants once at class load: a zero float, and padding values with
 * Padding.horizontal on both sides, Padding.top above and nothing below.
 */
package app.shop.ui;

import app.layout.Alignment;
import app.layout.Arrangement;
import app.layout.Arrangements;
import app.layout.PaddingKt;
import app.tokens.InsetTokens;

public abstract class SpacingDefaults {
    public static final float shape;
    public static final Alignment shape2;

    static {
        shape = 0;
        float horizontal = Padding.horizontal;
        shape2 = PaddingKt.paddingValues(horizontal, Padding.top, horizontal, 0.0F, 8);
        PaddingKt.paddingValues(InsetTokens.paddingStart, 0.0F, InsetTokens.paddingEnd, 0.0F, 10);
        Arrangement horizontalarrangement = Arrangements.defaultArrangement;
    }
}
