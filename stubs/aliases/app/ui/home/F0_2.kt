package app.ui.home

typealias F0_2 = androidx.compose.animation.core.TweenSpec<Float>
