package m0;

import remap.Real;

/** Name map: androidx.compose.foundation.interaction.MutableInteractionSource. */
@Real("androidx.compose.foundation.interaction.MutableInteractionSource")
public interface k extends androidx.compose.foundation.interaction.MutableInteractionSource {
}
