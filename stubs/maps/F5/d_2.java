package F5;

import remap.Real;

/** Name map: kotlin.coroutines.Continuation. */
@Real("kotlin.coroutines.Continuation")
public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
