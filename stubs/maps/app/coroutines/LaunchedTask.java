package app.coroutines;

import remap.Real;

/** Name map: kotlinx.coroutines.Job. */
@Real("kotlinx.coroutines.Job")
public interface LaunchedTask extends kotlinx.coroutines.Job {
}
