package O5;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function0. */
@Real("kotlin.jvm.functions.Function0")
public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, B5.e_2<R> {
}
