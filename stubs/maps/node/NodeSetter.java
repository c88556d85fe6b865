package node;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function2. */
@Real("kotlin.jvm.functions.Function2")
public interface NodeSetter extends kotlin.jvm.functions.Function2 {
}
