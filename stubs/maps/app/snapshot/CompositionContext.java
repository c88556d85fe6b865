package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.CompositionLocalMap (the files use this name for the local map). */
@Real("androidx.compose.runtime.CompositionLocalMap")
public interface CompositionContext extends CompositionLocalMap {
}
