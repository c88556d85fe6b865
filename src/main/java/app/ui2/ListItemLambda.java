/*
 * Composable content lambda that draws one gallery or miniapp element. Kind 0 renders item as a
 * thumbnail grid, and any other kind renders it as a miniapp icon. item must match the type its
 * kind expects, or the cast fails during composition.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import com.belleno.app.data.model.MiniappItem;

import java.util.List;

import app.account.ui.GalleryLayoutsKt;
import app.ui3.MiniappScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
    public final int kind;
    public final Object item;
    public final float width;
    public final int flags;

    public ListItemLambda(Object obj, float f, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.width = f;
        this.flags = i;
    }

    /**
     * The changed argument is only unboxed, so a non-Integer throws. The saved flags get their
     * lowest bit set before S0.i_2.N and then go to the callee.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = S0.i_2.N(this.flags | 1);
                GalleryLayoutsKt.ThumbnailGrid((List) this.item, this.width, (S0.o_2) composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = S0.i_2.N(this.flags | 1);
                MiniappScreenKt.MiniappIcon((MiniappItem) this.item, this.width, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
