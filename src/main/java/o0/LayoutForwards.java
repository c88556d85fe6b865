package o0;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Forwards for foundation-layout calls that the shrinker left in a form no library method has
 * (the constant $changed dropped, arguments reordered, an inlined Modifier.weight). The name maps of
 * b_2, H0_2 and E_2 name these as their owner.
 */
public final class LayoutForwards {
    private LayoutForwards() {
    }

    /** Spacer(modifier), taken as (composer, modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Modifier.weight(weight) on the Modifier companion (fill = true). */
    public static Modifier weight(float weight) {
        return new LayoutWeightElement(weight, true);
    }

    /** ColumnScope.weight(modifier, weight) with fill = true. */
    public static Modifier columnWeight(Modifier modifier, float weight) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
