package C5;

import java.util.Set;
import remap.Real;

/** Name map: kotlin.collections.SetsKt (R8 merged its parts). d (14 arguments) is not a SetsKt member and is not mapped. */
@Real("kotlin.collections.SetsKt")
public final class I_2 {
    private I_2() { }

    @Real("plus") public static <T> Set<T> h(Set<? extends T> set, T element) { throw null; }

    @Real("minus") public static <T> Set<T> i(Set<? extends T> set, T element) { throw null; }
}
