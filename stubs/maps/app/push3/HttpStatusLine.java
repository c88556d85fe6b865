package app.push3;

import remap.Real;

/** Name map: androidx.compose.ui.input.indirect.IndirectPointerEvent (app.event.StateListener's event). */
@Real("androidx.compose.ui.input.indirect.IndirectPointerEvent")
public interface HttpStatusLine extends androidx.compose.ui.input.indirect.IndirectPointerEvent {
}
