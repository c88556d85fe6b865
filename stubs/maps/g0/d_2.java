package g0;

import remap.Real;

/** Name map: androidx.compose.animation.core.Animatable (final in the library). */
@Real("androidx.compose.animation.core.Animatable")
public abstract class d_2 {
    @Real("getValue") public final Object d() { throw null; }
}
