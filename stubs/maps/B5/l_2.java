package B5;

import remap.Real;

/** Name map: kotlin.Pair (final; its fields a and b stand for getFirst and getSecond; not generic, as the Kotlin files name it without type arguments). */
@Real("kotlin.Pair")
public final class l_2 {
    @Real("getFirst") public Object a;
    @Real("getSecond") public Object b;

    public l_2(Object first, Object second) { throw null; }
}
