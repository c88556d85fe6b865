package app.ui.home;

import remap.Real;

/**
 * Name map: androidx.compose.animation.core.TweenSpec (final, so not extended; its values pass as the AnimationSpec that
 * it implements). Kotlin files read the typealias of the same name.
 */
@Real("androidx.compose.animation.core.TweenSpec")
public abstract class F0_2 implements androidx.compose.animation.core.AnimationSpec<Float> {
}
