package app.gesture;

import remap.Real;

/** Name map: androidx.compose.foundation.gestures.Orientation. */
@Real("androidx.compose.foundation.gestures.Orientation")
public enum G0_2 {
    Vertical, Horizontal
}
