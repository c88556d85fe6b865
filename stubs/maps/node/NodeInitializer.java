package node;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function1, as the node check that Layout reconciles. */
@Real("kotlin.jvm.functions.Function1")
public interface NodeInitializer extends kotlin.jvm.functions.Function1 {
}
