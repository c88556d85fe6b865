package f0;

import androidx.compose.animation.ExitTransition;
import remap.Real;

/** Name map: androidx.compose.animation.ExitTransition. */
@Real("androidx.compose.animation.ExitTransition")
/* ExitTransition has no constructor to call: declared without its supertype. */
public abstract class S_2 {
    /** ExitTransition.None. */
    @Real(value = "getNone", owner = "androidx.compose.animation.ExitTransition$Companion") public static S_2 b;

    /** this + exit. */
    @Real("plus")
    public final S_2 a(ExitTransition exit) { throw null; }
}
