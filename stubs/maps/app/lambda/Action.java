package app.lambda;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function0 (TextFunctions' callbacks). */
@Real("kotlin.jvm.functions.Function0")
public interface Action<R> extends O5.a_2<R> {
}
