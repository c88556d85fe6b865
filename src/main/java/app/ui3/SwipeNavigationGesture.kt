/*
 * Reads the first down event, then loops over change events until one of them ends the gesture or
 * the change list is empty.
 */
package app.ui3

/**
 * Detects a right swipe that starts within [thresholdPx] of the left edge and navigates back
 * unless the current entry is "home".
 */
class SwipeNavigationGesture(
    private val thresholdPx: Float,
    private val minSwipePx: Float,
    private val navEntry: S0.c0_2<String>,
    private val navgraph: () -> Unit,
) {
    suspend operator fun A1.V_2.invoke() {
        val down = app.gesture.R1_2.c(this, null) as A1.y_2
        // Positions hold x as float bits in the high 32 bits and y in the low 32 bits. With a
        // threshold of 40, a down at x 30 continues and a down at x 50 returns.
        if (Float.fromBits((down.c shr 32).toInt()) > thresholdPx) return
        val startX = Float.fromBits((down.c shr 32).toInt())
        val startY = Float.fromBits((down.c and 0xffffffffL).toInt())

        while (true) {
            val pass = b(A1.q_2.Initial) as A1.p_2
            val change = (pass.a as List<*>).firstOrNull() as A1.y_2? ?: break
            val dx = Float.fromBits((change.c shr 32).toInt()) - startX
            val dy = kotlin.math.abs(Float.fromBits((change.c and 0xffffffffL).toInt()) - startY)
            // When d is false the gesture ends. A move with dx 120 and dy 60 navigates if
            // minSwipePx is below 120, because 120 exceeds 60 × 1.5, while dx 80 with dy 60 does
            // not.
            if (!change.d) {
                if (dx > minSwipePx && dx > dy * 1.5f) {
                    if (navEntry.value != "home") {
                        MomentsLoader.navigateBack(navgraph, navEntry)
                    }
                    return
                }
                return
            }
            // Mostly vertical movement cancels the gesture
            if (dy > 60f && dy > dx * 2f) return
        }
    }
}
