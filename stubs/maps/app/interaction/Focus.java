package app.interaction;

import remap.Real;

/** Name map: androidx.compose.foundation.interaction.FocusInteraction$Focus (final, so the declaration stands alone). */
@Real("androidx.compose.foundation.interaction.FocusInteraction$Focus")
public final class Focus implements Interaction {
}
