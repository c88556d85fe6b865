package transition;

import remap.Real;

/** Name map: androidx.compose.animation.Slide, whose constructor takes (slideOffset, animationSpec): the files pass the spec first. */
@Real("androidx.compose.animation.Slide")
public final class Slide {
    @Real(value = "slide", owner = "remap.Outlines")
    public Slide(androidx.compose.animation.core.FiniteAnimationSpec animationSpec, kotlin.jvm.functions.Function1 slideOffset) { throw null; }
}
