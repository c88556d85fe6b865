package Q5;

import remap.Real;

/** Name map: kotlin.math.MathKt (R8 merged its parts). */
@Real("kotlin.math.MathKt")
public final class a_2 {
    private a_2() { }

    @Real("roundToInt") public static int e(float value) { throw null; }
}
