/*
 * Each method body here throws a NullPointerException through Java's throw null, instead of
 * running the Kotlin collection function that its @Real mapping names.
 */
package C5;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import remap.Real;

/**
 * Name map: kotlin.collections.CollectionsKt (R8 merged its parts and named the kept functions in
 * alphabetical order). J is joinToString$default without its limit and truncated arguments, U is
 * takeLast with the arguments swapped, B is dropLast with its constant count 1 removed (through
 * remap.Outlines).
 */
@Real("kotlin.collections.CollectionsKt")
public final class n_2 {
    private n_2() { }

    /**
     * This throws even for an empty list, where Kotlin's firstOrNull returns null.
     */
    @Real("firstOrNull") public static <T> T E(List<? extends T> list) { throw null; }

    @Real("last") public static <T> T K(List<? extends T> list) { throw null; }

    @Real("take") public static <T> List<T> T(Iterable<? extends T> iterable, int n) { throw null; }

    @Real("distinct") public static <T> List<T> z(Iterable<? extends T> iterable) { throw null; }

    @Real("chunked") public static <T> List<List<T>> x(Iterable<? extends T> iterable, int size) { throw null; }

    @Real("minus") public static <T> List<T> N(Iterable<? extends T> iterable, T element) { throw null; }

    @Real("plus") public static <T> List<T> O(Collection<? extends T> collection, Iterable<? extends T> elements) { throw null; }

    @Real("plus") public static <T> List<T> P(Collection<? extends T> collection, T element) { throw null; }

    @Real("reversed") public static <T> List<T> R(Iterable<? extends T> iterable) { throw null; }

    @Real("toList") public static <T> List<T> Y(Iterable<? extends T> iterable) { throw null; }

    @Real("toMutableList") public static <T> List<T> Z(Collection<? extends T> collection) { throw null; }

    @Real("toMutableSet") public static <T> Set<T> b0(Iterable<? extends T> iterable) { throw null; }

    @Real("toSet") public static <T> Set<T> c0(Iterable<? extends T> iterable) { throw null; }

    @Real(value = "joinToString$default",
            desc = "(Ljava/lang/Iterable;Ljava/lang/CharSequence;Ljava/lang/CharSequence;Ljava/lang/CharSequence;ILjava/lang/CharSequence;Lkotlin/jvm/functions/Function1;ILjava/lang/Object;)Ljava/lang/String;",
            args = "0,1,2,3,-1,-1,4,5,-1")
    public static String J(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1<?, ? extends CharSequence> transform, int mask) { throw null; }

    @Real(value = "takeLast", desc = "(Ljava/util/List;I)Ljava/util/List;", args = "1,0")
    public static <T> List<T> U(int n, List<? extends T> list) { throw null; }

    @Real(value = "dropLastOne", owner = "remap.Outlines") public static List B(List list) { throw null; }
}
