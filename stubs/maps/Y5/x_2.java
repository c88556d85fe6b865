package Y5;

import remap.Real;

/** Name map: kotlinx.coroutines.CoroutineScope. */
@Real("kotlinx.coroutines.CoroutineScope")
public interface x_2 extends kotlinx.coroutines.CoroutineScope {
}
