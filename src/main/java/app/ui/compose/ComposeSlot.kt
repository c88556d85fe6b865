/*
 * Builds two kinds of composable slot content, chosen by which constructor made the instance: kind
 * 0 is a full-width row with a count badge, a price, a weighted spacer and a colored button, and
 * kind 1 is a padded card column with a gradient icon box beside a title and subtitle. The fields
 * are shared between kinds, so invoke casts each one to the type its constructor stored. Each
 * branch emits its layout nodes by hand: start a reusable node, create or reuse it, set measure
 * policy, composition locals, key hash and modifier, emit children, then end the node, with ends
 * matching starts in reverse order.
 */
package app.ui.compose

import app.ui.cards.ClickAction
import app.ui.theme.AppColors
import checks.Preconditions
import composeutil.KeyHashUpdates
import draw.ClipKt
import foundation.BackgroundKt
import graphics.Colors
import graphics.LinearGradient
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.ColumnScope
import layout.CrossAxisAlignment
import layout.LayoutWeightElement
import layout.RowKt
import layout.RowScope
import layout.SizeKt
import material.BadgeKt
import app.shop.ui.ButtonDefaults
import material.ButtonKt
import app.shop.ui.IconKt
import app.shop.ui.TextKt
import node.NodeSetters
import app.snapshot.Composer
import app.snapshot.ComposerCompanion
import runtime.ComposerHelpers
import app.snapshot.ComposerImpl
import runtime.State
import shapes.RoundedCornerShapeKt
import snapshot.CartManager
import support.Outlined
import text.FontWeight
import textstyle.StyleOption
import textstyle.TextStyle
import ui.Alignments
import ui.ComposedModifierKt
import ui.ModifierCompanion
import units.RangeUtils
import units.TextUnits
import app.graphics.ImageVector

