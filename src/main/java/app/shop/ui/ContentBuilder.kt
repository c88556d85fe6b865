/*
 * Acts as one composable body chosen by index, casting payload to the type that body expects.
 * Cases 0 and 1 emit a layout node by hand: start a reusable node, create or reuse it, then set
 * the measure policy, locals, key hash and modifier, compose the children and close the group.
 * Cases 2 to 8 first try to skip, then delegate to a view helper. Click and semantics lambdas are
 * remembered in the composer and rebuilt only when their input changes.
 */
package app.shop.ui

import app.activity.ResultLauncher
import app.components.ButtonLabels
import app.components.LaunchLambda
import app.components.PanelState
import app.content.PanelContent
import app.font.FontWeights
import app.glyphs.RoleIcons
import app.holders.ContentSlot
import app.hotel.screen.ResourceStrings
import app.icons.FileIcons
import app.lambdas.ComposableLambda
import app.layout.Arrangements
import app.layout.BoxKt
import app.layout.Paddings
import app.layout.RowPolicies
import app.layout.RowScopeInstance
import app.layout.SizeKt
import app.modifier.Alignment
import app.modifier.ComposedModifiers
import app.modifier.EmptyModifier
import app.modifier.Modifier
import app.node.NodeOps
import app.nodes.NodeHelpers
import app.screens.ActionButtonKt
import app.ui3.RfqScreenKt
import app.ui3.SecretSessionUiKt
import app.semantics.SemanticsModifiers
import app.snapshot.Composer
import app.snapshot.ComposerImpl
import app.snapshot.NodeUpdater
import app.snapshot.Slots
import app.ui.theme.AppColors
import app.util.DimensionKt
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.SecretSession
import com.belleno.app.data.model.ShopOrgData
import com.belleno.app.data.model.ShopRFQData
import graphicslayer.Color2
import graphicslayer.ColorKt

