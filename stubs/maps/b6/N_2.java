package b6;

import remap.Real;

/** Name map: kotlinx.coroutines.flow.StateFlow (raw: javac refuses the generic form, whose collect methods clash). */
@Real("kotlinx.coroutines.flow.StateFlow")
@SuppressWarnings("rawtypes")
public interface N_2 extends kotlinx.coroutines.flow.StateFlow {
}
