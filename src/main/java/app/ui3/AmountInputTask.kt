/*
 * done is set only after sheetState.c returns, so an exception or cancellation inside that call
 * leaves it unchanged.
 */
package app.ui3

/** Animates to 1 with the given spec, then marks the animation as done. */
class AmountInputTask(
    private val sheetState: g0.d_2,
    private val anchors: app.ui.home.F0_2,
    private val done: S0.c0_2<Boolean>,
) : suspend (Y5.x_2) -> Unit {
    override suspend operator fun invoke(scope: Y5.x_2) {
        (sheetState as Any as androidx.compose.animation.core.Animatable<Float, *>).animateTo(1f, anchors)
        done.value = true
    }
}
