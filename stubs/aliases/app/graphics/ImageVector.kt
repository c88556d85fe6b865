package app.graphics

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
