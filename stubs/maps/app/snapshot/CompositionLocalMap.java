package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.CompositionLocalMap (CompositionContext, the other name of it, extends this one). */
@Real("androidx.compose.runtime.CompositionLocalMap")
public interface CompositionLocalMap extends androidx.compose.runtime.CompositionLocalMap {
}
