package E1

typealias U_2 = androidx.compose.ui.layout.Measurable
