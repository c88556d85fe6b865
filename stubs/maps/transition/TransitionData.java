package transition;

import remap.Real;

/** Name map: androidx.compose.animation.TransitionData, built by remap.Outlines.transitionData from the files' $default form (fade, slide, changeSize, scale, hold, effects, mask). */
@Real("androidx.compose.animation.TransitionData")
public final class TransitionData {
    @Real(value = "transitionData", owner = "remap.Outlines")
    public TransitionData(Object fade, Slide slide, Object changeSize, Object scale, boolean hold, java.util.Map effects, int mask) { throw null; }
}
