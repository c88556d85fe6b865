/*
 * Supplies the content of several composable slots as one three-argument function object that
 * takes a scope, a composer and a changed mask. Kind picks what is emitted and flag acts as the
 * selected or expanded state. Kind 0 lays out a button's content plus a dropdown arrow that turns
 * with flag, and kind 1 forwards to PanelRenderer. Kind 2 overlays upload progress on a message,
 * kind 3 builds a contact row with a selection badge and avatar, and the last branch builds a
 * withdraw button label. Every layout node follows one sequence: start a reusable node, create or
 * reuse it, apply measure policy, locals, key hash, attach hook and modifier, emit children, then
 * end it.
 */
package app.shop.ui

import background.ClickableModifiers
import brushes.Gradients
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.Message
import components.BrandColors
import components.ChatContact
import components.UploadProgress
import composables.ComposableLambda
import effects.Transforms
import fonts.FontWeights
import formatting.Formats
import graphicslayer.Color2
import graphics.Graphics
import graphics.SolidFill
import java.util.ArrayList
import kotlin.jvm.functions.Function3
import layout.Arrangements
import layout.BoxScope
import layout.Boxes
import layout.ButtonScope
import layout.CardScope
import layout.Layouts
import layout.Rows
import layout.Sizes
import measure.ContentScales
import node.NodeSetters
import resources.ResourceCache
import app.snapshot.Composer
import runtime.SlotComposer
import runtime.Updaters
import shapes.CircleShapes
import support.NodeUpdates
import support.SelectionIcons
import theme.Palette
import theme.RoundedShapes
import ui.Alignments
import ui.BaseModifier
import ui.Materializer
import util.DimensionKt
import app.graphics.PathClose
import vector.PathMoveTo
import androidx.compose.ui.graphics.vector.PathNode
import vector.VectorBuilder

/**
 * Content is cast according to kind: a ComposableLambda for 0, a PanelState for 1, a Message for
 * 2, a ChatContact for 3 and a nullable Double otherwise. Only kind 0 has a dedicated constructor.
 */
