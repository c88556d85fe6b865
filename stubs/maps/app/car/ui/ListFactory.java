package app.car.ui;

import remap.Real;

/** Name map: kotlin.collections.CollectionsKt's list builders and index helpers under a made-up name. */
@Real("kotlin.collections.CollectionsKt")
public final class ListFactory {
    @Real("listOf") public static java.util.List listOf(Object... elements) { throw null; }
    @Real("listOf") public static java.util.List of(Object... elements) { throw null; }
    @Real("throwIndexOverflow") public static void throwIndexOverflow() { throw null; }
    @Real("getLastIndex") public static int lastIndex(java.util.List list) { throw null; }
}
