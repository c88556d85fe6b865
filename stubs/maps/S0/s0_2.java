package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.CompositionLocalMap. */
@Real("androidx.compose.runtime.CompositionLocalMap")
public interface s0_2 extends androidx.compose.runtime.CompositionLocalMap, app.snapshot.CompositionContext {
}
