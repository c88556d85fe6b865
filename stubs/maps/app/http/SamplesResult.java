package app.http;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerEvent (a pointer event: its changes and the internal event). */
@Real("androidx.compose.ui.input.pointer.PointerEvent")
public final class SamplesResult {
    public SamplesResult(java.util.List changes, androidx.compose.ui.input.pointer.InternalPointerEvent internalEvent) {
    }
}
