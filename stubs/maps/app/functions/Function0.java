package app.functions;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function0. */
@Real("kotlin.jvm.functions.Function0")
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
