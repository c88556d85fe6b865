package g1

typealias i_2 = androidx.compose.ui.Alignment.Vertical
