package app.continuation;

import remap.Real;

/** Name map: kotlin.coroutines.Continuation. */
@Real("kotlin.coroutines.Continuation")
public interface ContinuationRef extends kotlin.coroutines.Continuation {
}
