package f0;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: androidx.compose.animation.EnterExitTransitionKt. The one-argument slide forms that R8
 * made (spec and mask dropped, the mask not 0: the default spec) go through remap.UiOutlines, which
 * calls the $default forms declared here; l, n, o and q by R8's order of the class's methods (m and p
 * known): slideInHorizontally, slideInVertically, slideOutHorizontally, slideOutVertically.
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
    /** slideInHorizontally(initialOffsetX) with the default spec. */
    @Real(value = "slideInHorizontally", owner = "remap.UiOutlines") public static Q_2 l(Function1 initialOffsetX) { throw null; }
    /** slideInVertically(initialOffsetY) with the default spec. */
    @Real(value = "slideInVertically", owner = "remap.UiOutlines") public static Q_2 n(Function1 initialOffsetY) { throw null; }
    /** slideOutHorizontally(targetOffsetX) with the default spec. */
    @Real(value = "slideOutHorizontally", owner = "remap.UiOutlines") public static S_2 o(Function1 targetOffsetX) { throw null; }
    /** slideOutVertically(targetOffsetY) with the default spec. */
    @Real(value = "slideOutVertically", owner = "remap.UiOutlines") public static S_2 q(Function1 targetOffsetY) { throw null; }
    /** For remap.UiOutlines. */
    public static androidx.compose.animation.EnterTransition slideInHorizontally$default(FiniteAnimationSpec animationSpec, Function1 initialOffsetX, int mask, Object marker) { throw null; }
    /** For remap.UiOutlines. */
    public static androidx.compose.animation.EnterTransition slideInVertically$default(FiniteAnimationSpec animationSpec, Function1 initialOffsetY, int mask, Object marker) { throw null; }
    /** For remap.UiOutlines. */
    public static ExitTransition slideOutHorizontally$default(FiniteAnimationSpec animationSpec, Function1 targetOffsetX, int mask, Object marker) { throw null; }
    /** For remap.UiOutlines. */
    public static ExitTransition slideOutVertically$default(FiniteAnimationSpec animationSpec, Function1 targetOffsetY, int mask, Object marker) { throw null; }
}
