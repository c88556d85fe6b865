package C5;

import java.util.Map;
import remap.Real;

/** Name map: kotlin.collections.MapsKt (R8 merged its parts). */
@Real("kotlin.collections.MapsKt")
public final class D_2 {
    private D_2() { }

    @Real("mapOf") public static <K, V> Map<K, V> i(B5.l_2<? extends K, ? extends V> pair) { throw null; }

    @Real("mapOf") public static <K, V> Map<K, V> h(B5.l_2<? extends K, ? extends V>[] pairs) { throw null; }
}
