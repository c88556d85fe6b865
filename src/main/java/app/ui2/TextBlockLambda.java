/*
 * Composable content lambda that draws a GalleryLayoutsKt.ThumbnailCard from the stored id, text,
 * size, modifier and label. Both kind branches make the same call, so the kind value does not
 * change the output.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.account.ui.GalleryLayoutsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlockLambda implements Function2 {
    public final int kind;
    public final int id;
    public final String text;
    public final float width;
    public final float height;
    public final g1.r_2 style;
    public final String label;
    public final int flags;
    public final int changedFlags;

    /**
     * kind is the last parameter, after both flag ints; flags is the seventh and changedFlags the
     * eighth.
     */
    public TextBlockLambda(int i, String str, float f, float f2, g1.r_2 modifier, String str2, int i2, int i3, int i4) {
        this.kind = i4;
        this.id = i;
        this.text = str;
        this.width = f;
        this.height = f2;
        this.style = modifier;
        this.label = str2;
        this.flags = i2;
        this.changedFlags = i3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        switch (i) {
            case 0:
                // Only flags gets its lowest bit set through S0.i_2.N; changedFlags goes to
                // ThumbnailCard unchanged as the final argument.
                int updateChangedFlags = S0.i_2.N(this.flags | 1);
                String str = this.label;
                GalleryLayoutsKt.ThumbnailCard(this.id, this.text, this.width, this.height, this.style, str, (S0.o_2) composer, updateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = S0.i_2.N(this.flags | 1);
                String str2 = this.label;
                GalleryLayoutsKt.ThumbnailCard(this.id, this.text, this.width, this.height, this.style, str2, (S0.o_2) composer, updateChangedFlags2, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
