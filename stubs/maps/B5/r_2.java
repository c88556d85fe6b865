package B5;

import remap.Real;

/** Name map: kotlin.Triple (final; its fields a, b and c stand for the getters). */
@Real("kotlin.Triple")
public final class r_2<A, B, C> {
    @Real("getFirst") public A a;
    @Real("getSecond") public B b;
    @Real("getThird") public C c;

    public r_2(A first, B second, C third) { throw null; }
}
