package transition;

import remap.Real;

/** Name map: androidx.compose.animation.ExitTransition; its ExitTransitionImpl(data) is not public, remap.Outlines.exitTransition builds the same from the public slideOut/fadeOut. */
@Real("androidx.compose.animation.ExitTransition")
public final class ExitTransitionImpl {
    @Real(value = "exitTransition", owner = "remap.Outlines")
    public ExitTransitionImpl(TransitionData data) { throw null; }
}
