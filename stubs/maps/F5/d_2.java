package F5;

import remap.Real;

/** Name map: kotlin.coroutines.Continuation. */
@Real("kotlin.coroutines.Continuation")
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
