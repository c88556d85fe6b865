package app.node;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function1. */
@Real("kotlin.jvm.functions.Function1")
public interface ComposeNodeBlock extends kotlin.jvm.functions.Function1 {
}
