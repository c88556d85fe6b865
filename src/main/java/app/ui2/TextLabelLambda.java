/*
 * Composable content lambda that, depending on kind, either draws a thumbnail image from a String
 * or shows BufferPool content from an a1.e_2 value. The a1.e_2 constructor fixes kind at 2, and
 * the String constructor takes kind from its last argument.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.shop.ui.BufferPool;
import app.account.ui.GalleryLayoutsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelLambda implements Function2 {
    public final int kind;
    public final float width;
    public final float height;
    /**
     * Holds a String for kinds 0 and 1 and an a1.e_2 for any other kind; a String built with a
     * kind other than 0 or 1 would fail the cast to a1.e_2.
     */
    public final Object text;
    public final int changedFlags;

    public TextLabelLambda(float f, float f2, a1.e_2 content, int i) {
        this.kind = 2;
        this.width = f;
        this.height = f2;
        this.text = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changed;
        switch (i) {
            // Kinds 0 and 1 make the same ThumbnailImage call.
            case 0:
                num.intValue();
                int updateChangedFlags = S0.i_2.N(this.changedFlags | 1);
                GalleryLayoutsKt.ThumbnailImage((String) this.text, this.width, this.height, (S0.o_2) composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = S0.i_2.N(this.changedFlags | 1);
                GalleryLayoutsKt.ThumbnailImage((String) this.text, this.width, this.height, (S0.o_2) composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                // Unlike the other branches, this one only null-checks the changed value.
                num.getClass();
                int updateChangedFlags3 = S0.i_2.N(this.changedFlags | 1);
                BufferPool.show(this.width, this.height, (a1.e_2) this.text, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    public TextLabelLambda(String str, float f, float f2, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.width = f;
        this.height = f2;
        this.changedFlags = i;
    }
}
