/*
 * Replays RangeContent with the start, end, modifier and flags captured at construction whenever
 * it is invoked with a Composer; the Integer argument is unboxed and dropped.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeLambda implements Function2 {
    public final double start;
    public final double end;
    public final g1.r_2 config;
    public final int flags;

    public RangeLambda(double start, double end, g1.r_2 config, int flags) {
        this.start = start;
        this.end = end;
        this.config = config;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        double d = this.start;
        double d2 = this.end;
        g1.r_2 modifier = this.config;
        // The lowest bit of the stored flags is forced on before S0.i_2.N; start and end pass
        // through unchanged, with no ordering check.
        int updateChangedFlags = S0.i_2.N(this.flags | 1);
        RangeScreens.RangeContent(d, d2, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
