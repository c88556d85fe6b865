package f0;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: androidx.compose.animation.EnterExitTransitionKt. The one-argument slide forms that R8
 * made (spec and mask dropped, the mask not 0) are left out.
 */
@Real("androidx.compose.animation.EnterExitTransitionKt")
public final class L_2 {
    /** fadeIn(animationSpec, initialAlpha) with defaults; the callers' masks always cover the dropped alpha. */
    @Real(value = "fadeIn$default", args = "0,-1,1,-1",
            desc = "(Landroidx/compose/animation/core/FiniteAnimationSpec;FILjava/lang/Object;)Landroidx/compose/animation/EnterTransition;")
    public static Q_2 e(FiniteAnimationSpec animationSpec, int mask) { throw null; }

    /** fadeOut(animationSpec, targetAlpha) with defaults; the callers' masks always cover the dropped alpha. */
    @Real(value = "fadeOut$default", args = "0,-1,1,-1",
            desc = "(Landroidx/compose/animation/core/FiniteAnimationSpec;FILjava/lang/Object;)Landroidx/compose/animation/ExitTransition;")
    public static ExitTransition f(FiniteAnimationSpec animationSpec, int mask) { throw null; }

    /** slideInVertically(animationSpec, initialOffsetY). */
    @Real(value = "slideInVertically", desc = "(Landroidx/compose/animation/core/FiniteAnimationSpec;Lkotlin/jvm/functions/Function1;)Landroidx/compose/animation/EnterTransition;")
    public static Q_2 m(FiniteAnimationSpec animationSpec, Function1 initialOffsetY) { throw null; }

    /** Uncertain: slideOutVertically(animationSpec, targetOffsetY) (the exit of the same pair). */
    @Real("slideOutVertically")
    public static S_2 p(FiniteAnimationSpec animationSpec, Function1 targetOffsetY) { throw null; }
}
