package n1

typealias p_2 = androidx.compose.ui.graphics.Brush
