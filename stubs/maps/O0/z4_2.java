package O0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import remap.Real;

/** Name map: androidx.compose.material3.ProgressIndicatorKt. */
@Real("androidx.compose.material3.ProgressIndicatorKt")
public final class z4_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize). */
    @Real("CircularProgressIndicator-4lLiAd8")
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed, int defaults) { throw null; }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    @Real("CircularProgressIndicator-LxG7B9w")
    public static void c(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) { throw null; }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap). */
    @Real("LinearProgressIndicator-_5eSR-E")
    public static void e(float progress, Modifier modifier, long color, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) { throw null; }

    /** LinearProgressIndicator(progress provider, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    @Real("LinearProgressIndicator-GJbTh5U")
    public static void d(kotlin.jvm.functions.Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap,
            float gapSize, kotlin.jvm.functions.Function1 drawStopIndicator, Composer composer, int changed, int defaults) { throw null; }
}
