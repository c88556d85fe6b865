package app.http;

import remap.Real;

/** Name map: androidx.compose.ui.input.pointer.PointerEventPass (app.event.StateListener's pass). */
@Real("androidx.compose.ui.input.pointer.PointerEventPass")
public enum GsonHolder {
    Initial, Main, Final
}
