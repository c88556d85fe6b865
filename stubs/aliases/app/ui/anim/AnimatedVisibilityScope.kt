package app.ui.anim

typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
