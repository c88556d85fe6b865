package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.DisposableEffectResult. */
@Real("androidx.compose.runtime.DisposableEffectResult")
public interface I_2 extends androidx.compose.runtime.DisposableEffectResult {
}
