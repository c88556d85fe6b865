package app.interaction;

import remap.Real;

/** Name map: androidx.compose.foundation.interaction.HoverInteraction$Enter (final, so the declaration stands alone). */
@Real("androidx.compose.foundation.interaction.HoverInteraction$Enter")
public final class HoverEnter implements Interaction {
}
