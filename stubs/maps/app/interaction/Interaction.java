package app.interaction;

import remap.Real;

/** Name map: androidx.compose.foundation.interaction.Interaction. */
@Real("androidx.compose.foundation.interaction.Interaction")
public interface Interaction extends androidx.compose.foundation.interaction.Interaction {
}
