package app.graphics

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
