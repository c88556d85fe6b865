/*
 * Renders a badge showing an integer read from a shared state, as a composable lambda whose
 * behavior is picked by kind. Any kind other than 0 draws a badge whose content is a freshly
 * remembered BadgeContent of kind 0 over the same state, and kind 0 draws that state's value as
 * text. Both branches skip their body when the flags test passes and the composer is skipping.
 */
package app.ui.compose

import lambdas.ComposableLambdas
import layout.BoxScope
import layout.RowScope
import material.BadgeKt
import app.shop.ui.TextKt
import app.snapshot.Composer
import app.snapshot.ComposerImpl
import runtime.State

class BadgeContent(
    @JvmField val countState: State<*>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state value must be a Number and is truncated by toInt, so a value of
                    // 3.7 is shown as 3.
                    TextKt.text(
                        (countState.value as Number).toInt().toString(), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                Unit
            }
            else -> {
                p1 as BoxScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BadgeKt.badge(
                        null, 0L, 0L,
                        ComposableLambdas.rememberComposableLambda(434512889, BadgeContent(countState, 0), composer),
                        composer, 3072
                    )
                }
                Unit
            }
        }
    }
}
