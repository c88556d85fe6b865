/*
 * Replays RecordSaveContent with the label, count, ratio, timestamp and modifier captured at
 * construction whenever it is invoked with a Composer and an Integer; the Integer is unboxed only
 * as a type check and then dropped.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecordSaveLambda implements Function2 {
    public final String label;
    public final int count;
    public final double ratio;
    public final long timestamp;
    public final g1.r_2 config;
    public final int flags;

    public RecordSaveLambda(String label, int count, double ratio, long timestamp, g1.r_2 config, int flags) {
        this.label = label;
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
        this.config = config;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.label;
        int i = this.count;
        double d = this.ratio;
        long j = this.timestamp;
        g1.r_2 modifier = this.config;
        // The stored flags get their lowest bit set before going through S0.i_2.N; stored flags of
        // 6 become 7.
        int updateChangedFlags = S0.i_2.N(this.flags | 1);
        RecorderScreens.RecordSaveContent(str, i, d, j, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
