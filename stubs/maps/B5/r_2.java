package B5;

import remap.Real;

/** Name map: kotlin.Triple (final; its fields a, b and c stand for the getters; not generic, as the Kotlin files name it without type arguments). */
@Real("kotlin.Triple")
public final class r_2 {
    @Real("getFirst") public Object a;
    @Real("getSecond") public Object b;
    @Real("getThird") public Object c;

    public r_2(Object first, Object second, Object third) { throw null; }
}
