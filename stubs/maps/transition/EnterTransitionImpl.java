package transition;

import remap.Real;

/** Name map: androidx.compose.animation.EnterTransition; its EnterTransitionImpl(data) is not public, remap.Outlines.enterTransition builds the same from the public slideIn/fadeIn. */
@Real("androidx.compose.animation.EnterTransition")
public final class EnterTransitionImpl {
    @Real(value = "enterTransition", owner = "remap.Outlines")
    public EnterTransitionImpl(TransitionData data) { throw null; }
}
