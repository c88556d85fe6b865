/*
 * Maps WorldReviewState ordinals to switch labels: PENDING to 1, REJECTED to 2, and any other
 * constant to the default 0.
 */
package app.ui3;

import com.belleno.app.data.model.WorldReviewState;

/** Switch indices for {@link WorldReviewState} values. */
public abstract class ReviewStateMapping {
    public static final int[] $SwitchMap$com$belleno$app$data$model$WorldReviewState;

    static {
        int[] mapping = new int[WorldReviewState.values().length];
        // Each write is guarded on its own, so a constant absent at runtime leaves just its slot
        // at 0.
        try {
            mapping[WorldReviewState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorldReviewState.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belleno$app$data$model$WorldReviewState = mapping;
    }
}
