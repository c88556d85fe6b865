package app.ui.home;

import remap.Real;

/** Name map: androidx.compose.animation.core.Animatable (final, so the declaration stands alone). */
@Real("androidx.compose.animation.core.Animatable")
public final class Animatable {
}
