package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowScopeInstance (an object). */
@Real("androidx.compose.foundation.layout.RowScopeInstance")
public abstract class I0_2 implements H0_2 {
    @Real("INSTANCE") public static I0_2 a;
}
