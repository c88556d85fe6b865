package g6;

import remap.Real;

/**
 * Name map: kotlinx.coroutines.sync.Semaphore (the limiter that ImageLoadAction hands to each
 * AvatarLoadTask, whose parameter is a Semaphore).
 */
@Real("kotlinx.coroutines.sync.Semaphore")
public interface i_2 extends kotlinx.coroutines.sync.Semaphore {
}
