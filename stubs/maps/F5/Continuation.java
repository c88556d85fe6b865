package F5;

import remap.Real;

/** Name map: kotlin.coroutines.Continuation. */
@Real("kotlin.coroutines.Continuation")
public interface Continuation extends kotlin.coroutines.Continuation {
}
