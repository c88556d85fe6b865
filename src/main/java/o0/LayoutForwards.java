package o0;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/**
 * Forwards for foundation-layout calls that the shrinker left in a form no library method has
 * (an inlined Modifier.weight, a fill of true or a fraction of 1 left out). The name maps of H0_2, E_2 and K0 name these as their owner.
 */
public final class LayoutForwards {
    private LayoutForwards() {
    }

    /** Modifier.weight(weight) on the Modifier companion (fill = true). */
    public static Modifier weight(float weight) {
        return new LayoutWeightElement(weight, true);
    }

    /** ColumnScope.weight(modifier, weight) with fill = true. */
    public static Modifier columnWeight(Modifier modifier, float weight) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** Modifier.fillMaxSize() on the Modifier companion: SizeKt's shared fill element. */
    public static Modifier fillMaxSize() {
        return SizeKt.fillMaxSize(Modifier.Companion, 1f);
    }

    /** Modifier.fillMaxSize(). */
    public static Modifier fillMaxSize(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1f);
    }

    /** Modifier.fillMaxWidth(). */
    public static Modifier fillMaxWidth(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1f);
    }

    /** Modifier.fillMaxHeight(). */
    public static Modifier fillMaxHeight(Modifier modifier) {
        return SizeKt.fillMaxHeight(modifier, 1f);
    }
}
