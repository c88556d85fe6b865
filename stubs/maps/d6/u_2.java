package d6;

import remap.Real;

/**
 * Name map: kotlin.jvm.functions.Function2, as a lazy list's (index, item) key and content-type
 * lambdas are called through it. R8 gave it a name of its own (O5.d_2 is Function2 elsewhere), so
 * it may have been one lambda class that implements Function2; calls through the interface reach
 * it either way.
 */
@Real("kotlin.jvm.functions.Function2")
public interface u_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