/** Composable content selected by [index], built around [payload]. */
class ContentBuilder(
    val index: Int,
    val payload: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * The cast of payload in each branch fails with a ClassCastException if the caller pairs an
     * index with the wrong payload type. Indices above 7 all fall to the role-label branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // rememberedValue returns this sentinel when the slot holds nothing yet, so comparing
        // against it by identity detects the first composition.
        val empty = Slots.empty
        val emptyModifier = EmptyModifier.INSTANCE
        when (index) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // When shouldExecute is false, the whole body is skipped with skipToGroupEnd, and
                // no node or child is touched.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This text is both the source of the semantics block and the key that decides
                    // whether that block must be rebuilt.
                    val text = ResourceStrings.stringResource(2131821180, composerImpl)
                    val slot = payload as ContentSlot
                    val start = ListItemInsets.start
                    val end = ListItemInsets.end
                    // Horizontal padding comes from ListItemInsets on both sides, with zero top
                    // padding, applied to the slot's own modifier.
                    val padded = SizeKt.paddingEdges(slot.modifier as Modifier, start, 0f, end, 10)
                    val textChanged = composerImpl.changed(text)
                    var semanticsBlock = composerImpl.rememberedValue()
                    // Rebuilding only on a text change or an empty slot means recompositions with
                    // the same text reuse the same StringLambda instance.
                    if (textChanged || semanticsBlock === empty) {
                        semanticsBlock = StringLambda(text, 6)
                        composerImpl.updateRememberedValue(semanticsBlock)
                    }
                    // The semantics modifier is chained after the padding, so it joins the padded
                    // chain rather than replacing it.
                    val modifier = padded.then(
                        SemanticsModifiers.semantics(emptyModifier, false, semanticsBlock as Function1<*, *>)
                    )
                    // The children are laid out as a box aligned to the top start.
                    val measurePolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, true)
                    // This hash is compared with the remembered value below, so it must be read
                    // before the node is started.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    val materialized = ComposedModifiers.materialize(composerImpl, modifier)
                    val factory = NodeOps.create
                    // startReusableNode, then createNode or useNode, must come before the
                    // NodeUpdater.set calls, because those calls write to the node just opened.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, composerImpl, measurePolicy)
                    NodeUpdater.set(NodeOps.setLocals, composerImpl, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the stored
                    // one, which avoids a write on every recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    // The modifier is set last, after measure policy, locals and key hash, and
                    // before the children are composed.
                    NodeUpdater.set(NodeOps.setModifier, composerImpl, materialized)
                    (slot.content as ComposableLambda).invoke(composerImpl, 0)
                    // endGroup(true) closes the node group opened by startReusableNode; the two
                    // must stay paired.
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Children are laid out in a row, centred horizontally and vertically.
                    val arrangement = Arrangements.center
                    val alignment = Alignment.centerVertically
                    val slot = payload as RowSlot
                    val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 54)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentLocals()
                    // The row carries no modifier of its own, so the empty modifier is
                    // materialized.
                    val materialized = ComposedModifiers.materialize(composerImpl, emptyModifier)
                    val factory = NodeOps.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(NodeOps.setMeasurePolicy, composerImpl, measurePolicy)
                    NodeUpdater.set(NodeOps.setLocals, composerImpl, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(NodeOps.setModifier, composerImpl, materialized)
                    // Row content receives the shared RowScopeInstance as its receiver.
                    slot.content.invoke(RowScopeInstance.INSTANCE, composerImpl, 6)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                // The skip guard used from here on: only when the two low bits of changed equal 2
                // and the composer reports canSkip does the body end early. Otherwise it always
                // recomposes.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The whole body is delegated to PanelContent with the payload as its PanelState.
                PanelContent.render(payload as PanelState, composer, 0)
            }
            3 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val composerImpl = composer as ComposerImpl
                // A replace group with a fixed key wraps only the remembered click lambda and is
                // closed before the button call. This gives the lambda a stable slot.
                composerImpl.startReplaceGroup(491313125)
                val snackbarMessage = payload as Function1<*, *>
                // Payload is the function the click lambda wraps; the lambda is rebuilt only when
                // the composer reports it changed or nothing is remembered yet.
                val messageChanged = composerImpl.changed(snackbarMessage)
                var onClick = composerImpl.rememberedValue()
                if (messageChanged || onClick === empty) {
                    onClick = ClickLambda(3, snackbarMessage)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onButtonClick = onClick as Function0<*>
                composerImpl.endGroup(false)
                // Only the click handler and the label content are supplied; every other parameter
                // is passed as null or false.
                ButtonViews.textButton(
                    onButtonClick, null, false, null, null, null, null, null, null,
                    ButtonLabels.content, composerImpl, 805306368, 510,
                )
            }
            4 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val icon = FileIcons.icon()
                // Both gradient stops use the same accent colour, so the button's gradient is
                // uniform.
                val colors = listOf(Color2(AppColors.accent(composer)), Color2(AppColors.accent(composer)))
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-582825135)
                val launcher = payload as ResultLauncher
                // The launcher is checked with changedInstance, and the LaunchLambda is rebuilt
                // only when that check is true or the slot is empty.
                val launcherChanged = composerImpl.changedInstance(launcher)
                var onClick = composerImpl.rememberedValue()
                if (launcherChanged || onClick === empty) {
                    onClick = LaunchLambda(launcher, 3)
                    composerImpl.updateRememberedValue(onClick)
                }
                val onButtonClick = onClick as Function0<*>
                composerImpl.endGroup(false)
                // The label is a fixed literal, and the icon and colour list come from above.
                ActionButtonKt.gradientButton(48, onButtonClick, composerImpl, "\u6587\u4ef6", colors, icon)
            }
            5 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val icon = RoleIcons.icon()
                // The tint depends only on an exact, case-sensitive match of the role against
                // "admin". Every other role, including null-free values like "owner", gets the
                // second colour.
                val tint = ColorKt.colorOf(if ((payload as GroupMember).role == "admin") 4282090230L else 4288455599L)
                // The icon is drawn at 18 by 18 with no content description.
                IconViews.show(icon, null, SizeKt.size(emptyModifier, 18f), tint, composer, 432, 0)
            }
            6 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (payload as ArrayList<*>).forEachIndexed { position, item ->
                    val session = item as SecretSession
                    val composerImpl = composer as ComposerImpl
                    // Only the conditional divider sits inside the per-item group, so the branch
                    // does not shift the slots of the row. With three sessions the output is row,
                    // divider, row, divider, row.
                    composerImpl.startReplaceGroup(-246321242)
                    // separator before every session but the first
                    if (position > 0) {
                        SecretSessionUiKt.sessionDivider(0, composerImpl)
                    }
                    composerImpl.endGroup(false)
                    // Each row is emitted after its group closes, whether or not a divider was
                    // drawn.
                    SecretSessionUiKt.sessionRow(session, composerImpl, 0)
                }
            }
            7 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The label text and its colour are both derived from the request's status, drawn
                // at 11 sp with 8 by 2 padding.
                val request = payload as ShopRFQData
                TextViews.text(
                    RfqScreenKt.statusLabel(request.status),
                    Paddings.paddingSymmetric(emptyModifier, 8f, 2f),
                    RfqScreenKt.statusColor(request.status),
                    DimensionKt.sp(11),
                    null, FontWeights.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1597488, 0, 262056,
                )
            }
            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A null myRole and any unlisted role key both fall back to the same default
                // label. For example, "buyer" gets its own label, while "guest" and null get the
                // default.
                val myRole = (payload as ShopOrgData).myRole
                val brush = RfqScreenKt.neutralBrush
                val text2 = if (myRole != null) {
                    when (myRole) {
                        "viewer" -> "\u67e5\u8be2\u5458"
                        "buyer" -> "\u91c7\u8d2d\u5458"
                        "finance" -> "\u8d22\u52a1"
                        "owner" -> "\u8d1f\u8d23\u4eba"
                        "admin" -> "\u7ba1\u7406\u5458"
                        else -> "\u6210\u5458"
                    }
                } else {
                    "\u6210\u5458"
                }
                // Styled like the status label above, but always in the neutral colour.
                TextViews.text(
                    text2,
                    Paddings.paddingSymmetric(emptyModifier, 8f, 2f),
                    RfqScreenKt.neutralColor,
                    DimensionKt.sp(11),
                    null, FontWeights.labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1597872, 0, 262056,
                )
            }
        }
    }
}
