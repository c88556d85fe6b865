/*
 * Builds Compose UI for one composable-lambda class whose invoke method picks a body by kind and
 * takes that body's inputs from three untyped fields, each cast to the type that branch needs.
 * Every branch first reads the changed flags and may skip its whole group; otherwise it emits
 * layout nodes in a fixed order: start a reusable node, create or reuse it, apply measure policy,
 * locals, key hash and modifier, add children, then close it. Click handlers are kept in the
 * composer's remembered slots inside replace groups and are rebuilt only when the inputs each
 * group checks change. Kinds 11, 14 and 15 call private helpers, and any kind outside 0 to 15
 * draws the image pager.
 */
package app.shop.ui

import actions.DismissAndRun
import actions.LaunchAction
import android.content.Context
import callbacks.ConfirmAction
import checks.Checks
import coil.compose.SingletonAsyncImageKt
import collections.IntCursor
import collections.ListHelpers
import com.belleno.app.data.model.SecretSession
import composable.ComposableLambdas
import composable.LambdaImpl
import content.TextLambda
import core.UnitValue
import draw.Clips
import fn.Callback
import fn.Lambda0
import fn.Lambda2
import font.Weight
import foundation.BaseModifiers
import foundation.ScrollPosition
import gesture.SheetState
import graphics.ColorValue
import graphics.Shapes
import handlers.MeasureBlock
import handlers.ModifierFactory
import helpers.ComposeNodes
import helpers.IconSource
import icons.CameraIcons
import keyhash.KeyHashWriter
import launch.ResultLauncher
import layout.Arrangements
import layout.BoxScopeImpl
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.FillModifiers
import layout.IntrinsicSizeMode
import layout.PaddingModifiers
import layout.RowPolicies
import layout.SizeModifiers
import layout.WeightElement
import material.ContentProviders
import measure.LayoutHost
import measure.ScaleModes
import node.NodeSetters
import platform.Inspectors
import ranges.IntSpan
import ranges.IntSpanIterator
import runtime.IntHolder
import runtime.IntHolderImpl
import runtime.NodeUpdater
import runtime.SlotDefaults
import app.snapshot.StateHolder
import runtime.UiComposer
import runtime.UiComposerImpl
import screens.ActionTiles
import screens.ClickWrapper
import screens.ConfirmLabels
import screens.DatePickerStyle
import screens.DialogLabels
import screens.DialogRequest
import screens.DismissAction
import screens.EntryLabels
import screens.Palette
import screens.PickerLabels
import screens.SelectIndexAction
import screens.SessionAction
import screens.SessionList
import shape.CornerShapes
import style.TextAlignment
import app.ui.theme.AppColors
import tokens.TopBarTokens
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import ui.UiModifier
import units.Ranges
import units.TextUnits
import viewmodel.EntryViewModel

/** Composable lambda bodies, chosen by [kind]. */
class PageContent : Lambda2 {
    /**
     * Picks the branch of invoke: 0 to 15 each have their own branch, and any other value, such as
     * 16 or -1, draws the image pager. Each constructor sets it once and nothing changes it
     * afterwards.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of extra, handler and payload depends on kind, and each branch casts them to the
     * types it needs. A constructor call must pass values that fit its kind's branch, or invoke
     * throws ClassCastException when that branch runs.
     */
    @JvmField
    val extra: Any?

    @JvmField
    val handler: Any?

    @JvmField
    val payload: Any?

    constructor(extra: Lambda2?, handler: Lambda2?, payload: LambdaImpl?) {
        // Kind 3: extra and handler are optional side lambdas and payload is the content. The kind
        // 3 branch uses the two side lambdas only to decide which side gets an inset, and invokes
        // only payload.
        kind = 3
        this.extra = extra
        this.handler = handler
        this.payload = payload
    }

