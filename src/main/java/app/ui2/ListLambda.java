/*
 * Composable content lambda with two shapes picked by constructor. The List constructor sets kind
 * 0 and draws thumbnail rows. The Function0 constructor sets kind 1 and shows pulsing dots.
 * content holds the list or the callback to match, and width, height and count feed either call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.account.ui.GalleryLayoutsKt;
import app.video.VideoComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int kind;
    public final float width;
    public final float height;
    public final int count;
    /**
     * Typed as Object because it carries a List for kind 0 and a Function0 for kind 1; the cast in
     * invoke relies on that pairing.
     */
    public final Object content;
    public final int changedFlags;

    public ListLambda(float f, float f2, int i, Function0 function0, int i2) {
        this.kind = 1;
        this.width = f;
        this.height = f2;
        this.count = i;
        this.content = function0;
        this.changedFlags = i2;
    }

    public ListLambda(List list, int i, float f, float f2, int i2) {
        this.kind = 0;
        this.content = list;
        this.count = i;
        this.width = f;
        this.height = f2;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // The lowest bit of the stored flags is set before the value goes through
                // S0.i_2.N.
                int updateChangedFlags = S0.i_2.N(this.changedFlags | 1);
                GalleryLayoutsKt.ThumbnailRows((List) this.content, this.count, this.width, this.height, (S0.o_2) composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = S0.i_2.N(this.changedFlags | 1);
                VideoComposables.showPulsingDots(this.width, this.height, this.count, (Function0) this.content, (S0.o_2) composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
