package k4;

import remap.Real;

/** Name map: a made-up name for float helpers of androidx.core.math.MathUtils and java.lang.Math. */
public final class MathUtils {
    @Real(value = "clamp", owner = "androidx.core.math.MathUtils")
    public static float clamp(float value, float min, float max) {
        throw null;
    }

    @Real(value = "min", owner = "java.lang.Math")
    public static float min(float a, float b) {
        throw null;
    }
}
