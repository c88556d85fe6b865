/*
 * Wraps a RefreshSpinner call as a two-argument function, replaying the stored visible and size
 * values on each invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamContent implements Function2 {
    public final boolean visible;

    public final float size;

    public final int flags;

    public FloatParamContent(float size, int flags, boolean visible) {
        this.visible = visible;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Number) changed).intValue();
        int $changed = S0.i_2.N(flags | 1);
        RefreshIndicatorKt.RefreshSpinner(visible, size, $composer, $changed);
        return Unit.INSTANCE;
    }
}
