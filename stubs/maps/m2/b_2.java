package m2;

import remap.Real;

/** Name map: androidx.core.graphics.Insets. */
@Real("androidx.core.graphics.Insets")
public final class b_2 {
    private b_2() { throw null; }

    /**
     * Throws NullPointerException; the real Insets.of returns insets with these four sides.
     */
    @Real("of") public static b_2 b(int left, int top, int right, int bottom) { throw null; }
}
