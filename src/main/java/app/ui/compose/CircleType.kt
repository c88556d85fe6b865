package app.ui.compose

/** The two moments circles: friends' moments and the public world. */
enum class CircleType { FRIENDS, WORLD }
