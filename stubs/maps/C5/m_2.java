package C5;

import java.util.List;
import remap.Real;

/** Name map: kotlin.collections.ArraysKt (R8 merged its parts). v(Object[], int, int) (fill with the null value removed) is not mapped. */
@Real("kotlin.collections.ArraysKt")
public final class m_2 {
    private m_2() { }

    @Real("filterNotNull") public static <T> List<T> z(T[] array) { throw null; }
}
