package app.interaction;

import remap.Real;

/** Name map: androidx.compose.foundation.interaction.InteractionSource. */
@Real("androidx.compose.foundation.interaction.InteractionSource")
public interface InteractionSource extends androidx.compose.foundation.interaction.InteractionSource {
}
