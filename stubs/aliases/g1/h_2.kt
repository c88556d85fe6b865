package g1

typealias h_2 = androidx.compose.ui.Alignment.Horizontal
