package d6;

import remap.Real;

/** Name map: kotlinx.coroutines.internal.ContextScope (what CoroutineScope(context) returns). */
@Real("kotlinx.coroutines.internal.ContextScope")
public abstract class c_2 implements kotlinx.coroutines.CoroutineScope, Y5.x_2 {
}
