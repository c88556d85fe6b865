package b6;

import remap.Real;

/** Name map: kotlinx.coroutines.flow.StateFlow. */
@Real("kotlinx.coroutines.flow.StateFlow")
public interface N_2<T> extends kotlinx.coroutines.flow.StateFlow<T> {
}
