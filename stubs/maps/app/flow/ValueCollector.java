package app.flow;

import app.continuation.SuspendHandle;
import remap.Real;

/**
 * Name map: kotlinx.coroutines.flow.FlowCollector (declared without the real interface, whose
 * suspending emit would be a second method of the same JVM signature for Kotlin implementers).
 */
@Real("kotlinx.coroutines.flow.FlowCollector")
public interface ValueCollector {
    Object emit(Object value, SuspendHandle continuation);
}
