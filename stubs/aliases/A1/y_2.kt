package A1

typealias y_2 = androidx.compose.ui.input.pointer.PointerInputChange
