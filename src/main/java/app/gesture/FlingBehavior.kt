/*
 * Relays two callbacks to the owning ScrollingLogic while enabled is true, and returns zero from
 * both when it is false. d runs the owner's fling animation with a1 unless a fling is already
 * running, then combines a1 with that result through d2.q_2.d. i0 sends the axis part of l1 to the
 * scrollable state unless a scroll is in progress, reversing it before and after the dispatch.
 */
package app.gesture

class FlingBehavior(val owner: ScrollingLogic, var enabled: Boolean) : z1.a_2 {

    override suspend fun d(l: Long, a1: Long): Any {
        val animationTarget = enabled
        var velocity = 0L
        if (animationTarget) {
            val r1 = owner
            if (!r1.isFlinging) {
                velocity = r1.doFlingAnimation(a1).a
            }
            velocity = d2.q_2.d(a1, velocity)
        }
        return d2.q_2(velocity)
    }

    override fun i0(i: Int, l: Long, l1: Long): Long {
        val anim = enabled
        var velocity = 0L
        if (anim) {
            val rr = owner
            val state = rr.scrollableState
            if (!state.isScrollInProgress) {
                val unpressed = rr.toAxisValue(l1)
                val delegated = rr.reverseIfNeeded(unpressed)
                val a = rr.scrollableState
                val cornerRadius = a.dispatchRawDelta(delegated)
                val flipped = rr.reverseIfNeeded(cornerRadius)
                velocity = rr.toOffset(flipped)
            }
        }
        return velocity
    }
}
