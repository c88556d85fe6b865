package v1;

import remap.Real;

/** Name map: androidx.compose.ui.hapticfeedback.HapticFeedback. */
@Real("androidx.compose.ui.hapticfeedback.HapticFeedback")
public interface a_2 extends androidx.compose.ui.hapticfeedback.HapticFeedback {
}
