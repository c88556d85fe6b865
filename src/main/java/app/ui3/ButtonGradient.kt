package app.ui3

import app.ui.theme.GradientEnd
import app.ui.theme.GradientStart

/** the gradient pill's two colours (DialogButtonContent's resubmit label, in no file): the app's teal gradient. */
object ButtonGradient {
    val start = GradientStart
    val end = GradientEnd
}
