package collections;

import remap.Real;

/** Name map: kotlin.collections.CollectionsKt. */
@Real("kotlin.collections.CollectionsKt")
public final class Lists {
    /**
     * Each method throws here, where CollectionsKt returns a list.
     */
    @Real("listOf") public static java.util.List of(Object[] elements) { throw null; }
    @Real("take") public static java.util.List take(Iterable iterable, int count) { throw null; }
    @Real("drop") public static java.util.List drop(Iterable iterable, int count) { throw null; }
}
