package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.Composer$Companion. */
@Real("androidx.compose.runtime.Composer$Companion")
public final class n_2 {
    /** Composer.Empty, the marker that rememberedValue() returns for an empty slot. */
    @Real("getEmpty") public static f_2 a;
}
