package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxScopeInstance. */
@Real("androidx.compose.foundation.layout.BoxScopeInstance")
public abstract class y_2 implements androidx.compose.foundation.layout.BoxScope {
    /**
     * Null until assigned, unlike BoxScopeInstance.INSTANCE.
     */
    @Real("INSTANCE") public static y_2 a;

    public abstract g1.r_2 align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment);
}
