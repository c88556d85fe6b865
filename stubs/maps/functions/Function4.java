package functions;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function4. */
@Real("kotlin.jvm.functions.Function4")
public interface Function4 extends kotlin.jvm.functions.Function4 {
}