class ComposeSlot : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke: the cart constructor sets 0 and the card constructor sets 1.
     */
    @JvmField val kind: Int
    /**
     * Holds the click callback for kind 0 and the gradient color list for kind 1; invoke casts it
     * to whichever type the matching constructor stored.
     */
    @JvmField val callbackOrColors: Any?
    @JvmField val color: Long
    /**
     * Badge count state for kind 0 or icon for kind 1; the next two fields likewise hold the price
     * state or title, and the cart manager or subtitle.
     */
    @JvmField val countOrIcon: Any?
    @JvmField val priceOrTitle: Any?
    @JvmField val cartOrSubtitle: Any?

    constructor(color: Long, badgeCountState: State<*>, priceState: State<*>, cart: CartManager, onAction: Function1<*, *>) {
        // In the cart row, color becomes the button color, and the count and price states are read
        // again on every composition of invoke.
        kind = 0
        callbackOrColors = onAction
        this.color = color
        countOrIcon = badgeCountState
        priceOrTitle = priceState
        cartOrSubtitle = cart
    }

    constructor(colors: List<*>, icon: ImageVector, title: String, subtitle: String, color: Long) {
        // In the card, color is applied to the subtitle text only; the title takes its color from
        // the theme.
        kind = 1
        callbackOrColors = colors
        countOrIcon = icon
        priceOrTitle = title
        cartOrSubtitle = subtitle
        this.color = color
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Modifier root that every modifier chain in both branches starts from.
        val base = ModifierCompanion.INSTANCE
        return when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Returning early before any node is started means no matching end call is owed.
                if ((flags and 0x11) == 16) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Row fills the full width with 16 of horizontal padding.
                val rowModifier = CrossAxisAlignment.horizontalPadding(SizeKt.fillMaxWidth(base, 1.0f), 16f, 0.0f, 2)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
                // Key hash is captured before the node starts; below it is compared with the
                // remembered value and written only on insert or change.
                val keyHash = ComposerHelpers.currentKeyHash(composer)
                val impl = composer as ComposerImpl
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                val factory = NodeSetters.constructor
                // Node sequence: startReusableNode, then createNode when inserting for the first
                // time or useNode when recomposing; the impl.end(true) at the end of this branch
                // closes this node.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                ComposerHelpers.set(NodeSetters.setCompositionLocalMap, composer, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // Pushing the key hash only when it is new or differs from the stored one avoids
                // redundant writes on recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, impl, keyHash, setKeyHash)
                }
                ComposerHelpers.set(NodeSetters.setModifier, composer, materialized)
                // Badge content is a remembered lambda wrapping BadgeContent kind 1 over the count
                // state, which in turn nests kind 0 to draw the number.
                val badge = ComposableLambdas.rememberComposableLambda(
                    -1703049530, BadgeContent(countOrIcon as State<*>, 1), composer
                )
                BadgeKt.badgedBox(390, composer, badge, null)
                CrossAxisAlignment.spacer(composer, SizeKt.width(base, 12f))
                // The price value is divided by 100 with integer division before the yen sign is
                // added, so 1999 becomes 19.
                TextKt.text(
                    Outlined.prefix(((priceOrTitle as State<*>).value as Number).toInt() / 100, "\u00a5"), null,
                    Colors.white, 0L, null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196992, 0, 131034
                )
                // weight must be positive
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // With fill set, the weighted spacer takes the remaining row width and pushes the
                // button to the end of the row.
                CrossAxisAlignment.spacer(
                    composer, LayoutWeightElement(RangeUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true)
                )
                // This replace group around the remembered click action must be closed by
                // end(false) before the button is emitted.
                impl.startReplaceGroup(357894310)
                val callback = callbackOrColors as Function1<*, *>
                val callbackChanged = impl.changed(callback)
                var remembered = impl.rememberedValue()
                // The ClickAction is rebuilt only when the callback instance changed or nothing
                // was remembered yet; otherwise the same instance is reused across recompositions,
                // so the button gets a stable onClick.
                if (callbackChanged || remembered === ComposerCompanion.empty) {
                    remembered = ClickAction(callback, 5, cartOrSubtitle as CartManager)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<*>
                impl.end(false)
                ButtonKt.button(
                    onClick, null, false, null, ButtonDefaults.buttonColors(color, 0L, 0L, 0L, composer, 14),
                    null, null, null, null, ComposeSlotLambdas.buttonLabel, composer, 805306368, 494
                )
                // Closes the row node opened by startReusableNode.
                impl.end(true)
                Unit
            }
            else -> {
                // Runs for kind 1 and for any other kind value except 0.
                p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skippingComposer = composer as ComposerImpl
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                // One text style shared by title and subtitle; size, weight and color are passed
                // separately on each call.
                val textStyle = TextStyle(0L, 0L, null, null, 0L, null, null, 0, 0L, StyleOption(), 16252927)
                // Card column gets 14 padding, with children spaced 10 apart and aligned to the
                // start.
                val cardModifier = CrossAxisAlignment.padding(base, 14f)
                val spacing = Arrangement.spacedBy(10f)
                val start = Alignments.start
                val columnPolicy = ColumnKt.columnMeasurePolicy(spacing, start, composer, 6)
                val impl = composer as ComposerImpl
                // Unlike kind 0, this branch reads the compound key hash directly and hands it to
                // the helper instead of comparing it with a remembered value.
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ComposedModifierKt.materializeModifier(composer, cardModifier)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposerHelpers.set(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = NodeSetters.setCompositionLocalMap
                ComposerHelpers.set(setLocalMap, composer, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                ComposerHelpers.setCompositeKeyHash(composer, keyHash, setKeyHash)
                // The on-reuse callback is applied to the outer node here; the inner nodes pass it
                // to applyKeyHash along with their own key hashes.
                val onReuse = NodeSetters.applyOnDeferredReuse
                ComposerHelpers.applyCallback(composer, onReuse)
                val setModifier = NodeSetters.setModifier
                ComposerHelpers.set(setModifier, composer, materialized)

                // Gradient icon box
                val iconBoxModifier = BackgroundKt.background(
                    ClipKt.clip(SizeKt.size(base, 34f), RoundedCornerShapeKt.roundedCornerShape(9)),
                    LinearGradient(callbackOrColors as List<*>, null, 0L, 9187343241974906880L, 0), null, 6
                )
                // Centers the icon inside the box.
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.center, false)
                val boxKeyHash = impl.compoundKeyHash.hashCode()
                val boxLocalMap = impl.currentCompositionLocalMap()
                val boxMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxModifier)
                // This nested node is closed by the end(true) right after the icon, so the text
                // column that follows is a sibling of the box, not its child.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(setMeasurePolicy, composer, boxPolicy)
                ComposerHelpers.set(setLocalMap, composer, boxLocalMap)
                Outlined.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, onReuse)
                ComposerHelpers.set(setModifier, composer, boxMaterialized)
                val white = Colors.white
                val iconModifier = SizeKt.size(base, 15f)
                IconKt.icon(countOrIcon as ImageVector, null, iconModifier, white, composer, 3504, 0)
                impl.end(true)

                // Title and subtitle column
                val textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(1f), start, composer, 6)
                val textKeyHash = impl.compoundKeyHash.hashCode()
                val textLocalMap = impl.currentCompositionLocalMap()
                val textMaterialized = ComposedModifierKt.materializeModifier(composer, base)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerHelpers.set(setMeasurePolicy, composer, textPolicy)
                ComposerHelpers.set(setLocalMap, composer, textLocalMap)
                Outlined.applyKeyHash(textKeyHash, composer, setKeyHash, composer, onReuse)
                ComposerHelpers.set(setModifier, composer, textMaterialized)
                val titleSize = TextUnits.sp(14)
                val bold = FontWeight.bold
                // Title color comes from the theme, while the subtitle uses the constructor's
                // color.
                val titleColor = AppColors.textPrimary(composer)
                TextKt.styledText(
                    priceOrTitle as String, null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 1597440, 0, 130986
                )
                val subtitleSize = TextUnits.sp(11)
                TextKt.styledText(
                    cartOrSubtitle as String, null, color, subtitleSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 24576, 0, 131050
                )
                // These two ends close, in order, the text column and then the outer card column.
                impl.end(true)
                impl.end(true)
                Unit
            }
        }
    }
}
