package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.PaddingValues. */
@Real("androidx.compose.foundation.layout.PaddingValues")
public interface z0_2 extends androidx.compose.foundation.layout.PaddingValues {
}
