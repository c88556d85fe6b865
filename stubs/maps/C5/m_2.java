package C5;

import java.util.List;
import remap.Real;

/** Name map: kotlin.collections.ArraysKt (R8 merged its parts; v is fill with its null value removed). */
@Real("kotlin.collections.ArraysKt")
public final class m_2 {
    private m_2() { }

    @Real("filterNotNull") public static <T> List<T> z(T[] array) { throw null; }

    @Real(value = "fill", desc = "([Ljava/lang/Object;Ljava/lang/Object;II)V", args = "0,-1,1,2")
    public static void v(Object[] array, int fromIndex, int toIndex) { throw null; }
}