class ComposeRenderer(
    val kind: Int,
    val content: Any?,
    val flag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(content: ComposableLambda, flag: Boolean) : this(0, content, flag)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val m = BaseModifier.INSTANCE
        val sel = flag
        when (kind) {
            0 -> {
                val btnScope = p1 as ButtonScope
                val comp = p2 as SlotComposer
                val changedMask = (p3 as Number).toInt()
                // The body runs when the composer decides to execute for this mask; otherwise it
                // jumps to the end of the group and emits nothing.
                if (comp.shouldExecute(changedMask and 1, (changedMask and 17) != 16)) {
                    (content as ComposableLambda).invoke(comp, 0)
                    Layouts.spacer(comp, Sizes.size(m, ButtonMetrics.ICON_SPACING))
                    // The arrow icon is built once and cached.
                    val ic = ResourceCache.arrowDropDown ?: VectorBuilder(
                        "Filled.ArrowDropDown", 24f, 24f, 24f, 24f, 0L, 0, false, 224
                    ).also { builder ->
                        val fill = SolidFill(Color2.BLACK)
                        val path = ArrayList<Any>(32)
                        // Points are given in the vector's own units: a start at (7, 10), two
                        // relative steps of (5, 5) and (5, -5), then a close, filled solid black.
                        path.add(PathMoveTo(7f, 10f))
                        path.add(PathNode.RelativeLineTo(5f, 5f))
                        path.add(PathNode.RelativeLineTo(5f, -5f))
                        path.add(PathClose.INSTANCE)
                        VectorBuilder.addPath(builder, path, 0, fill)
                    }.build().also { ResourceCache.arrowDropDown = it }

                    // Each branch reads its string inside its own replaceable group with a
                    // distinct key, so switching flag swaps groups rather than mixing the slots of
                    // the two lookups.
                    val contentDescription2 = if (sel) {
                        comp.startReplaceableGroup(1509384391)
                        val description = ResourceCache.string(2131821164, comp)
                        comp.end(false)
                        description
                    } else {
                        comp.startReplaceableGroup(1509478662)
                        val description = ResourceCache.string(2131821168, comp)
                        comp.end(false)
                        description
                    }
                    // The same icon serves both states: flag true turns it 180 degrees, and false
                    // leaves it at 0.
                    IconComponent.render(ic, contentDescription2, Transforms.rotate(m, if (sel) 180f else 0f), 0L, comp, 0, 8)
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // The caller's mask is cut to the bits in 14, and a fixed bit set is added before
                // forwarding. Scope and composer pass through unchanged.
                PanelRenderer.INSTANCE.render(p1 as PanelScope, null, sel, content as PanelState, null, null, 0f, 0f, p2 as Composer, ((p3 as Number).toInt() and 14) or 100663296)
                return Unit
            }

            2 -> {
                val boxScope = p1 as BoxScope
                val comp = p2 as Composer
                val changedMask = (p3 as Number).toInt()
                // Adds whether the scope changed when the caller left that bit open.
                val dirty = if ((6 and changedMask) == 0) {
                    changedMask or (if ((comp as SlotComposer).changed(boxScope)) 4 else 2)
                } else {
                    changedMask
                }
                // Example: mask 16 with an unchanged scope becomes 18, and 18 and 19 is 18, so the
                // branch is skipped when the composer is skipping. Mask 0 becomes 2 and never
                // skips here.
                if ((dirty and 19) == 18) {
                    val composer = comp as SlotComposer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Nothing is emitted while flag is false. When it is true, a centered box that
                // fills the parent with translucent black shows the message's upload progress. The
                // message must then carry a non-null uploadProgress, or the !! throws.
                if (sel) {
                    val mod = ClickableModifiers.background(boxScope.matchParentSize(m), Color2.withAlpha(0.35f, Color2.BLACK), Graphics.RECTANGLE)
                    val policy = Boxes.measurePolicy(Alignments.CENTER, false)
                    val composer = comp as SlotComposer
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(comp, mod)
                    val factory = NodeSetters.CONSTRUCTOR
                    // The setters run after the node is created or reused and before its children,
                    // so the node is configured before UploadProgress emits into it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, comp, policy)
                    Updaters.set(NodeSetters.SET_LOCALS, comp, locals)
                    Updaters.setKeyHash(comp, keyHash, NodeSetters.SET_KEY_HASH)
                    Updaters.apply(comp, NodeSetters.ON_ATTACH)
                    Updaters.set(NodeSetters.SET_MODIFIER, comp, materialized)
                    val uploadProgress = (content as Message).uploadProgress!!
                    UploadProgress.render(uploadProgress, comp, 0)
                    // end(true) closes the node opened by startReusableNode.
                    composer.end(true)
                }
                return Unit
            }

            3 -> {
                val colScope = p1 as CardScope
                val comp = p2 as Composer
                val changedMask = (p3 as Number).toInt()
                // Skipping needs bit 16 set and bit 1 clear, and even then happens only when the
                // composer is skipping.
                if ((changedMask and 17) == 16) {
                    val composer = comp as SlotComposer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val centerVertically = Alignments.CENTER_VERTICALLY
                val spacing = 12f
                val rowModifier = Layouts.padding(m, spacing)
                val rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, comp, 48)
                val composer = comp as SlotComposer
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Materializer.materialize(comp, rowModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The setters and the factory are kept in locals because the nested badge box
                // below is emitted with the same ones.
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                Updaters.set(setPolicy, comp, rowPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Updaters.set(setLocals, comp, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                Updaters.setKeyHash(comp, keyHash, setKeyHash)
                val onAttach = NodeSetters.ON_ATTACH
                Updaters.apply(comp, onAttach)
                val setModifier = NodeSetters.SET_MODIFIER
                Updaters.set(setModifier, comp, materialized)

                val badgeModifier = Transforms.clip(Sizes.size(m, 24f), CircleShapes.CIRCLE)
                // Selected badges get a two-color gradient. Unselected ones repeat a single color,
                // which gives a flat fill through the same brush call.
                val bubbleBrush = if (sel) {
                    Gradients.of(listOf(Color2(Graphics.color(4279548070L)), Color2(Graphics.color(4278630100L))))
                } else {
                    Gradients.of(listOf(Color2(Graphics.color(4291941851L)), Color2(Graphics.color(4291941851L))))
                }
                val badge = ClickableModifiers.brushBackground(badgeModifier, bubbleBrush, null, 6)
                val boxPolicy = Boxes.measurePolicy(Alignments.CENTER, false)
                val boxKeyHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = Materializer.materialize(comp, badge)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setPolicy, comp, boxPolicy)
                Updaters.set(setLocals, comp, boxLocals)
                NodeUpdates.setKeyHashAndApply(boxKeyHash, comp, setKeyHash, comp, onAttach)
                Updaters.set(setModifier, comp, boxMaterialized)
                // The check icon sits in its own replaceable group so it can appear or vanish with
                // flag. end(false) closes that group, and end(true) closes the badge box.
                composer.startReplaceableGroup(-851453110)
                if (sel) {
                    IconComponent.render(SelectionIcons.check(), null, Sizes.size(m, 16f), Color2.WHITE, comp, 3504, 0)
                }
                composer.end(false)
                composer.end(true)

                Layouts.spacer(comp, Sizes.width(m, spacing))
                val chat = content as ChatContact
                val avatarSize = 48f
                val avatarModifier = Transforms.clip(Sizes.size(m, avatarSize), RoundedShapes.of(avatarSize))
                // The avatar is loaded from chat.avatar with the name as its description, cropped
                // into a 48 square and clipped by RoundedShapes.of(48).
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(chat.avatar, chat.name, avatarModifier, null, null, null, ContentScales.CROP, 0f, null, 0, false, null, comp, 1572864, 0, 4024)
                Layouts.spacer(comp, Sizes.width(m, spacing))
                TextComponent.render(chat.name, null, Graphics.color(4280232247L), DimensionKt.sp(15), null, FontWeights.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 1597824, 0, 262058)
                // Closes the row node opened at the start of this branch, after the badge,
                // spacers, avatar and name.
                composer.end(true)
                return Unit
            }

            else -> {
                val rowScope = p1 as ButtonScope
                val comp = p2 as Composer
                val changedMask = (p3 as Number).toInt()
                if ((changedMask and 17) == 16) {
                    val composer = comp as SlotComposer
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val rowShape = Sizes.fillMaxWidth(BaseModifier.INSTANCE, 1.0f)
                val composer = comp as SlotComposer
                // The muted palette color is read through the composer, so the brush choice is
                // wrapped in a replaceable group.
                composer.startReplaceableGroup(-2065308516)
                val rowBrush = if (sel) {
                    Gradients.of(listOf(Color2(BrandColors.START), Color2(BrandColors.END)))
                } else {
                    Gradients.of(listOf(Color2(Palette.muted(composer)), Color2(Palette.muted(composer))))
                }
                composer.end(false)
                val background = ClickableModifiers.brushBackground(rowShape, rowBrush, null, 6)
                val policy = Boxes.measurePolicy(Alignments.CENTER, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = Materializer.materialize(composer, background)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, policy)
                Updaters.set(NodeSetters.SET_LOCALS, composer, locals)
                Updaters.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                Updaters.apply(composer, NodeSetters.ON_ATTACH)
                Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized)
                val amount = content as Double?
                // The amount is only shown from 1.0 upwards.
                val rowText = if ((amount ?: 0.0) >= 1.0) {
                    Formats.withPrefix(arrayOf<Any>(amount!!), 1, "%.2f", "申请提现 ¥")
                } else {
                    "申请提现"
                }
                TextComponent.render(rowText, null, Color2.WHITE, DimensionKt.sp(15), null, FontWeights.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058)
                // Closes the box node, whose only child is the text.
                composer.end(true)
                return Unit
            }
        }
    }
}
