package app.interaction;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.interaction.PressInteraction$Press (final, so the declaration
 * stands alone); its position is an Offset (a long), and the constructor takes a trailing
 * DefaultConstructorMarker, passed as null.
 */
@Real("androidx.compose.foundation.interaction.PressInteraction$Press")
public final class Press implements Interaction {
    @Real(value = "<init>", desc = "(JLkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public Press(long pressPosition) { }
}
