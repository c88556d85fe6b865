package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.DisposableEffectScope (the receiver of a DisposableEffect block). */
@Real("androidx.compose.runtime.DisposableEffectScope")
public abstract class J_2 {
}