    // Title bar with a round back button, the title and optional trailing content.
    private fun titleBar(composerArg: Any?, changedArg: Any?): Any? {
        // Callers pass the composer and changed flags as Any?, so both are cast here; a wrong type
        // throws before anything is emitted.
        val composer = composerArg as UiComposer
        // When the low two bits of changedArg equal 2 and the composer reports skipping, the whole
        // group is skipped, so the bar keeps what the last composition emitted.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val base = EmptyModifier.INSTANCE
            // Full width, then status-bar padding, so the bar's content starts below the system
            // status bar.
            val barModifier = PaddingModifiers.statusBarsPadding(SizeModifiers.fillMaxWidth(base, 1.0f))
            // Outer column that holds only the bar row below; its children stack from the
            // top-start corner.
            val columnPolicy = ColumnPolicies.forColumn(Arrangements.TOP, Alignments.START, composer, 0)
            val impl = composer as UiComposerImpl
            // The key hash, current locals and materialized modifier are all read before the node
            // is started, then applied to it right after it exists.
            val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
            val locals = impl.currentLocals()
            val materialized = Modifiers.materialize(composer, barModifier)
            val factory = NodeSetters.CONSTRUCTOR
            // On first composition (inserting) a new node is built with the factory; later
            // compositions reuse the node already in this slot. The setters below act on that
            // node, so they must come after this step.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeSetters.SET_MEASURE_POLICY
            NodeUpdater.set(setPolicy, composer, columnPolicy)
            val setLocals = NodeSetters.SET_LOCALS
            NodeUpdater.set(setLocals, composer, locals)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            NodeUpdater.setKeyHash(composer, hashCode, setKeyHash)
            val initNode = NodeSetters.INIT
            NodeUpdater.initNode(composer, initNode)
            val setModifier = NodeSetters.SET_MODIFIER
            NodeUpdater.set(setModifier, composer, materialized)
            // The bar row is full width and fixed at 44 high, whatever the title length.
            val rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 44f)
            val centerVertically = Alignments.CENTER_VERTICALLY
            // Row children are laid out from the start edge and centered vertically inside the 44
            // height.
            val rowPolicy = RowPolicies.forRow(Arrangements.START, centerVertically, composer, 48)
            val rowHash = java.lang.Long.hashCode(impl.compoundKeyHash)
            val rowLocals = impl.currentLocals()
            val rowMaterialized = Modifiers.materialize(composer, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy)
            NodeUpdater.set(setLocals, composer, rowLocals)
            ComposeNodes.updateKeyHash(rowHash, composer, setKeyHash, composer, initNode)
            NodeUpdater.set(setModifier, composer, rowMaterialized)
            // Both side boxes are 52 wide, so the weighted title between them stays centered
            // whether or not trailing content exists. For example, on a 360-wide bar the title
            // gets 360 - 52 - 52 = 256.
            val sideWidth = 52f
            val leadingModifier = SizeModifiers.width(base, sideWidth)
            val center = Alignments.CENTER
            // The leading box centers its child, the round back button.
            val leadingPolicy = Boxes.measurePolicy(center, false)
            val leadingHash = java.lang.Long.hashCode(impl.compoundKeyHash)
            val leadingLocals = impl.currentLocals()
            val leadingMaterialized = Modifiers.materialize(composer, leadingModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(setPolicy, composer, leadingPolicy)
            NodeUpdater.set(setLocals, composer, leadingLocals)
            ComposeNodes.updateKeyHash(leadingHash, composer, setKeyHash, composer, initNode)
            NodeUpdater.set(setModifier, composer, leadingMaterialized)
            // A 36 by 36 area clipped to a circle, so the tinted background and the click ripple
            // are both round.
            val circle = Clips.clip(SizeModifiers.size(base, 36f), CornerShapes.CIRCLE)
            val accent = Palette.ACCENT
            // Accent color at 0.1 alpha fills the circle. Clicks run handler cast to Lambda0, and
            // a null handler is passed through as is.
            val backButton = BaseModifiers.clickable(
                BaseModifiers.background(circle, ColorValue.withAlpha(0.1f, accent), Shapes.RECTANGLE),
                false,
                null,
                handler as Lambda0?,
                15,
            )
            val buttonPolicy = Boxes.measurePolicy(center, false)
            val buttonHash = java.lang.Long.hashCode(impl.compoundKeyHash)
            val buttonLocals = impl.currentLocals()
            val buttonMaterialized = Modifiers.materialize(composer, backButton)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(setPolicy, composer, buttonPolicy)
            NodeUpdater.set(setLocals, composer, buttonLocals)
            ComposeNodes.updateKeyHash(buttonHash, composer, setKeyHash, composer, initNode)
            NodeUpdater.set(setModifier, composer, buttonMaterialized)
            // The 18-size icon is drawn in the full accent color inside the 36-size button, so the
            // tint is stronger than the faint background.
            IconView.draw(IconSource.icon(), null, SizeModifiers.size(base, 18f), accent, composer, 3504, 0)
            // Closes the button box and then the leading box, in reverse order of how they were
            // started.
            impl.end(true)
            impl.end(true)
            // The title is 17 sp, bold and in the theme's primary text color.
            val titleSize = TextUnits.sp(17)
            val titleWeight = Weight.BOLD
            val titleColor = AppColors.primaryText(composer)
            if (!(1.0f > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set gives the title all row width left after the two 52-wide side
            // boxes.
            val titleModifier = WeightElement(Ranges.coerceAtMost(1.0f, Float.MAX_VALUE), true)
            val titleAlign = TextAlignment(3)
            // payload is the title text, cast to String and passed through even when null. The
            // label is drawn with the alignment built above.
            Label.show(
                payload as String?, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, titleAlign, 0L, 2,
                false, 1, 0, null, null, composer, 1597440, 24960, 240552,
            )
            // The trailing box has the same 52 width as the leading box. That box is always
            // emitted, even when there is no trailing content, so the title stays centered.
            val trailingModifier = SizeModifiers.width(base, sideWidth)
            val trailingPolicy = Boxes.measurePolicy(center, false)
            val trailingHash = java.lang.Long.hashCode(impl.compoundKeyHash)
            val trailingLocals = impl.currentLocals()
            val trailingMaterialized = Modifiers.materialize(composer, trailingModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(setPolicy, composer, trailingPolicy)
            NodeUpdater.set(setLocals, composer, trailingLocals)
            ComposeNodes.updateKeyHash(trailingHash, composer, setKeyHash, composer, initNode)
            NodeUpdater.set(setModifier, composer, trailingMaterialized)
            // A replace group wraps the optional trailing content, so switching extra between null
            // and a lambda changes only what this group holds.
            impl.startReplaceGroup(622272698)
            val trailingContent = extra as Lambda2?
            if (trailingContent != null) {
                // The trailing lambda is called with changed flags 0, so it gets no hint that its
                // inputs are unchanged.
                trailingContent.invoke(composer, 0)
            }
            androidx.media3.extractor.b_2.t(impl, false, true, true, true)
        }
        return UnitValue.INSTANCE
    }

    // One row per secret session, separated by dividers.
    private fun sessionList(composerArg: Any?, changedArg: Any?): Any? {
        // Same skip rule as titleBar: bits equal to 2 plus a skipping composer leave all rows as
        // last composed.
        val composer = composerArg as UiComposer
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            // payload must be an ArrayList of sessions, or this cast throws. An empty list emits
            // no rows and no dividers.
            val iterator = (payload as ArrayList<*>).iterator()
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                // index is the position of the current item, and nextIndex is stored back at the
                // end of each pass.
                val nextIndex = index + 1
                // index can go negative only after Int overflow. On that path
                // ListHelpers.throwIndexOverflow is called, followed by a NullPointerException.
                if (index < 0) {
                    ListHelpers.throwIndexOverflow()
                    throw NullPointerException()
                }
                // Items are cast to nullable SecretSession, so null entries reach the row and the
                // action keys as null.
                val session = item as SecretSession?
                val impl = composer as UiComposerImpl
                // The divider is drawn only before rows after the first, so 3 sessions give 2
                // dividers. The group is still opened for the first row, which keeps the group
                // layout the same for every item.
                impl.startReplaceGroup(-246359610)
                if (index > 0) {
                    SessionList.divider(0, impl)
                }
                impl.end(false)
                // The open action is rebuilt when the session or the handler callback changes.
                // Otherwise the lambda kept from the last composition is reused.
                impl.startReplaceGroup(-1374690507)
                val sessionChanged = impl.changed(session)
                val onOpen = handler as Callback?
                val openChanged = sessionChanged or impl.changed(onOpen)
                var open = impl.rememberedValue()
                val empty = SlotDefaults.EMPTY
                // The EMPTY check catches the first composition, when the slot holds no lambda
                // yet.
                if (openChanged || open === empty) {
                    // SessionAction with tag 16 binds this session to the open callback.
                    open = SessionAction(session, 16, onOpen)
                    impl.updateRememberedValue(open)
                }
                val openAction = open as Lambda0
                impl.end(false)
                // The long-press action checks only the session. A new extra holder alone keeps
                // the lambda built with the earlier holder.
                impl.startReplaceGroup(-1374675717)
                val sessionChangedAgain = impl.changed(session)
                var longPress = impl.rememberedValue()
                if (sessionChangedAgain || longPress === empty) {
                    // Tag 17 pairs the session with the extra StateHolder, not with a callback.
                    longPress = SessionAction(session, 17, extra as StateHolder?)
                    impl.updateRememberedValue(longPress)
                }
                val longPressAction = longPress as Lambda0
                impl.end(false)
                // Each row gets its session and the two cached actions.
                SessionList.sessionRow(session, openAction, longPressAction, impl, 0)
                index = nextIndex
            }
        }
        return UnitValue.INSTANCE
    }

