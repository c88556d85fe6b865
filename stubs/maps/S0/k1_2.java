package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.ProvidableCompositionLocal. */
@Real("androidx.compose.runtime.ProvidableCompositionLocal")
public abstract class k1_2 extends androidx.compose.runtime.ProvidableCompositionLocal<Object> {
    k1_2() {
        super(null);
    }
}
