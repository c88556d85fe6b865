package O5;

import remap.Real;

/**
 * Name map: kotlin.jvm.functions.Function4, whose invoke R8 renamed to a. The default invoke lets
 * classes that only define a compile; after the remap their a is the real invoke.
 */
@Real("kotlin.jvm.functions.Function4")
public interface e_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>, B5.e_2<R> {
    @Real("invoke") R a(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) { throw null; }
}
