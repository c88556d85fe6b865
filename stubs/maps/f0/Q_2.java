package f0;

import remap.Real;

/** Name map: androidx.compose.animation.EnterTransition. */
@Real("androidx.compose.animation.EnterTransition")
/* EnterTransition has no constructor to call: declared without its supertype. */
public abstract class Q_2 {
    /** EnterTransition.None. */
    @Real(value = "getNone", owner = "androidx.compose.animation.EnterTransition$Companion") public static Q_2 b;

    /** this + enter. */
    @Real(value = "plus", desc = "(Landroidx/compose/animation/EnterTransition;)Landroidx/compose/animation/EnterTransition;")
    public Q_2 a(Q_2 enter) { throw null; }
}
