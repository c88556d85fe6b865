package C5;

import java.util.List;
import remap.Real;

/** Name map: kotlin.collections.CollectionsKt (R8 merged its parts). */
@Real("kotlin.collections.CollectionsKt")
public final class o_2 {
    private o_2() { }

    @SafeVarargs
    @Real("listOf") public static <T> List<T> h(T... elements) { throw null; }

    @Real("listOf") public static <T> List<T> g(T element) { throw null; }

    @Real("getLastIndex") public static <T> int f(List<? extends T> list) { throw null; }

    /**
     * This throws NullPointerException, where Kotlin's throwIndexOverflow throws
     * ArithmeticException.
     */
    @Real("throwIndexOverflow") public static void n() { throw null; }

    @Real("throwCountOverflow") public static void m() { throw null; }

    @Real("createListBuilder") public static <E> List<E> e() { throw null; }

    @Real("build") public static <E> List<E> d(List<E> builder) { throw null; }
}
