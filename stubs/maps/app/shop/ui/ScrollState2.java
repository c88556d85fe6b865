package app.shop.ui;

import remap.Real;

/** Name map: kotlinx.coroutines.Deferred (its uses: isCompleted(), and await() in SuspendTask2). */
@Real("kotlinx.coroutines.Deferred")
public interface ScrollState2 extends kotlinx.coroutines.Deferred {
}
