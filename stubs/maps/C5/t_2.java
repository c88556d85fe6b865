package C5;

import java.util.Comparator;
import java.util.List;
import remap.Real;

/** Name map: kotlin.collections.CollectionsKt (R8 merged its parts). */
@Real("kotlin.collections.CollectionsKt")
public final class t_2 {
    private t_2() { }

    @Real("sortWith") public static <T> void t(List<T> list, Comparator<? super T> comparator) { throw null; }
    @Real("removeAll") public static boolean t(List list, kotlin.jvm.functions.Function1 predicate) { throw null; }
}
