package Y5;

import remap.Real;

/**
 * Name map: kotlinx.coroutines.Deferred. Its one use is the type of a continuation's saved local
 * (pendingTask); Deferred is taken from the package (kotlinx.coroutines) and the name. Not certain.
 */
@Real("kotlinx.coroutines.Deferred")
@SuppressWarnings("rawtypes")
public interface b0_2 extends kotlinx.coroutines.Deferred {
}
