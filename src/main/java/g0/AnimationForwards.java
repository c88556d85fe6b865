package g0;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;

/**
 * Forward for animation-core's Animatable(initialValue), which the shrinker called without its
 * visibility threshold: the default (0.01, Spring.DefaultDisplacementThreshold) is no 0. The name
 * map of e_2 names this as its owner.
 */
public final class AnimationForwards {
    private AnimationForwards() {
    }

    /** Animatable(initialValue) with the default visibility threshold. */
    public static Animatable animatable(float initialValue) {
        return AnimatableKt.Animatable(initialValue, 0.01f);
    }
}
