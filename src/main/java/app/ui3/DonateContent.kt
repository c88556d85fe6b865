/*
 * Composes one of four UI bodies behind a single three-argument function object, chosen by the
 * mode field that each constructor fixes: a download card, an animated selection panel, a
 * scrolling item list, and a tipping sheet with amount chips, two text fields and a confirm
 * button. Each constructor stores its arguments into the same set of shared fields, so a field
 * such as loading or subject means something different in each mode. invoke takes the composer as
 * its second argument and the change flags as its third, then dispatches to the matching body. The
 * bodies emit layout nodes directly and keep click handlers in composer slots, recreating them
 * only when their compared inputs change.
 */
package app.ui3

import android.content.Context
import androidx.media3.extractor.ComposeCalls
import base.UnitResult
import checks.Checks
import collections.Lists
import com.belleno.app.data.model.VideoAuthor
import com.belleno.app.data.model.VideoItem
import content.StateContent
import coroutines.TaskScope
import design.Gradients
import design.Singletons
import draw.Clipping
import font.Weight
import format.Strings
import forms.ValueSetter
import functions.Action
import graphics.ColorValue
import graphics.Colors
import graphics.SolidBrush
import helpers.AmountChip
import helpers.HeaderIcon
import helpers.Outlined
import input.KeyboardConfig
import input.TextFields
import keyboard.MaskTransform
import lambda.Lambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutKit
import layout.RowPolicies
import layout.Sizing
import layout.WeightModifier
import lists.LazyList
import material.ButtonStyles
import material.Buttons
import material.IconView
import material.Label
import material.ProgressBar
import modifiers.Modifiers
import node.NodeOps
import runtime.IntValueImpl
import runtime.MutableIntValue
import runtime.MutableValue
import runtime.Slots
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.Updaters
import shape.Corners
import shared.GroupCalls
import shared.StateAction
import strings.Texts
import textstyle.TextStyleSpec
import ui.Alignments
import ui.Composed
import ui.ModifierStart
import util.Ranges
import util.StringRes
import util.TextUnits
import vector.VectorImage
import java.util.Locale

/**
 * Composable content shared by several sheets; [mode] selects which body is composed:
 * 0 download card, 1 animated sheet panel, 2 list sheet, 3 tip-the-author sheet.
 */
class DonateContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed per constructor: 0 from the title/tag constructor, 1 from the selection constructor, 2
     * from the item-list constructor and 3 from the VideoItem constructor; invoke treats any value
     * other than 0, 1 or 2 as the tipping sheet.
     */
    val mode: Int
    /**
     * Coroutine scope handed to the remembered handlers; every body compares it by instance, so
     * passing a new scope rebuilds those handlers.
     */
    val scope: TaskScope?
    val payload: Any?
    val loading: MutableValue
    /**
     * Holds a different value in each mode: a Float fraction in mode 0, a nullable String label in
     * mode 1, and the masked field's String text in mode 3.
     */
    val progress: MutableValue
    /**
     * Title String in mode 0, the MutableIntValue selection in mode 1, the first String in mode 2,
     * and the VideoItem in mode 3.
     */
    val subject: Any?
    val message: MutableValue
    /**
     * Read as a nullable status String in mode 0 and as a Boolean processing flag in mode 3, where
     * it disables the confirm button and swaps its label while true.
     */
    val status: MutableValue
    /**
     * Tag String in mode 0, a MutableValue in mode 1, the second String in mode 2, and the
     * completion callback in mode 3.
     */
    val extra: Any?
    val data: Any?
    val style: Any?

    constructor(
        selection: MutableIntValue?,
        loading: MutableValue,
        progress: MutableValue,
        message: MutableValue,
        status: MutableValue,
        extra: MutableValue?,
        data: MutableValue?,
        style: MutableValue?,
        scope: TaskScope?,
        context: Context?
    ) {
        // Selection-panel constructor: the Context goes into payload and the selection into
        // subject, which invokeAnimatedVisibility later reads through IntValueImpl.
        mode = 1
        this.scope = scope
        payload = context
        this.loading = loading
        this.progress = progress
        subject = selection
        this.message = message
        this.status = status
        this.extra = extra
        this.data = data
        this.style = style
    }

    /**
     * Tipping-sheet constructor: onDone goes into extra, onClose into data, the amount list into
     * payload and the selected amount into style; loading and progress here carry the two text
     * fields' String values.
     */
    constructor(
        item: VideoItem?,
        scope: TaskScope?,
        onDone: Function1<*, *>?,
        onClose: Action?,
        amounts: List<*>?,
        selection: MutableIntValue?,
        loading: MutableValue,
        progress: MutableValue,
        message: MutableValue,
        status: MutableValue
    ) {
        mode = 3
        subject = item
        this.scope = scope
        extra = onDone
        data = onClose
        payload = amounts
        style = selection
        this.loading = loading
        this.progress = progress
        this.message = message
        this.status = status
    }

    /**
     * Download-card constructor: title in subject, tag in extra, url in data and the icon in
     * style; loading is a Boolean, progress a Float fraction and status a nullable String.
     */
    constructor(
        title: String?,
        tag: String?,
        context: Context?,
        url: String?,
        scope: TaskScope?,
        icon: VectorImage?,
        loading: MutableValue,
        progress: MutableValue,
        message: MutableValue,
        status: MutableValue
    ) {
        mode = 0
        subject = title
        extra = tag
        payload = context
        data = url
        this.scope = scope
        style = icon
        this.loading = loading
        this.progress = progress
        this.message = message
        this.status = status
    }

    /**
     * Item-list constructor: the list lives in data and the two strings in subject and extra; the
     * state holders are not read by the body itself and only pass into the list's item handler.
     */
    constructor(
        items: ArrayList<*>?,
        scope: TaskScope?,
        first: String?,
        second: String?,
        context: Context?,
        loading: MutableValue,
        progress: MutableValue,
        message: MutableValue,
        status: MutableValue,
        style: MutableValue?
    ) {
        mode = 2
        data = items
        this.scope = scope
        subject = first
        extra = second
        payload = context
        this.loading = loading
        this.progress = progress
        this.message = message
        this.status = status
        this.style = style
    }

    /**
     * Composable entry point: p2 must be the composer and p3 a Number carrying change flags; p1 is
     * not read by any body. Every branch returns the shared unit result.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Any mode other than 0, 1 or 2 falls through to the tipping sheet.
        if (mode == 0) {
            return invokeCard(p1, p2, p3)
        } else if (mode == 1) {
            return invokeAnimatedVisibility(p1, p2, p3)
        } else if (mode == 2) {
            return invokeModalSheet(p1, p2, p3)
        } else {
            return invokeBottomSheet(p1, p2, p3)
        }
    }

    /**
     * Builds a padded, horizontally centered column: a rounded gradient icon box, the title, the
     * upper-cased tag, then either a progress bar with a percent label or a download button, and
     * finally an optional status line.
     */
    private fun invokeCard(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val base = ModifierStart.INSTANCE
        val done = UnitResult.INSTANCE
        val empty = Slots.EMPTY
        // The casts throw ClassCastException when p2 is not a UiComposer or p3 is not a Number.
        val composer = p2 as UiComposer
        val flags = (p3 as Number).toInt()
        // Skips the body when bit 0x10 of the flags is set, bit 0x01 is clear and the composer
        // reports it may skip; flags 16 qualify, while 17 do not, so the body is emitted again.
        if ((0x11 and flags) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return done
            }
        }
        val padded = LayoutKit.paddingAll(base, 32f)
        val centerH = Alignments.centerHorizontally
        // The column stacks its children from the top and centers them horizontally.
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, centerH, composer, 48)
        val impl = composer as UiComposerImpl
        // Key hash and current locals are captured before the node starts so the updaters below
        // can write them onto this node.
        val keyHash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = Composed.materialize(composer, padded)
        val factory = NodeOps.create
        // Reuses the existing layout node during recomposition and creates one from the factory
        // only while the composer is inserting new content; policy, locals, key hash and modifier
        // are then written onto it.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setPolicy = NodeOps.setPolicy
        // The NodeOps setters fetched here are reused for every nested node below.
        Updaters.update(setPolicy, composer, columnPolicy)
        val setLocals = NodeOps.setLocals
        Updaters.update(setLocals, composer, locals)
        val setKeyHash = NodeOps.setKeyHash
        Updaters.updateKeyHash(composer, keyHash, setKeyHash)
        val applyCheck = NodeOps.applyCheck
        Updaters.runInit(composer, applyCheck)
        val setModifier = NodeOps.setModifier
        Updaters.update(setModifier, composer, materialized)

        // Rounded icon box with a two-color gradient
        val iconBox = Sizing.size(base, 80f)
        // Corner radius 16, also passed to endThenSpacer after the icon.
        val corner = 16f
        val clipped = Clipping.clip(iconBox, Corners.rounded(corner))
        val gradientColors = arrayOf(
            ColorValue.box(Colors.fromArgb(4279548070L)),
            ColorValue.box(Colors.fromArgb(4278630100L))
        )
        // Gradient from the two colors above, drawn inside the rounded 80-unit clip; the box
        // policy centers the icon within it.
        val gradientBox = Outlined.gradientBackground(gradientColors, clipped, null, 6)
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
        val keyHash1 = impl.compoundKeyHash.hashCode()
        val locals1 = impl.currentLocals()
        val materialized1 = Composed.materialize(composer, gradientBox)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updaters.update(setPolicy, composer, boxPolicy)
        Updaters.update(setLocals, composer, locals1)
        Outlined.applyKeyHash(keyHash1, composer, setKeyHash, composer, applyCheck)
        Updaters.update(setModifier, composer, materialized1)
        val white = ColorValue.WHITE
        val iconSize = Sizing.size(base, 40f)
        // style must hold a VectorImage in this mode; the icon is drawn white at 40 units inside
        // the 80-unit box.
        IconView.show(style as VectorImage, null, iconSize, white, composer, 3504, 0)
        Outlined.endThenSpacer(impl, true, base, corner, composer)

        val titleWeight = Weight.semiBold
        val titleSize = TextUnits.sp(16)
        val titleColor = Colors.fromArgb(4280232247L)
        // subject and extra are cast to non-null String, so this mode needs both a title and a
        // tag.
        val title = subject as String
        Label.show(title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            1597824, 0, 262058)
        LayoutKit.spacer(composer, Sizing.height(base, 4f))
        val locale = Locale.ROOT
        val tag = extra as String
        // Locale.ROOT keeps the upper-casing independent of the device language.
        val upperTag = tag.uppercase(locale)
        val tagSize = TextUnits.sp(12)
        Label.show(upperTag, null, Colors.fromArgb(4288455599L), tagSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 24960, 0, 262122)
        LayoutKit.spacer(composer, Sizing.height(base, 24f))

        val loadingState = loading
        // The Boolean in loading chooses, on each composition, between the progress display and
        // the download button.
        val isLoading = loadingState.value as Boolean
        val progressState = progress
        val statusState = status
        if (isLoading) {
            // Opens the two groups of the loading branch and returns the slot's remembered value;
            // Slots.EMPTY there means first composition, so a ProgressReader over the progress
            // state is created and stored once.
            var progressReader: Any? = GroupCalls.startGroupsAndRemembered(impl, 1949278524, 1863997721)
            if (progressReader === empty) {
                progressReader = ProgressReader(24, progressState)
                impl.updateRememberedValue(progressReader)
            }
            val readProgress = progressReader as Action
            // Closes the inner group; the outer one is closed after the percent label.
            impl.endGroup(false)
            ProgressBar.show(readProgress, Sizing.fillWidth(base, 1.0f), Colors.fromArgb(4279548070L), 0L, 0, 0.0f, null, composer, 438, 120)
            LayoutKit.spacer(composer, Sizing.height(base, 8f))
            // Percent is the Float fraction times 100, truncated: 0.456 gives 45.6, then 45, shown
            // with the downloading prefix and a % suffix.
            val percentText = Strings.wrap(((progressState.value as Number).toFloat() * 100).toInt(), "下载中 ", "%")
            val percentSize = TextUnits.sp(13)
            Label.show(percentText, null, Colors.fromArgb(4285231744L), percentSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 24960, 0, 262122)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(1949741881)
            impl.startReplaceGroup(1864011848)
            // Each input captured by the click action is compared in a fixed order; the
            // non-short-circuit or makes every changed call run, which keeps slot positions stable
            // between compositions.
            val tagChanged = impl.changed(tag)
            val context = payload as Context?
            val contextChanged = tagChanged or impl.changedInstance(context)
            val url = data as String?
            val urlChanged = contextChanged or impl.changed(url)
            val taskScope = scope
            val changed = urlChanged or impl.changedInstance(taskScope) or impl.changed(title)
            var onDownload: Any? = impl.rememberedValue()
            val messageState = message
            // Rebuilds the ClickAction when tag, context, url, scope or title changed, or on first
            // composition; the four state holders are not compared, so the action keeps those from
            // the composition that built it.
            if (changed || onDownload === empty) {
                onDownload = ClickAction(messageState, tag, context, statusState, url, taskScope, loadingState, title, progressState)
                impl.updateRememberedValue(onDownload)
            }
            val onClick = onDownload as Action
            impl.endGroup(false)
            val buttonModifier = Sizing.fillWidth(base, 1.0f)
            val buttonShape = Corners.rounded(12f)
            val contentPadding = ButtonStyles.contentPadding
            // Full-width filled button with corner radius 12; its content lambda is remembered
            // under a fixed key and reads the message state.
            Buttons.filled(onClick, buttonModifier, false, buttonShape, ButtonStyles.colors(Colors.fromArgb(4279548070L), 0L, 0L, 0L, composer, 14), null, null,
                null, null, Lambdas.remember(-2019457221, StateContent(13, messageState), composer), composer, 805306416, 484)
            // Closes the outer replace group opened at the start of the else branch.
            impl.endGroup(false)
        }

        // The status line shows only while status holds a non-null String; its group opens on both
        // paths, so the group structure is the same whether or not the text appears.
        val statusText = statusState.value as String?
        impl.startReplaceGroup(1864037188)
        if (statusText != null) {
            val statusSize = Outlined.spacerThenSp(base, 8f, composer, 12)
            Label.show(statusText, null, Colors.fromArgb(4293870660L), statusSize, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 24960, 0, 262122)
        }
        impl.endGroup(false)
        // Closes the outer column node opened at the top.
        impl.endGroup(true)
        return done
    }

    /**
     * Reads visibility from loading, a label from progress and the selected index from subject,
     * remembers a selection handler and a dismiss action, then hands all of them to
     * SheetPanel.show; unlike the other bodies it does not check the change flags first.
     */
    private fun invokeAnimatedVisibility(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val done = UnitResult.INSTANCE
        val empty = Slots.EMPTY
        val composer = p2 as UiComposer
        val loadingState = loading
        val visible = loadingState.value as Boolean
        val progressState = progress
        val label = progressState.value as String?
        val selected = (subject as IntValueImpl).getIntValue()
        val impl = composer as UiComposerImpl
        impl.startReplaceGroup(1737855599)
        // Only scope and context are compared; the handler captures eight state holders besides
        // them, but is rebuilt only when one of those two instances changes or on first
        // composition.
        val changed = impl.changedInstance(scope) or impl.changedInstance(payload as Context?)
        var onSelect: Any? = impl.rememberedValue()
        val dataState = data as MutableValue
        if (changed || onSelect === empty) {
            val styleState = style as MutableValue
            val statusState = status
            val extraState = extra as MutableValue
            val messageState = message
            val taskScope = scope
            val context = payload as Context?
            val indexState = subject as MutableIntValue
            onSelect = ItemHandler(indexState, messageState, loadingState, progressState, statusState, extraState, dataState, styleState, taskScope, context)
            impl.updateRememberedValue(onSelect)
        }
        val handler = onSelect as Function1<*, *>
        var onDismiss: Any? = ComposeCalls.endThenRemembered(impl, false, 1737859112)
        if (onDismiss === empty) {
            // The dismiss StateAction over loading and data is created once, on first composition,
            // because no input is compared for it.
            onDismiss = StateAction(loadingState, dataState, 14)
            impl.updateRememberedValue(onDismiss)
        }
        val dismiss = onDismiss as Action
        impl.endGroup(false)
        // Passes the selection, label and visibility read in this composition, together with the
        // remembered handler and dismiss objects rather than new ones.
        SheetPanel.show(selected, 24576, dismiss, impl, label, handler, visible)
        return done
    }

    /**
     * Composes a full-width padded column: a bold title from a string resource, then either a hint
     * line when the item list is empty or a lazy list capped at 380 units high, and a 10-unit
     * spacer at the bottom.
     */
    private fun invokeModalSheet(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val done = UnitResult.INSTANCE
        val empty = Slots.EMPTY
        val composer = p2 as UiComposer
        val flags = (p3 as Number).toInt()
        if ((0x11 and flags) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return done
            }
        }
        val base = ModifierStart.INSTANCE
        val sheetModifier = LayoutKit.paddingSymmetric(LayoutKit.insetsPadding(Sizing.fillWidth(base, 1.0f)), 18f, 0.0f, 2)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val impl = composer as UiComposerImpl
        val keyHash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = Composed.materialize(composer, sheetModifier)
        val factory = NodeOps.create
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updaters.update(NodeOps.setPolicy, composer, columnPolicy)
        Updaters.update(NodeOps.setLocals, composer, locals)
        Updaters.updateKeyHash(composer, keyHash, NodeOps.setKeyHash)
        Updaters.runInit(composer, NodeOps.applyCheck)
        Updaters.update(NodeOps.setModifier, composer, materialized)
        val title = StringRes.get(2131821408, composer)
        val titleSize = TextUnits.sp(14)
        val titleWeight = Weight.bold
        val titleColor = Palette.primaryText(composer)
        Label.show(title, LayoutKit.paddingSides(base, 0.0f, 0.0f, 0.0f, 8f, 7), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 1597488, 0, 262056)
        val items = data as ArrayList<*>
        // data must be a non-null ArrayList here; an empty list shows only the hint, and the two
        // paths use different replace-group keys, so switching between them replaces that content.
        if (items.isEmpty()) {
            impl.startReplaceGroup(-7043353)
            val hint = StringRes.get(2131821407, composer)
            val hintSize = TextUnits.sp(12)
            val hintColor = Palette.secondaryText(composer)
            Label.show(hint, LayoutKit.paddingSymmetric(base, 0.0f, 26f, 1), hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 24624, 0, 262120)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-6659759)
            // The list's height may grow from 0 up to 380 units, beyond which its content scrolls.
            val listModifier = Sizing.heightIn(base, 0.0f, 380f, 1)
            impl.startReplaceGroup(-212462)
            // The list instance, scope, both strings and context are compared; a new list
            // instance, even with equal contents, rebuilds the item content handler.
            val listChanged = impl.changedInstance(items)
            val taskScope = scope
            val scopeChanged = listChanged or impl.changedInstance(taskScope)
            val first = subject as String?
            val firstChanged = scopeChanged or impl.changed(first)
            val second = extra as String?
            val secondChanged = firstChanged or impl.changed(second)
            val context = payload as Context?
            val changed = secondChanged or impl.changedInstance(context)
            var onItems: Any? = impl.rememberedValue()
            if (changed || onItems === empty) {
                // style is cast to a non-null MutableValue, so this mode requires the style
                // constructor argument.
                onItems = ItemHandler(items, taskScope, first, second, context, loading, progress, message, status, style as MutableValue)
                impl.updateRememberedValue(onItems)
            }
            val content = onItems as Function1<*, *>
            impl.endGroup(false)
            // The remembered handler is passed as the list's content builder.
            LazyList.show(listModifier, null, null, false, null, null, null, false, null, content, composer, 6, 510)
            impl.endGroup(false)
        }
        LayoutKit.spacer(composer, Sizing.height(base, 10f))
        // Closes the padded column node.
        impl.endGroup(true)
        return done
    }

    /**
     * Builds the tipping sheet as a padded column: a header row with icon, title and close button,
     * the author line, up to two rows of amount chips, two boxed text fields, an optional error
     * line and a pill-shaped confirm button. Here loading and progress hold the two fields' text,
     * message the error, status the processing flag and style the selected amount.
     */
    private fun invokeBottomSheet(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val base = ModifierStart.INSTANCE
        val done = UnitResult.INSTANCE
        val empty = Slots.EMPTY
        val composer = p2 as UiComposer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16) {
            val skipping = composer as UiComposerImpl
            if (skipping.isSkipping()) {
                skipping.skipToGroupEnd()
                return done
            }
        }
        val fullWidth = Sizing.fillWidth(base, 1.0f)
        val sheetPadding = 20f
        // Padding 20 on all sides; the same 20 is reused as the header icon size.
        val padded = LayoutKit.paddingAll(fullWidth, sheetPadding)
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val impl = composer as UiComposerImpl
        val keyHash = impl.compoundKeyHash.hashCode()
        val locals = impl.currentLocals()
        val materialized = Composed.materialize(composer, padded)
        val factory = NodeOps.create
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setPolicy = NodeOps.setPolicy
        Updaters.update(setPolicy, composer, columnPolicy)
        val setLocals = NodeOps.setLocals
        Updaters.update(setLocals, composer, locals)
        val setKeyHash = NodeOps.setKeyHash
        Updaters.updateKeyHash(composer, keyHash, setKeyHash)
        val applyCheck = NodeOps.applyCheck
        Updaters.runInit(composer, applyCheck)
        val setModifier = NodeOps.setModifier
        Updaters.update(setModifier, composer, materialized)

        // Header row: icon, title, close button
        val centerV = Alignments.centerVertically
        // The header row aligns items on its vertical center, starting from the left.
        val headerPolicy = RowPolicies.measurePolicy(Arrangements.start, centerV, composer, 48)
        val keyHash1 = impl.compoundKeyHash.hashCode()
        val locals1 = impl.currentLocals()
        val materialized1 = Composed.materialize(composer, base)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updaters.update(setPolicy, composer, headerPolicy)
        Updaters.update(setLocals, composer, locals1)
        Outlined.applyKeyHash(keyHash1, composer, setKeyHash, composer, applyCheck)
        Updaters.update(setModifier, composer, materialized1)
        val headerIcon = HeaderIcon.get()
        val iconTint = Colors.fromArgb(4294956800L)
        IconView.show(headerIcon, null, Sizing.size(base, sheetPadding), iconTint, composer, 3504, 0)
        val gap = 8f
        LayoutKit.spacer(composer, Sizing.width(base, gap))
        val white = ColorValue.WHITE
        // Fixed sheet title, bold and white at 16 sp.
        Label.show("打赏作者", null, white, TextUnits.sp(16), null, Weight.bold, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
        // Rejects a non-positive weight before it is used; with the constant 1.0 the check passes.
        if (!(1.0f > 0.0)) {
            Checks.fail("invalid weight; must be greater than zero")
        }
        // Clamps the weight to at most Float.MAX_VALUE, leaving 1.0 unchanged; the weighted spacer
        // takes the leftover row width and pushes the close button to the end.
        val weight = Ranges.atMost(1.0f, Float.MAX_VALUE)
        LayoutKit.spacer(composer, WeightModifier(weight, true))
        val closeContent = Singletons.closeContent
        // data must be the onClose Action; it goes to the icon button directly and is not
        // remembered.
        val onClose = data as Action
        Buttons.icon(onClose, null, false, null, null, null, closeContent, composer, 1572864, 62)
        Outlined.endThenSpacer(impl, true, base, gap, composer)

        val item = subject as VideoItem
        val author: VideoAuthor? = item.author
        // Falls back to a fixed placeholder name when the item has no author or the author has no
        // nickname; the line is prefixed with @ and drawn in white at 70 percent opacity.
        val nickname = author?.nickname ?: "用户"
        Label.show("@" + nickname, null, ColorValue.withAlpha(0.7f, white), TextUnits.sp(13), null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)

        // First row of amount chips
        val sectionGap = 16f
        val amountRowModifier = GroupCalls.spacerThenFill(base, sectionGap, composer, base, 1.0f)
        val spread = Arrangements.spread
        val top = Alignments.top
        // Chips are spread across the row and top-aligned.
        val rowPolicy = RowPolicies.measurePolicy(spread, top, composer, 6)
        val keyHash2 = impl.compoundKeyHash.hashCode()
        val locals2 = impl.currentLocals()
        val materialized2 = Composed.materialize(composer, amountRowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updaters.update(setPolicy, composer, rowPolicy)
        Updaters.update(setLocals, composer, locals2)
        Outlined.applyKeyHash(keyHash2, composer, setKeyHash, composer, applyCheck)
        Updaters.update(setModifier, composer, materialized2)
        impl.startReplaceGroup(159221603)
        val amounts = payload as List<*>
        // The first row shows at most the first three amounts: with [1, 5, 10, 50, 100] it gets 1,
        // 5 and 10, and the second row gets 50 and 100. payload must be a non-null List of
        // Numbers.
        val iterator = (Lists.take(amounts, 3) as Iterable<*>).iterator()
        val selection = style as MutableIntValue
        while (iterator.hasNext()) {
            val amount = (iterator.next() as Number).toInt()
            // Highlighting compares each chip's amount with the stored selection, so duplicate
            // amounts both appear selected.
            val isSelected = (selection as IntValueImpl).getIntValue() == amount
            // Each chip opens its own replace group under the same key, so its remembered picker
            // lives in a slot tied to its position.
            impl.startReplaceGroup(1649629072)
            val amountChanged = impl.changedInt(amount)
            var onPick: Any? = impl.rememberedValue()
            // The AmountSelect is rebuilt only when this position's amount differs from the last
            // composition, or on first composition.
            if (amountChanged || onPick === empty) {
                onPick = AmountSelect(amount, selection, 11)
                impl.updateRememberedValue(onPick)
            }
            val pick = onPick as Action
            impl.endGroup(false)
            AmountChip.show(amount, 0, pick, composer, isSelected)
        }
        // The first row's loop group and node get no endGroup calls of their own; this call
        // receives the false/true pair that closes them and yields the 8-unit spacer before the
        // second row.
        LayoutKit.spacer(composer, GroupCalls.endGroupsThenHeight(gap, impl, base, false, true))

        // Second row of amount chips
        val secondRowModifier = Sizing.fillWidth(base, 1.0f)
        val rowPolicy1 = RowPolicies.measurePolicy(Arrangements.spread, top, composer, 6)
        val keyHash3 = impl.compoundKeyHash.hashCode()
        val locals3 = impl.currentLocals()
        val materialized3 = Composed.materialize(composer, secondRowModifier)
        val factory1 = NodeOps.create
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory1)
        } else {
            impl.useNode()
        }
        Updaters.update(NodeOps.setPolicy, composer, rowPolicy1)
        Updaters.update(NodeOps.setLocals, composer, locals3)
        Updaters.updateKeyHash(composer, keyHash3, NodeOps.setKeyHash)
        Updaters.runInit(composer, NodeOps.applyCheck)
        Updaters.update(NodeOps.setModifier, composer, materialized3)
        impl.startReplaceGroup(159230563)
        // Amounts after the third; with three or fewer amounts the second row stays empty.
        for (number in Lists.drop(amounts, 3) as List<*>) {
            val amount = (number as Number).toInt()
            val isSelected = (selection as IntValueImpl).getIntValue() == amount
            impl.startReplaceGroup(1649638032)
            val amountChanged = impl.changedInt(amount)
            var onPick: Any? = impl.rememberedValue()
            if (amountChanged || onPick === empty) {
                onPick = AmountSelect(amount, selection, 12)
                impl.updateRememberedValue(onPick)
            }
            val pick = onPick as Action
            impl.endGroup(false)
            AmountChip.show(amount, 0, pick, composer, isSelected)
        }
        // Closes the loop group, then the second row node.
        impl.endGroup(false)
        impl.endGroup(true)

        // First text field
        val fieldGap = 14f
        // First field box: 14-unit gap above, full width, corner radius 10, white at 8 percent
        // opacity behind it and 12 units of inner padding.
        val fieldModifier = GroupCalls.spacerThenFill(base, fieldGap, composer, base, 1.0f)
        val fieldCorner = 10f
        val clippedField = Clipping.clip(fieldModifier, Corners.rounded(fieldCorner))
        val textColor = ColorValue.WHITE
        val fieldBackground = ColorValue.withAlpha(0.08f, textColor)
        val rectangle = Colors.rectangle
        val filledField = Modifiers.background(clippedField, fieldBackground, rectangle)
        val fieldPadding = 12f
        val paddedField = LayoutKit.paddingAll(filledField, fieldPadding)
        val topStart = Alignments.topStart
        val fieldPolicy = BoxPolicies.measurePolicy(topStart, false)
        val keyHash4 = impl.compoundKeyHash.hashCode()
        val locals4 = impl.currentLocals()
        val materialized4 = Composed.materialize(composer, paddedField)
        val factory2 = NodeOps.create
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory2)
        } else {
            impl.useNode()
        }
        Updaters.update(setPolicy, composer, fieldPolicy)
        Updaters.update(setLocals, composer, locals4)
        Updaters.updateKeyHash(composer, keyHash4, setKeyHash)
        Updaters.runInit(composer, applyCheck)
        Updaters.update(setModifier, composer, materialized4)
        val nameState = loading
        // loading must hold a String in this mode; it is the current text of the first field.
        val nameValue = nameState.value as String
        val nameStyle = TextStyleSpec(textColor, TextUnits.sp(14), null, null, 0L, null, null, 0, 0L, null, 16777212)
        val nameBrush = SolidBrush(textColor)
        val nameModifier = Sizing.fillWidth(base, 1.0f)
        impl.startReplaceGroup(159247398)
        var onNameChange: Any? = impl.rememberedValue()
        // The setter is remembered with no compared inputs, so it stays bound to the state holder
        // from the first composition.
        if (onNameChange === empty) {
            onNameChange = ValueSetter(16, nameState)
            impl.updateRememberedValue(onNameChange)
        }
        val setName = onNameChange as Function1<*, *>
        impl.endGroup(false)
        TextFields.show(nameValue, setName, nameModifier, false, false, nameStyle, null, null, false, 0, 0, null, null, null, nameBrush,
            Lambdas.remember(-1708565681, FieldLabel(22, nameState), composer), composer, 197040, 221184, 16344)
        // Passes the 12-unit padding value to endThenSpacer, which ends the first field box.
        Outlined.endThenSpacer(impl, true, base, fieldPadding, composer)

        // Second text field with masked input
        val passwordBox = LayoutKit.paddingAll(Modifiers.background(Clipping.clip(Sizing.fillWidth(base, 1.0f), Corners.rounded(fieldCorner)), ColorValue.withAlpha(0.08f, textColor), rectangle),
            fieldPadding)
        // The second box repeats the first box's clip, tint and padding, without the top gap.
        val passwordPolicy = BoxPolicies.measurePolicy(topStart, false)
        val keyHash5 = impl.compoundKeyHash.hashCode()
        val locals5 = impl.currentLocals()
        val materialized5 = Composed.materialize(composer, passwordBox)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory2)
        } else {
            impl.useNode()
        }
        Updaters.update(setPolicy, composer, passwordPolicy)
        Updaters.update(setLocals, composer, locals5)
        Outlined.applyKeyHash(keyHash5, composer, setKeyHash, composer, applyCheck)
        Updaters.update(setModifier, composer, materialized5)
        val passwordState = progress
        val passwordValue = passwordState.value as String
        val passwordStyle = TextStyleSpec(textColor, TextUnits.sp(14), null, null, 0L, null, null, 0, 0L, null, 16777212)
        val passwordBrush = SolidBrush(textColor)
        // Keyboard options for the masked field; it is the only field given keyboard options and a
        // MaskTransform.
        val keyboard = KeyboardConfig(null, 8, 0, 123)
        val mask = MaskTransform()
        val passwordModifier = Sizing.fillWidth(base, 1.0f)
        impl.startReplaceGroup(159278474)
        var onPasswordChange: Any? = impl.rememberedValue()
        // Also remembered without inputs, so it stays bound to the first progress holder.
        if (onPasswordChange === empty) {
            onPasswordChange = ValueSetter(17, passwordState)
            impl.updateRememberedValue(onPasswordChange)
        }
        val setPassword = onPasswordChange as Function1<*, *>
        impl.endGroup(false)
        TextFields.show(passwordValue, setPassword, passwordModifier, false, false, passwordStyle, keyboard, null, false, 0, 0, mask, null, null, passwordBrush,
            Lambdas.remember(-569268936, FieldLabel(23, passwordState), composer), composer, 1769904, 221184, 14232)
        // Closes the second field box.
        impl.endGroup(true)

        val errorState = message
        val errorText = errorState.value as String?
        impl.startReplaceGroup(-1498973271)
        // Error text from message shows only when non-null, with a 6-unit gap above it.
        if (errorText != null) {
            LayoutKit.spacer(composer, Sizing.height(base, 6f))
            Label.show(errorText, null, Colors.fromArgb(4294929259L), TextUnits.sp(12), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
        }
        // Passes the 16-unit section gap to endThenSpacer, which ends the error group before the
        // confirm button.
        Outlined.endThenSpacer(impl, false, base, sectionGap, composer)

        // Confirm button, enabled while idle and the second field is not blank
        val confirmBackground = Modifiers.brushBackground(Clipping.clip(Sizing.fillWidth(base, 1.0f), Corners.roundedPercent(50)), Gradients.accent(), null, 6)
        val processingState = status
        // Enabled only while not processing and while the masked field has non-blank text; text of
        // spaces only keeps the button disabled.
        val enabled = !(processingState.value as Boolean) && !Texts.isBlank(passwordState.value as String)
        impl.startReplaceGroup(-1498957448)
        val taskScope = scope
        // Scope, item, onDone and onClose are compared; the selection, error and text holders are
        // captured without being compared.
        val scopeChanged = impl.changedInstance(taskScope) or impl.changedInstance(item)
        val onDone = extra as Function1<*, *>
        val changed = scopeChanged or impl.changed(onDone) or impl.changed(onClose)
        var onConfirm: Any? = impl.rememberedValue()
        if (changed || onConfirm === empty) {
            onConfirm = ClickAction(taskScope, processingState, errorState, item, onDone, onClose, selection, passwordState, nameState)
            impl.updateRememberedValue(onConfirm)
        }
        val confirm = onConfirm as Action
        impl.endGroup(false)
        // Clickable pill with the accent gradient, using the enabled flag above, then padding with
        // the 14-unit field gap.
        val confirmModifier = LayoutKit.paddingSymmetric(Modifiers.clickable(confirmBackground, enabled, null, confirm, 14), 0.0f, fieldGap, 1)
        val confirmPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
        val keyHash6 = impl.compoundKeyHash.hashCode()
        val locals6 = impl.currentLocals()
        val materialized6 = Composed.materialize(composer, confirmModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory2)
        } else {
            impl.useNode()
        }
        Updaters.update(setPolicy, composer, confirmPolicy)
        Updaters.update(setLocals, composer, locals6)
        Outlined.applyKeyHash(keyHash6, composer, setKeyHash, composer, applyCheck)
        Updaters.update(setModifier, composer, materialized6)
        // Shows a fixed processing text while status is true; otherwise it shows the selected
        // amount between the confirm prefix and a unit suffix, so a selection of 10 shows that
        // prefix, then 10, then the suffix.
        Label.show(if (processingState.value as Boolean) "处理中…"
                else Strings.wrap((selection as IntValueImpl).getIntValue(), "确认打赏 ", " 钻"), null, textColor,
            TextUnits.sp(15), null, Weight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            1597824, 0, 262058)
        Outlined.endThenSpacer(impl, true, base, gap, composer)
        // Closes the sheet's outer column.
        impl.endGroup(true)
        return done
    }
}
