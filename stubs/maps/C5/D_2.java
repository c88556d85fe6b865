package C5;

import java.util.Map;
import remap.Real;

/** Name map: kotlin.collections.MapsKt (R8 merged its parts). */
@Real("kotlin.collections.MapsKt")
public final class D_2 {
    private D_2() { }

    @Real("mapOf") public static Map i(B5.l_2 pair) { throw null; }

    @Real("mapOf") public static Map h(B5.l_2[] pairs) { throw null; }
}
