package app.interaction;

import remap.Real;

/** Name map: androidx.compose.foundation.interaction.MutableInteractionSource. */
@Real("androidx.compose.foundation.interaction.MutableInteractionSource")
public interface MutableInteractionSource extends InteractionSource, androidx.compose.foundation.interaction.MutableInteractionSource {
}
