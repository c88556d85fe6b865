package B5;

import remap.Real;

/** Name map: kotlin.Pair (final; its fields a and b stand for getFirst and getSecond). */
@Real("kotlin.Pair")
public final class l_2<A, B> {
    @Real("getFirst") public A a;
    @Real("getSecond") public B b;

    public l_2(A first, B second) { throw null; }
}
