package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.Arrangement (an object: its getters are called on INSTANCE). */
@Real("androidx.compose.foundation.layout.Arrangement")
public final class m_2 {
    /**
     * Null until assigned, unlike Arrangement's getters, which return non-null arrangements.
     */
    @Real("getStart") public static f_2 a;

    @Real("getEnd") public static f_2 b;

    @Real("getTop") public static g_2 c;

    @Real("getBottom") public static g_2 d;

    @Real("getCenter") public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical e;

    @Real("getSpaceEvenly") public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical f;

    @Real("getSpaceBetween") public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical g;

    @Real("getSpaceAround") public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical h;

    /** spacedBy(space). */
    @Real("spacedBy-0680j_4")
    public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical i(float space) { throw null; }
}
