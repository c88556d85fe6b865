package app.coroutines;

import remap.Real;

/** Name map: kotlinx.coroutines.CoroutineScope. */
@Real("kotlinx.coroutines.CoroutineScope")
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
