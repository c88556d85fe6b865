package continuations;

import remap.Real;

/** Name map: kotlin.coroutines.Continuation. */
@Real("kotlin.coroutines.Continuation")
public interface AbstractContinuation extends kotlin.coroutines.Continuation {
}
