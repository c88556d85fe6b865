package remap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Name map for remap.Outlines: material3's Badge with its defaults mask, whose mangled name Java can't write. */
@Real("androidx.compose.material3.BadgeKt")
public final class Badges {
    @Real("Badge-eopBjH0")
    public static void badge(Modifier modifier, long containerColor, long contentColor, Function3 content, Composer composer, int changed, int mask) { throw null; }
}
