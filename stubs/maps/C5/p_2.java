package C5;

import remap.Real;

/** Name map: kotlin.collections.CollectionsKt (R8 merged its parts). */
@Real("kotlin.collections.CollectionsKt")
public final class p_2 {
    private p_2() { }

    @Real("collectionSizeOrDefault") public static <T> int o(Iterable<? extends T> iterable, int defaultSize) { throw null; }
}
