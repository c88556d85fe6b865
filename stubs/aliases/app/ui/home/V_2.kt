package app.ui.home

typealias V_2 = androidx.compose.animation.core.RepeatMode
