package G1;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function1, as the type of the node step G1.g_2.h. */
@Real("kotlin.jvm.functions.Function1")
public interface d_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
