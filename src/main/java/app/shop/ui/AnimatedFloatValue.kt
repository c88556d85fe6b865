/*
 * Animates a Dp value toward one of four floats chosen by the latest interaction: okState for
 * press, failState for hover, loadingState for focus, and value for anything else. setState
 * animates only when the current value differs from the target, and records the interaction as
 * lastState even if the animation throws or is cancelled. animateToCurrentState jumps to the
 * target for the last interaction given to setState.
 */
package app.shop.ui

import animation.AnimatedValue
import animation.Converters
import interactions.FocusEvent
import interactions.HoverEvent
import interactions.PressEvent
import interactions.UserInteraction
import shared.ElevationAnimations
import units.DpValue

/**
 * 动画浮点值：按交互状态在几个目标值之间切换
 */
class AnimatedFloatValue(
    var value: Float,
    var okState: Float,
    var failState: Float,
    var loadingState: Float
) {
    var lastState: UserInteraction? = null
    var previousState: UserInteraction? = null
    /**
     * Starts at value. Its state is read back as DpValue and compared with sameValue before any
     * change.
     */
    val animatable = AnimatedValue(DpValue(value), Converters.dp)

    suspend fun setState(interaction: UserInteraction) {
        val targetValue = if (interaction is PressEvent) {
            okState
        } else if (interaction is HoverEvent) {
            failState
        } else if (interaction is FocusEvent) {
            loadingState
        } else {
            value
        }
        this.previousState = interaction
        try {
            if (!DpValue.sameValue((animatable.state.value as DpValue).raw, targetValue)) {
                val last = lastState
                // The interaction recorded by the previous call is passed along with the new one.
                ElevationAnimations.animate(animatable, targetValue, last, interaction)
            }
        } finally {
            this.lastState = interaction
        }
    }

    /**
     * 不做动画，直接跳到当前交互状态对应的值
     */
    suspend fun animateToCurrentState() {
        val current = previousState
        val value = if (current is PressEvent) {
            okState
        } else if (current is HoverEvent) {
            failState
        } else if (current is FocusEvent) {
            loadingState
        } else {
            this.value
        }
        if (DpValue.sameValue((animatable.state.value as DpValue).raw, value)) return
        try {
            animatable.snapTo(DpValue(value))
        } finally {
            this.lastState = this.previousState
        }
    }
}
