package runtime;

import remap.Real;

/** Name map: androidx.compose.runtime.CompositionLocalMap. */
@Real("androidx.compose.runtime.CompositionLocalMap")
public interface CompositionLocalMap extends androidx.compose.runtime.CompositionLocalMap {
}
