package O5;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function2. */
@Real("kotlin.jvm.functions.Function2")
public interface d_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, B5.e_2<R> {
}
