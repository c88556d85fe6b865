package functions;

import remap.Real;

/** Name map: kotlin.jvm.functions.Function1 (the message banner's tap handler, handed to ActionRunner kind 10 with the banner's data). */
@Real("kotlin.jvm.functions.Function1")
public interface ComposableContent extends kotlin.jvm.functions.Function1 {
}
