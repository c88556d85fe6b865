package A1

typealias p_2 = androidx.compose.ui.input.pointer.PointerEvent
