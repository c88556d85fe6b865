package app.async;

import remap.Real;

/** Name map: kotlinx.coroutines.CoroutineScope. */
@Real("kotlinx.coroutines.CoroutineScope")
public interface UiScope extends Y5.x_2 {
}
