package app.interaction;

import remap.Real;

/** Name map: androidx.compose.foundation.interaction.DragInteraction$Start (final, so the declaration stands alone). */
@Real("androidx.compose.foundation.interaction.DragInteraction$Start")
public final class DragStart implements Interaction {
}
