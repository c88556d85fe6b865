package app.ui.home

/** Name map (kotlinc only): Compose's running value of an infinite transition (animateFloat's result). */
typealias H_2 = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
