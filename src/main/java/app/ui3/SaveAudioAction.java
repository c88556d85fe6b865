/*
 * Replays SaveAudioContent with the captured name, ratio, length, rate, enabled flag and modifier
 * each time it is invoked with a Composer; the Integer argument is unboxed and discarded, so only
 * the stored flags reach the call.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveAudioAction implements Function2 {
    public final String name;
    public final double ratio;
    public final long length;
    public final double rate;
    public final boolean enabled;
    public final g1.r_2 config;
    public final int flags;

    public SaveAudioAction(String name, double ratio, long length, double rate, boolean enabled, g1.r_2 config, int flags) {
        this.name = name;
        this.ratio = ratio;
        this.length = length;
        this.rate = rate;
        this.enabled = enabled;
        this.config = config;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.name;
        double d = this.ratio;
        long j = this.length;
        double d2 = this.rate;
        boolean z = this.enabled;
        g1.r_2 modifier = this.config;
        // The lowest bit is set on the stored flags before S0.i_2.N; stored flags of 0 are handed
        // over as 1.
        int updateChangedFlags = S0.i_2.N(this.flags | 1);
        RecorderScreens.SaveAudioContent(str, d, j, d2, z, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
