/*
 * Holds two shared values, a padding and a 300 ms tween with standard easing, and the Header
 * composable. Header emits one box layout node aligned within a box scope and, inside it, a hint
 * box whose anchored content is the caller's content and whose hint shows a string resource.
 * Recomposition skips the body when neither input is known to have changed.
 */
package app.shop.ui

import app.hotel.screen.ResourceStrings
import app.snapshot.Composer
import app.snapshot.ComposerImpl
import app.snapshot.ComposerKt
import app.ui.home.AnimationSpecs
import app.ui.home.Easings
import app.ui.home.SpringSpec
import boxlayout.BoxLayouts
import boxlayout.BoxScopeImpl
import common.TextLambda
import composable.ComposableLambda
import composable.ComposableLambdas
import keys.CompositeKeys
import modifier.Alignment
import modifier.EmptyModifier
import modifier.Modifiers
import node.NodeOps

object StatusHeader {

    @JvmField
    val padding: Float = 22f

    @JvmField
    val textStyle: SpringSpec<Float> = AnimationSpecs.tween(
        durationMillis = 300,
        easing = Easings.standard,
    )

    /** Places the content in an aligned box and shows the header text in a hint popup over it. */
    @JvmStatic
    fun Header(content: ComposableLambda, composer: Composer, changed: Int) {
        val boxScope = BoxScopeImpl.INSTANCE
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1033612924)
        var dirty: Int
        // Bits 1–2 of changed describe the box scope and bits 4–5 the content; when the caller
        // left a field unset, the composer is asked, giving 4 for changed and 2 for unchanged, or
        // 32 and 16 for the content.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(boxScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changedInstance(content)) 32 else 16
        }
        // The body can be skipped only when dirty has bits 1 and 4 set and bit 0 clear, which is
        // 18 under the mask 0x13, meaning both inputs are known unchanged; otherwise it runs.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val text = ResourceStrings.getString(2131821146, composerImpl)
            val modifier = boxScope.align(EmptyModifier.INSTANCE, Alignment.headerAlignment)
            val measurePolicy = BoxLayouts.measurePolicy(Alignment.defaultAlignment, false)
            val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
            val localMap = composerImpl.currentLocalMap()
            val materialized = Modifiers.materialize(composerImpl, modifier)
            val factory = NodeOps.constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposerKt.update(NodeOps.setMeasurePolicy, composerImpl, measurePolicy)
            ComposerKt.update(NodeOps.setLocalMap, composerImpl, localMap)
            val setKeyHash = NodeOps.setCompositeKeyHash
            // The composite key hash is written only on insertion or when the remembered value
            // differs, so it is not rewritten on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                CompositeKeys.apply(keyHash, composerImpl, keyHash, setKeyHash)
            }
            ComposerKt.update(NodeOps.setModifier, composerImpl, materialized)
            HintBox.show(
                HintPositions.remember(composerImpl),
                ComposableLambdas.remember(2059851063, TextLambda(text, 2), composerImpl),
                HintBox.rememberState(composerImpl),
                null,
                null,
                false,
                false,
                false,
                content,
                composerImpl,
                ((dirty shl 21) and 0xe000000) or 0x30,
            )
            composerImpl.endNode(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            // If this group can recompose, it reruns Header with the same content and the original
            // changed flags.
            recomposeScope.block = HeaderRecompose(content, changed, 0)
        }
    }
}
