package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.PaddingValuesImpl. */
@Real("androidx.compose.foundation.layout.PaddingValuesImpl")
public abstract class B0_2 implements z0_2 {
    /**
     * PaddingValues(start, top, end, bottom). The real constructor takes a trailing
     * DefaultConstructorMarker (null), which a constructor map cannot add: needs a forward to
     * PaddingKt.PaddingValues-a9UjIt4.
     */
    public B0_2(float start, float top, float end, float bottom) {
    }
}
