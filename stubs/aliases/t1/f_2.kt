package t1

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
