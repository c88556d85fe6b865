package node;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function0, as the node factory that ComposeUiNode.Constructor gives. */
@Real("kotlin.jvm.functions.Function0")
public interface NodeConstructor extends kotlin.jvm.functions.Function0 {
}