    // Confirm button of a dialog.
    private fun confirmButton(composerArg: Any?, changedArg: Any?): Any? {
        // Dialog confirm slot: same skip rule on the low two changed bits.
        val composer = composerArg as UiComposer
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val impl = composer as UiComposerImpl
            // Only payload, the confirm callback, is checked. The handler and extra holders are
            // captured when the action is built and are kept as long as payload stays the same.
            impl.startReplaceGroup(1008755720)
            val onConfirm = payload as Lambda0?
            val confirmChanged = impl.changed(onConfirm)
            var action = impl.rememberedValue()
            if (confirmChanged || action === SlotDefaults.EMPTY) {
                // ConfirmAction with tag 3 combines the callback with both StateHolders.
                action = ConfirmAction(onConfirm, handler as StateHolder?, extra as StateHolder?, 3)
                impl.updateRememberedValue(action)
            }
            val onClick = action as Lambda0
            impl.end(false)
            // A text button with the fixed ConfirmLabels content runs the cached action on click.
            Buttons.textButton(onClick, null, false, null, null, null, null, null, null, ConfirmLabels.LABEL, impl, 805306368, 510)
        }
        return UnitValue.INSTANCE
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Shared constants and the three fields are read once here and used by every branch below.
        val rectangle = Shapes.RECTANGLE
        val base = EmptyModifier.INSTANCE
        val empty = SlotDefaults.EMPTY
        val done = UnitValue.INSTANCE
        val handlerValue = handler
        val extraValue = extra
        val payloadValue = payload
        // Each numbered branch casts the fields in its own way. Values outside 0 to 15 fall to
        // else.
        when (kind) {
            // Kind 0: a column whose weighted top box holds the payload content, followed by a
            // bottom box that holds slot content styled with the top-bar color and typography.
            0 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val impl = composer as UiComposerImpl
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2. When it returns false, the group is skipped.
                if (impl.shouldExecute(changed and 1, shouldCompose)) {
                    // SpaceBetween with a weighted first child pushes the bottom box to the
                    // column's end.
                    val columnPolicy = ColumnPolicies.forColumn(Arrangements.SPACE_BETWEEN, Alignments.START, impl, 6)
                    val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val locals = impl.currentLocals()
                    val materialized = Modifiers.materialize(impl, base)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Same node sequence as above: create on insert, otherwise reuse, then set
                    // policy, locals, key hash and modifier.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = NodeSetters.SET_MEASURE_POLICY
                    NodeUpdater.set(setPolicy, impl, columnPolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    NodeUpdater.set(setLocals, impl, locals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || !kotlin.jvm.internal.l_2.b(impl.rememberedValue(), hashCode)) {
                        KeyHashWriter.write(hashCode, impl, hashCode, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    NodeUpdater.set(setModifier, impl, materialized)
                    val columnScope = ColumnScopeImpl.INSTANCE
                    // Weight 1 gives the content box the column height left after the bottom box
                    // has been measured.
                    val weighted = columnScope.weight(base, 1.0f, false)
                    val topStart = Alignments.TOP_START
                    val contentPolicy = Boxes.measurePolicy(topStart, false)
                    val contentHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val contentLocals = impl.currentLocals()
                    val contentMaterialized = Modifiers.materialize(impl, weighted)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(setPolicy, impl, contentPolicy)
                    NodeUpdater.set(setLocals, impl, contentLocals)
                    if (impl.inserting || !kotlin.jvm.internal.l_2.b(impl.rememberedValue(), contentHash)) {
                        KeyHashWriter.write(contentHash, impl, contentHash, setKeyHash)
                    }
                    NodeUpdater.set(setModifier, impl, contentMaterialized)
                    (payloadValue as LambdaImpl).invoke(columnScope, impl, 6)
                    // Closes the content box before the bottom box is started as its sibling.
                    impl.end(true)
                    val bottomModifier =
                        PaddingModifiers.paddingValues(columnScope.align(base, Alignments.END), BarPadding.VALUES)
                    val bottomPolicy = Boxes.measurePolicy(topStart, false)
                    val bottomHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val bottomLocals = impl.currentLocals()
                    val bottomMaterialized = Modifiers.materialize(impl, bottomModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(setPolicy, impl, bottomPolicy)
                    NodeUpdater.set(setLocals, impl, bottomLocals)
                    if (impl.inserting || !kotlin.jvm.internal.l_2.b(impl.rememberedValue(), bottomHash)) {
                        KeyHashWriter.write(bottomHash, impl, bottomHash, setKeyHash)
                    }
                    NodeUpdater.set(setModifier, impl, bottomMaterialized)
                    // Color and typography come from TopBarTokens and are resolved through the
                    // composer for the current theme.
                    val contentColor = ColorTokens.resolve(TopBarTokens.COLOR, impl)
                    val textStyle = TypographyTokens.resolve(TopBarTokens.TYPOGRAPHY, impl)
                    val slot = handlerValue as LambdaImpl?
                    val trailing = extraValue as Lambda2?
                    ContentProviders.provideColorAndStyle(
                        contentColor,
                        textStyle,
                        ComposableLambdas.remember(-1103927529, SlotLambda(trailing, slot, 3), impl),
                        impl,
                        384,
                    )
                    // Closes the bottom box and then the column.
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            // Kind 1: the picker body. payload is the picker state and extra holds the colors;
            // handler is the formatter.
            1 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, shouldCompose)) {
                    val picker = PickerContent.INSTANCE
                    val state = payloadValue as PickerState
                    // selection is a nullable Long and is passed on to the picker as is.
                    val selection: Long? = state.selection()
                    val mode = state.displayMode()
                    val modifier = PaddingModifiers.paddingValues(base, PickerDefaults.CONTENT_PADDING)
                    // extra must be PickerColors. Only its containerColor is used here.
                    val containerColor = (extraValue as PickerColors).containerColor
                    // The content padding comes from PickerDefaults, and the formatter may be
                    // null.
                    picker.render(selection, mode, handlerValue as PickerFormatter?, modifier, containerColor, impl, 199680)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            // Kind 2: a scrolling column whose base modifier comes from handler.
            2 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, shouldCompose)) {
                    val verticalPadding = SheetDimensions.VERTICAL_PADDING
                    // Vertical padding from SheetDimensions is added to the handler modifier.
                    // Horizontal padding is 0.
                    val padded = PaddingModifiers.symmetricPadding(handlerValue as UiModifier?, 0.0f, verticalPadding, 1)
                    val intrinsicSize = IntrinsicSizeMode.Min
                    // Min intrinsic height is applied before verticalScroll, whose position is
                    // held in the extra ScrollPosition.
                    val scrolled = BaseModifiers.verticalScroll(
                        PaddingModifiers.minIntrinsicHeight(padded),
                        extraValue as ScrollPosition?,
                    )
                    val columnPolicy = ColumnPolicies.forColumn(Arrangements.TOP, Alignments.START, impl, 0)
                    val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val locals = impl.currentLocals()
                    val materialized = Modifiers.materialize(impl, scrolled)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, impl, columnPolicy)
                    NodeUpdater.set(NodeSetters.SET_LOCALS, impl, locals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || !kotlin.jvm.internal.l_2.b(impl.rememberedValue(), hashCode)) {
                        KeyHashWriter.write(hashCode, impl, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, impl, materialized)
                    val columnScope = ColumnScopeImpl.INSTANCE
                    (payloadValue as LambdaImpl).invoke(columnScope, impl, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            // Kind 3: a full-width box around payload, inset on the sides whose optional lambdas
            // are present.
            3 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, shouldCompose)) {
                    // extra non-null puts SIDE_INSET in the first padding slot, and handler
                    // non-null puts it in the third. With only extra set, one side gets SIDE_INSET
                    // and the other gets 0. The other two padding values are 0.
                    val modifier = PaddingModifiers.edgePadding(
                        FillModifiers.fillWidth(1.0f),
                        if ((extraValue as Lambda2?) != null) SheetDimensions.SIDE_INSET else 0f,
                        0.0f,
                        if ((handlerValue as Lambda2?) != null) SheetDimensions.SIDE_INSET else 0f,
                        0.0f,
                        10,
                    )
                    val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                    val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val locals = impl.currentLocals()
                    val materialized = Modifiers.materialize(impl, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, impl, boxPolicy)
                    NodeUpdater.set(NodeSetters.SET_LOCALS, impl, locals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || !kotlin.jvm.internal.l_2.b(impl.rememberedValue(), hashCode)) {
                        KeyHashWriter.write(hashCode, impl, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, impl, materialized)
                    (payloadValue as LambdaImpl).invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            // Kind 4: a custom layout whose measure block combines the content, trailing and
            // measure inputs.
            4 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, shouldCompose)) {
                    val modifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                    val content = payloadValue as LambdaImpl?
                    val contentChanged = impl.changed(content)
                    val trailing = extraValue as Lambda2?
                    val trailingChanged = contentChanged or impl.changed(trailing)
                    val measure = handlerValue as Function3<*, *, *, *>?
                    val anyChanged = trailingChanged or impl.changed(measure)
                    // The MeasureBlock is rebuilt when any of content, trailing or measure
                    // changes. Otherwise the same block object is passed again.
                    var block = impl.rememberedValue()
                    if (anyChanged || block === empty) {
                        block = MeasureBlock(content, trailing, measure)
                        impl.updateRememberedValue(block)
                    }
                    // The layout fills the available width.
                    LayoutHost.layout(modifier, block as Lambda2, impl, 6, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            // Kind 5: a box with a composed modifier that depends on the sheet state, around
            // payload.
            5 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val shouldCompose = (3 and changed) != 2
                val impl = composer as UiComposerImpl
                if (impl.shouldExecute(changed and 1, shouldCompose)) {
                    val noInspector = Inspectors.NO_INSPECTOR
                    val sheetState = handlerValue as SheetState?
                    val modifier = Modifiers.composed(base, noInspector, ModifierFactory(5, sheetState))
                    val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                    val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val locals = impl.currentLocals()
                    val materialized = Modifiers.materialize(impl, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, impl, boxPolicy)
                    NodeUpdater.set(NodeSetters.SET_LOCALS, impl, locals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || !kotlin.jvm.internal.l_2.b(impl.rememberedValue(), hashCode)) {
                        KeyHashWriter.write(hashCode, impl, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, impl, materialized)
                    (payloadValue as LambdaImpl).invoke(extraValue as SheetScope?, impl, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }

            // Photo / video choices.
            6 -> {
                val composer = composerArg as UiComposer
                // These branches use the older skip form: they skip only when the bits equal 2 and
                // the composer is skipping, and otherwise always compose.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                // A plain column with two full-width text rows.
                val columnPolicy = ColumnPolicies.forColumn(Arrangements.TOP, Alignments.START, composer, 0)
                val impl = composer as UiComposerImpl
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                val locals = impl.currentLocals()
                val materialized = Modifiers.materialize(composer, base)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy)
                NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals)
                NodeUpdater.setKeyHash(composer, hashCode, NodeSetters.SET_KEY_HASH)
                NodeUpdater.initNode(composer, NodeSetters.INIT)
                NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized)
                val photoSize = TextUnits.sp(16)
                val photoRow = SizeModifiers.fillMaxWidth(base, 1.0f)
                impl.startReplaceGroup(1439181281)
                // The first row's action checks only payload. sheetVisible, held in extra, is
                // captured when the action is built.
                val onPhoto = payloadValue as Lambda0?
                val photoChanged = impl.changed(onPhoto)
                var photoClick = impl.rememberedValue()
                val sheetVisible = extraValue as StateHolder?
                if (photoChanged || photoClick === empty) {
                    // DismissAndRun with tag 5 pairs the first callback with sheetVisible. The
                    // second row below uses the same holder with tag 6.
                    photoClick = DismissAndRun(onPhoto, sheetVisible, 5)
                    impl.updateRememberedValue(photoClick)
                }
                val photoAction = photoClick as Lambda0
                impl.end(false)
                // The whole full-width row is clickable, not just the text.
                val photoClickable = BaseModifiers.clickable(photoRow, false, null, photoAction, 15)
                // Padding of 14 is added after clickable, so it sits inside the tap area and taps
                // on it also count.
                val rowPadding = 14f
                Label.show(
                    "\u62cd\u7167", PaddingModifiers.symmetricPadding(photoClickable, 0.0f, rowPadding, 1), 0L, photoSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262124,
                )
                val videoSize = TextUnits.sp(16)
                val videoRow = SizeModifiers.fillMaxWidth(base, 1.0f)
                impl.startReplaceGroup(1439193376)
                // The second row's callback comes from handler.
                val onVideo = handlerValue as Lambda0?
                val videoChanged = impl.changed(onVideo)
                var videoClick = impl.rememberedValue()
                if (videoChanged || videoClick === empty) {
                    videoClick = DismissAndRun(onVideo, sheetVisible, 6)
                    impl.updateRememberedValue(videoClick)
                }
                val videoAction = videoClick as Lambda0
                impl.end(false)
                Label.show(
                    "\u5f55\u50cf",
                    PaddingModifiers.symmetricPadding(BaseModifiers.clickable(videoRow, false, null, videoAction, 15), 0.0f, rowPadding, 1),
                    0L, videoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262124,
                )
                // Closes the column that holds both rows.
                impl.end(true)
                return done
            }

            // Kind 7: a single action tile with a camera icon.
            7 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                val cameraIcon = CameraIcons.get()
                // A two-color list for the tile. Both entries come from AppColors.highlight.
                val colors = arrayOfNulls<ColorValue>(2)
                val firstColor = AppColors.highlight(composer)
                colors[0] = ColorValue.box(firstColor)
                val secondColor = AppColors.highlight(composer)
                colors[1] = ColorValue.box(secondColor)
                val gradient = ListHelpers.listOfValues(*colors)
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-582842518)
                val context = payloadValue as Context?
                val contextChanged = impl.changedInstance(context)
                val launcher = handlerValue as ResultLauncher?
                val anyChanged = contextChanged or impl.changedInstance(launcher)
                var action = impl.rememberedValue()
                if (anyChanged || action === empty) {
                    val sheetVisible = extraValue as StateHolder?
                    action = LaunchAction(context, launcher, sheetVisible, 4)
                    impl.updateRememberedValue(action)
                }
                val onShoot = action as Lambda0
                impl.end(false)
                // The tile gets changed flags 48, the action, a fixed label string, the colors and
                // the icon.
                ActionTiles.tile(48, onShoot, impl, "\u62cd\u6444", gradient, cameraIcon)
                return done
            }

            // Kind 8: the confirm button of the year-month dialog.
            8 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-1264421530)
                val onConfirm = extraValue as Lambda2?
                val confirmChanged = impl.changed(onConfirm)
                var action = impl.rememberedValue()
                if (confirmChanged || action === empty) {
                    val yearState = payloadValue as IntHolder?
                    val monthState = handlerValue as IntHolder?
                    action = ActionLambda(onConfirm, yearState, monthState, 20)
                    impl.updateRememberedValue(action)
                }
                val onClick = action as Lambda0
                impl.end(false)
                Buttons.textButton(onClick, null, false, null, null, null, null, null, null, DialogLabels.LABEL, impl, 805306368, 510)
                return done
            }

