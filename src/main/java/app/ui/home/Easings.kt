package app.ui.home

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

/** Easing curves shared by the app's animations: a steady turn for spinners, Material's standard curve. */
object Easings {
    val rotation: Easing = LinearEasing
    val standard: Easing = FastOutSlowInEasing
}
