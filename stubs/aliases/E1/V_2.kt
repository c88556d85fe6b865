package E1

typealias V_2 = androidx.compose.ui.layout.MeasurePolicy
