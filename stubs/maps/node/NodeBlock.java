package node;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function1. */
@Real("kotlin.jvm.functions.Function1")
public interface NodeBlock extends kotlin.jvm.functions.Function1 {
}
