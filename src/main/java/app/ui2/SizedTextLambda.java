/*
 * Composable content lambda that draws a GalleryLayoutsKt.Placeholder with the stored width and
 * height and the enabled flag.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.account.ui.GalleryLayoutsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedTextLambda implements Function2 {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Arguments come as width, height, flags, enabled, so the flags come before the boolean,
     * unlike the field order.
     */
    public SizedTextLambda(float f, float f2, int i, boolean z) {
        this.width = f;
        this.height = f2;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The stored flags get their lowest bit set before going through S0.i_2.N.
        int updateChangedFlags = S0.i_2.N(this.changedFlags | 1);
        float f = this.height;
        boolean z = this.enabled;
        GalleryLayoutsKt.Placeholder(this.width, f, z, (S0.o_2) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
