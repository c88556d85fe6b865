package G1;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function0, as the type of ComposeUiNode.Constructor (a node factory). */
@Real("kotlin.jvm.functions.Function0")
public interface f_2 extends kotlin.jvm.functions.Function0<Object> {
}
