package f6;

import remap.Real;

/** Name map: kotlinx.coroutines.CoroutineDispatcher. */
@Real("kotlinx.coroutines.CoroutineDispatcher")
public abstract class e_2 extends kotlinx.coroutines.CoroutineDispatcher {
}
