package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import remap.Real;

/**
 * Name map: androidx.compose.material3.BadgeKt's Badge(modifier, containerColor, contentColor, content),
 * called without its defaults mask: remap.Outlines.badge passes the mask of the three defaults.
 */
public final class BadgeKt {
    private BadgeKt() { }

    @Real(value = "badge", owner = "remap.Outlines")
    public static void badge(Modifier modifier, long containerColor, long contentColor, Function3 content, Composer composer, int changed) { throw null; }
}
