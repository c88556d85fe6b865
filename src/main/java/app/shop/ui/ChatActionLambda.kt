/*
 * Renders one chat text item as a composable function object that takes a composer and an int of
 * change bits. In mode 0 it shows label as text carrying semantics built from label and text, and
 * keeps that semantics block in a remembered slot. Any other mode shows text at 12sp with padding.
 * That text is white when label equals text, and otherwise takes the secondary color from the app
 * dimens local.
 */
package app.shop.ui

import callbacks.TextSemantics
import graphicslayer.Color2
import layout.Layouts
import runtime.SlotComposer
import runtime.Slots
import semantics.Semantics
import ui.BaseModifier
import util.DimensionKt

class ChatActionLambda(
    val label: String,
    val text: String,
    val mode: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as SlotComposer
        val bits = (p2 as Number).toInt()

        if (mode == 0) {
            if (composer.shouldExecute(bits and 1, bits and 3 != 2)) {
                val modifier = BaseModifier.INSTANCE
                // Non-short-circuit so both values are recorded as changed or not.
                val changed = composer.changed(label) or composer.changed(text)
                var semanticsBlock = composer.rememberedValue()
                // The semantics block is rebuilt only when label or text changed or the slot has
                // never been filled, so unchanged calls reuse the stored instance.
                if (changed || semanticsBlock === Slots.EMPTY) {
                    semanticsBlock = TextSemantics(label, 4, text)
                    composer.updateRememberedValue(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                TextComponent.render(
                    label,
                    Semantics.withProperties(modifier, false, semanticsBlock as (Any?) -> Any?),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262140
                )
            } else {
                composer.skipToGroupEnd()
            }

            return Unit
        }

        // This mode skips only when the two low bits equal 2 and the composer is skipping;
        // otherwise it emits the text again.
        if (bits and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontSize = DimensionKt.sp(12)
            composer.startReplaceableGroup(-1643760211)
            // Example: label "Hi" with text "Hi" picks white; differing strings read the color
            // from the local inside the surrounding replaceable group.
            val color = if (label == text) {
                Color2.WHITE
            } else {
                (composer.consume(AppLocals.LocalAppDimens) as AppDimens).secondaryColor
            }
            composer.end(false)
            val modifier = Layouts.paddingWithDefaults(BaseModifier.INSTANCE, 12f, 6)

            TextComponent.render(
                text, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 24624, 0, 262120
            )
        }
        return Unit
    }

}
