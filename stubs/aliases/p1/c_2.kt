package p1

typealias c_2 = androidx.compose.ui.graphics.drawscope.DrawScope
