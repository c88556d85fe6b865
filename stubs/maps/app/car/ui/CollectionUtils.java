package app.car.ui;

import remap.Real;

/** Name map: kotlin.collections.CollectionsKt's list readers under a made-up name. */
@Real("kotlin.collections.CollectionsKt")
public final class CollectionUtils {
    /**
     * Throws on any list; Kotlin returns null when empty.
     */
    @Real("firstOrNull") public static Object firstOrNull(java.util.List list) { throw null; }
    @Real("last") public static Object last(java.util.List list) { throw null; }
    @Real("take") public static java.util.List take(Iterable iterable, int count) { throw null; }
    @Real("toList") public static java.util.List toList(Iterable iterable) { throw null; }
}
