package collections;

import java.util.Set;
import remap.Real;

/** Name map: kotlin.collections.SetsKt's plus and minus of one element. */
@Real("kotlin.collections.SetsKt")
public final class SetUtils {
    private SetUtils() { }

    @Real("plus") public static <T> Set<T> plus(Set<? extends T> set, T element) { throw null; }

    @Real("minus") public static <T> Set<T> minus(Set<? extends T> set, T element) { throw null; }
}