            // Year row and month grid.
            9 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                // 16 is the gap between the year label, the year row, the month label and the
                // month grid.
                val outerSpacing = 16f
                val columnArrangement = Arrangements.spacedBy(outerSpacing)
                val start = Alignments.START
                val columnPolicy = ColumnPolicies.forColumn(columnArrangement, start, composer, 6)
                val impl = composer as UiComposerImpl
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                val locals = impl.currentLocals()
                val materialized = Modifiers.materialize(composer, base)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(setLocals, composer, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // From here on the column uses NodeUpdater.setKeyHash and initNode instead of the
                // remembered-value check of kinds 0 to 5.
                NodeUpdater.setKeyHash(composer, hashCode, setKeyHash)
                val initNode = NodeSetters.INIT
                NodeUpdater.initNode(composer, initNode)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(setModifier, composer, materialized)
                val yearLabelSize = TextUnits.sp(13)
                // The year label is 13 sp in the secondary text color.
                Label.show(
                    "\u5e74\u4efd", null, AppColors.secondaryText(composer), yearLabelSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24582, 0, 262122,
                )
                // 8 is used for the gap between cells, the cell corner radius and the cell
                // padding.
                val cellSpacing = 8f
                val rowArrangement = Arrangements.spacedBy(cellSpacing)
                val top = Alignments.TOP
                val rowPolicy = RowPolicies.forRow(rowArrangement, top, composer, 6)
                val rowHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val rowLocals = impl.currentLocals()
                val rowMaterialized = Modifiers.materialize(composer, base)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, rowLocals)
                ComposeNodes.updateKeyHash(rowHash, composer, setKeyHash, composer, initNode)
                NodeUpdater.set(setModifier, composer, rowMaterialized)
                // This replace group holds the loop, so the number of year cells can change from
                // one composition to the next.
                impl.startReplaceGroup(1661367125)
                // payload must be an IntSpan of years. Its iterator is also cast to
                // IntSpanIterator and IntCursor to read ints. An empty span leaves the row empty.
                val iterator: Iterator<*> = (payloadValue as IntSpan).iterator()
                while ((iterator as IntSpanIterator).hasMore) {
                    val year = (iterator as IntCursor).nextInt()
                    val yearState = handlerValue as IntHolder?
                    val isSelected = year == (yearState as IntHolderImpl).getIntValue()
                    val clipped = Clips.clip(base, CornerShapes.rounded(cellSpacing))
                    // Both color picks run in small replace groups, because only the unselected
                    // case reads a theme color through the composer.
                    impl.startReplaceGroup(1661374610)
                    val background = if (isSelected) DatePickerStyle.SELECTED_COLOR else AppColors.surface(composer)
                    impl.end(false)
                    val filled = BaseModifiers.background(clipped, background, rectangle)
                    impl.startReplaceGroup(-332261422)
                    val yearChanged = impl.changedInt(year)
                    var select = impl.rememberedValue()
                    if (yearChanged || select === empty) {
                        // SelectIndexAction with tag 0 stores this year into the year holder. It
                        // checks only the year, so it is rebuilt only when that cell's year
                        // changes.
                        select = SelectIndexAction(year, yearState, 0)
                        impl.updateRememberedValue(select)
                    }
                    val onSelect = select as Lambda0
                    impl.end(false)
                    // Padding of 16 and 8 is added after clickable, so it lies inside the cell's
                    // tap area.
                    val cellModifier = PaddingModifiers.padding(
                        BaseModifiers.clickable(filled, false, null, onSelect, 15),
                        outerSpacing,
                        cellSpacing,
                    )
                    val cellPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                    val cellHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val cellLocals = impl.currentLocals()
                    val cellMaterialized = Modifiers.materialize(composer, cellModifier)
                    val cellFactory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(cellFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, cellPolicy)
                    NodeUpdater.set(NodeSetters.SET_LOCALS, composer, cellLocals)
                    NodeUpdater.setKeyHash(composer, cellHash, NodeSetters.SET_KEY_HASH)
                    NodeUpdater.initNode(composer, NodeSetters.INIT)
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, cellMaterialized)
                    val yearText = year.toString()
                    impl.startReplaceGroup(-1786731888)
                    val textColor = if (isSelected) ColorValue.WHITE else AppColors.primaryText(composer)
                    impl.end(false)
                    // The year text is 14 sp: white on the selected color, otherwise primary text.
                    Label.show(
                        yearText, null, textColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 24576, 0, 262122,
                    )
                    impl.end(true)
                }
                // Closes the loop's replace group and then the year row.
                impl.end(false)
                impl.end(true)
                val monthLabelSize = TextUnits.sp(13)
                Label.show(
                    "\u6708\u4efd", null, AppColors.secondaryText(composer), monthLabelSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 24582, 0, 262122,
                )
                // The group that holds the month grid, a column of month rows spaced by 8.
                impl.startReplaceGroup(-1710619101)
                val gridPolicy = ColumnPolicies.forColumn(Arrangements.spacedBy(cellSpacing), start, impl, 6)
                val gridHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val gridLocals = impl.currentLocals()
                val gridMaterialized = Modifiers.materialize(impl, base)
                val gridFactory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(gridFactory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, impl, gridPolicy)
                NodeUpdater.set(NodeSetters.SET_LOCALS, impl, gridLocals)
                NodeUpdater.setKeyHash(impl, gridHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.initNode(impl, NodeSetters.INIT)
                NodeUpdater.set(NodeSetters.SET_MODIFIER, impl, gridMaterialized)
                impl.startReplaceGroup(-1846383223)
                // 3 rows of 4 cells give month = rowIndex * 4 + column with column from 1 to 4.
                // Row 0 holds months 1 to 4, and row 2, column 3 gives 2 * 4 + 3 = 11. Each of the
                // 12 months appears once.
                for (rowIndex in 0 until 3) {
                    val monthRowPolicy = RowPolicies.forRow(Arrangements.spacedBy(cellSpacing), top, impl, 6)
                    val monthRowHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val monthRowLocals = impl.currentLocals()
                    val monthRowMaterialized = Modifiers.materialize(impl, base)
                    val monthRowFactory = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(monthRowFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, impl, monthRowPolicy)
                    NodeUpdater.set(NodeSetters.SET_LOCALS, impl, monthRowLocals)
                    NodeUpdater.setKeyHash(impl, monthRowHash, NodeSetters.SET_KEY_HASH)
                    NodeUpdater.initNode(impl, NodeSetters.INIT)
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, impl, monthRowMaterialized)
                    impl.startReplaceGroup(-1923017210)
                    for (column in 1 until 5) {
                        val month = rowIndex * 4 + column
                        val defaultMonth = DatePickerStyle.DEFAULT_MONTH
                        val monthState = extraValue as IntHolder?
                        val isSelected = month == (monthState as IntHolderImpl).getIntValue()
                        if (!(1.0f > 0.0)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero")
                        }
                        val weight = Ranges.coerceAtMost(1.0f, Float.MAX_VALUE)
                        // Weight 1 on each of the four cells splits the row width equally, and
                        // each cell is clipped to corner radius 8.
                        val clipped = Clips.clip(WeightElement(weight, true), CornerShapes.rounded(cellSpacing))
                        impl.startReplaceGroup(-1923004279)
                        val background = if (isSelected) DatePickerStyle.SELECTED_COLOR else AppColors.surface(impl)
                        impl.end(false)
                        val filled = BaseModifiers.background(clipped, background, rectangle)
                        impl.startReplaceGroup(-1923001013)
                        val monthChanged = impl.changedInt(month)
                        var select = impl.rememberedValue()
                        if (monthChanged || select === empty) {
                            // SelectIndexAction with tag 1 writes this month into the month
                            // holder. The remembered action checks only the month number.
                            select = SelectIndexAction(month, monthState, 1)
                            impl.updateRememberedValue(select)
                        }
                        val onSelect = select as Lambda0
                        impl.end(false)
                        // Vertical padding of 10 is added after clickable, so it counts as part of
                        // the tap area.
                        val cellModifier = PaddingModifiers.symmetricPadding(
                            BaseModifiers.clickable(filled, false, null, onSelect, 15),
                            0.0f,
                            10f,
                            1,
                        )
                        // Month text is centered in its cell, unlike the year cells, which use
                        // top-start.
                        val cellPolicy = Boxes.measurePolicy(Alignments.CENTER, false)
                        val cellHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                        val cellLocals = impl.currentLocals()
                        val cellMaterialized = Modifiers.materialize(impl, cellModifier)
                        val cellFactory = NodeSetters.CONSTRUCTOR
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(cellFactory)
                        } else {
                            impl.useNode()
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, impl, cellPolicy)
                        NodeUpdater.set(NodeSetters.SET_LOCALS, impl, cellLocals)
                        NodeUpdater.setKeyHash(impl, cellHash, NodeSetters.SET_KEY_HASH)
                        NodeUpdater.initNode(impl, NodeSetters.INIT)
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, impl, cellMaterialized)
                        // The label is the month number followed by a fixed suffix string.
                        val monthText = "$month\u6708"
                        impl.startReplaceGroup(-1322710968)
                        val textColor = if (isSelected) ColorValue.WHITE else AppColors.primaryText(impl)
                        impl.end(false)
                        Label.show(
                            monthText, null, textColor, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, impl, 24576, 0, 262122,
                        )
                        impl.end(true)
                    }
                    // Closes the column replace group and then the month row. The outer groups
                    // still open are left to the call below.
                    impl.end(false)
                    impl.end(true)
                }
                androidx.media3.extractor.b_2.t(impl, false, true, false, true)
                return done
            }

            // Kind 10: the picker dialog confirm button.
            10 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-2087258434)
                val pickerState = payloadValue as PickerState?
                val stateChanged = impl.changed(pickerState)
                var action = impl.rememberedValue()
                // Only pickerState is checked. The two holders are taken from handler and extra
                // when the action is built.
                if (stateChanged || action === empty) {
                    val firstHolder = handlerValue as StateHolder?
                    val secondHolder = extraValue as StateHolder?
                    action = ActionLambda(pickerState, firstHolder, secondHolder, 22)
                    impl.updateRememberedValue(action)
                }
                val onClick = action as Lambda0
                impl.end(false)
                Buttons.textButton(onClick, null, false, null, null, null, null, null, null, PickerLabels.LABEL, impl, 805306368, 510)
                return done
            }

            11 -> return titleBar(composerArg, changedArg)

            // Kind 12: the entry dialog button that acts on the view model.
            12 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-1895956176)
                val viewModel = payloadValue as EntryViewModel?
                val viewModelChanged = impl.changedInstance(viewModel)
                var action = impl.rememberedValue()
                if (viewModelChanged || action === empty) {
                    val extraHolder = extraValue as StateHolder?
                    val handlerHolder = handlerValue as StateHolder?
                    action = ActionLambda(handlerHolder, viewModel, extraHolder, 24)
                    impl.updateRememberedValue(action)
                }
                val onClick = action as Lambda0
                impl.end(false)
                Buttons.textButton(onClick, null, false, null, null, null, null, null, null, EntryLabels.LABEL, impl, 805306368, 510)
                return done
            }

            // Kind 13: a dismiss button with a caller-given label.
            13 -> {
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(1011461955)
                val request = payloadValue as DialogRequest?
                val requestChanged = impl.changed(request)
                var action = impl.rememberedValue()
                // Only request is checked. A new visible holder alone keeps the earlier
                // DismissAction.
                if (requestChanged || action === empty) {
                    val visible = handlerValue as StateHolder?
                    action = DismissAction(request, visible, 1)
                    impl.updateRememberedValue(action)
                }
                val onClick = action as Lambda0
                impl.end(false)
                // The label String is wrapped in a remembered TextLambda under a fixed key and
                // given as the button content. A null label is passed through.
                val label = extraValue as String?
                Buttons.textButton(
                    onClick, null, false, null, null, null, null, null, null,
                    ComposableLambdas.remember(-2125472292, TextLambda(label, 6), impl), impl, 805306368, 510,
                )
                return done
            }

            14 -> return sessionList(composerArg, changedArg)

            15 -> return confirmButton(composerArg, changedArg)

            // Image pager with page indicator dots.
            else -> {
                // Else branch: a square image of the current page, with tappable page dots when
                // there is more than one image.
                val composer = composerArg as UiComposer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as UiComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                // A full-width black background shows around the image.
                val backgroundModifier = BaseModifiers.background(SizeModifiers.fillMaxWidth(base, 1.0f), ColorValue.BLACK, rectangle)
                val impl = composer as UiComposerImpl
                impl.startReplaceGroup(-1498206711)
                val onImageClick = payloadValue as Lambda0?
                val clickChanged = impl.changed(onImageClick)
                var wrapped = impl.rememberedValue()
                // The click wrapper around payload is rebuilt only when that callback changes.
                if (clickChanged || wrapped === empty) {
                    wrapped = ClickWrapper(onImageClick, 29)
                    impl.updateRememberedValue(wrapped)
                }
                val onClick = wrapped as Lambda0
                impl.end(false)
                // The whole pager box is clickable, so a tap anywhere on it, including on the
                // dots' row, reaches the image callback unless a dot handles it first.
                val clickable = BaseModifiers.clickable(backgroundModifier, false, null, onClick, 15)
                val boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false)
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                val locals = impl.currentLocals()
                val materialized = Modifiers.materialize(impl, clickable)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                NodeUpdater.set(setPolicy, impl, boxPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                NodeUpdater.set(setLocals, impl, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                NodeUpdater.setKeyHash(impl, hashCode, setKeyHash)
                val initNode = NodeSetters.INIT
                NodeUpdater.initNode(impl, initNode)
                val setModifier = NodeSetters.SET_MODIFIER
                NodeUpdater.set(setModifier, impl, materialized)
                val boxScope = BoxScopeImpl.INSTANCE
                val pageState = extraValue as IntHolder?
                val pageStateImpl = pageState as IntHolderImpl
                val page = pageStateImpl.getIntValue()
                // handler must be a List. images[page] needs 0 <= page < images.size, otherwise
                // List.get throws. An empty list always throws here.
                val images = handlerValue as List<*>
                // The image fills the width at aspect ratio 1, so it is square and cropped to fit.
                // It has no content description.
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    images[page], null, PaddingModifiers.aspectRatio(SizeModifiers.fillMaxWidth(base, 1.0f), 1.0f), null,
                    null, null, ScaleModes.CROP, 0.0f, null, 0, false, null, impl, 1573296, 0, 4024,
                )
                // The group exists whether or not dots are drawn, so the box's group layout stays
                // the same for one image and for many.
                impl.startReplaceGroup(266158310)
                // A single image shows no dots.
                if (images.size > 1) {
                    val indicatorModifier =
                        PaddingModifiers.edgePadding(boxScope.align(base, Alignments.BOTTOM_CENTER), 0.0f, 0.0f, 0.0f, 24f, 7)
                    val dotSize = 6f
                    val rowPolicy = RowPolicies.forRow(Arrangements.spacedBy(dotSize), Alignments.TOP, impl, 6)
                    val rowHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = Modifiers.materialize(impl, indicatorModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(setPolicy, impl, rowPolicy)
                    NodeUpdater.set(setLocals, impl, rowLocals)
                    ComposeNodes.updateKeyHashImpl(rowHash, impl, setKeyHash, impl, initNode)
                    NodeUpdater.set(setModifier, impl, rowMaterialized)
                    impl.startReplaceGroup(1543227770)
                    val count = images.size
                    // One dot per image. The current page's dot is 8 and solid white, and the
                    // others are 6 and white at 0.5 alpha. With 3 images on page 1, the dots are
                    // 6, 8, 6.
                    for (index in 0 until count) {
                        val dot = BaseModifiers.background(
                            Clips.clip(
                                SizeModifiers.size(base, if (index == pageStateImpl.getIntValue()) 8f else dotSize),
                                CornerShapes.CIRCLE,
                            ),
                            if (index == pageStateImpl.getIntValue()) ColorValue.WHITE else ColorValue.withAlpha(0.5f, ColorValue.WHITE),
                            rectangle,
                        )
                        impl.startReplaceGroup(-324758940)
                        val indexChanged = impl.changedInt(index)
                        var select = impl.rememberedValue()
                        if (indexChanged || select === empty) {
                            // SelectIndexAction with tag 9 puts this dot's index into the page
                            // holder. It checks only the index, so each dot's action is built once
                            // per position.
                            select = SelectIndexAction(index, pageState, 9)
                            impl.updateRememberedValue(select)
                        }
                        val onSelect = select as Lambda0
                        impl.end(false)
                        // Each dot is an empty clickable box that draws only its modifier.
                        Boxes.emptyBox(BaseModifiers.clickable(dot, false, null, onSelect, 15), impl, 0)
                    }
                    impl.end(false)
                    impl.end(true)
                }
                // Closes the dots group and then the pager box.
                impl.end(false)
                impl.end(true)
                return done
            }
        }
    }

    /**
     * Kind 8: extra is the confirm lambda, and payload and handler are the year and month holders
     * that ActionLambda receives.
     */
    constructor(extra: Lambda2?, payload: IntHolder?, handler: IntHolder?) {
        kind = 8
        this.extra = extra
        this.payload = payload
        this.handler = handler
    }

    /**
     * Takes the kind explicitly, with payload as content, extra as an optional lambda and handler
     * as a three-argument function. The kind 4 branch reads exactly these types.
     */
    constructor(payload: LambdaImpl?, extra: Lambda2?, handler: Function3<*, *, *, *>?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.handler = handler
    }

    /**
     * Kind 5: handler is the sheet state for the composed modifier, payload is the content, and
     * extra is the SheetScope it receives.
     */
    constructor(handler: SheetState?, payload: LambdaImpl?, extra: SheetScope?) {
        kind = 5
        this.handler = handler
        this.payload = payload
        this.extra = extra
    }

    /**
     * Kind 2: handler is the column's base modifier, extra is the scroll position, and payload is
     * the column content.
     */
    constructor(handler: UiModifier?, extra: ScrollPosition?, payload: LambdaImpl?) {
        kind = 2
        this.handler = handler
        this.extra = extra
        this.payload = payload
    }

    /**
     * Takes any kind with untyped inputs. The branch for that kind sets the real types by casting,
     * so a mismatch shows up only when invoke runs.
     */
    constructor(payload: Any?, handler: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.handler = handler
        this.extra = extra
    }
}
