package app.lambda;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function2 (a suspend block, as LaunchedEffect takes it). */
@Real("kotlin.jvm.functions.Function2")
public interface SuspendAction<P1, P2, R> extends O5.d_2<P1, P2, R> {
}
