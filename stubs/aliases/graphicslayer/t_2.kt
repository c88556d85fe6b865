package graphicslayer

typealias t_2 = androidx.compose.ui.graphics.Color
