package G1;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function2, as the type of the ComposeUiNode.Set* node setters. */
@Real("kotlin.jvm.functions.Function2")
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
