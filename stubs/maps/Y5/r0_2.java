package Y5;

import remap.Real;

/** Name map: kotlinx.coroutines.CompletableJob. */
@Real("kotlinx.coroutines.CompletableJob")
public interface r0_2 extends kotlinx.coroutines.CompletableJob {
}
