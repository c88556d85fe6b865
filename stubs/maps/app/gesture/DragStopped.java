package app.gesture;

import remap.Real;

/** Name map: androidx.compose.foundation.gestures.DragEvent$DragStopped (velocity: the packed Velocity). */
@Real("androidx.compose.foundation.gestures.DragEvent$DragStopped")
public final class DragStopped {
    @Real("getVelocity-9UxMQ8M") public long velocity;
}
