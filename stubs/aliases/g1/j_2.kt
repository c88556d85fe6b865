package g1

typealias j_2 = androidx.compose.ui.Alignment
