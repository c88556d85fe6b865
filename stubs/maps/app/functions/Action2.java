package app.functions;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function2. */
@Real("kotlin.jvm.functions.Function2")
public interface Action2 extends kotlin.jvm.functions.Function2 {
}
