/*
 * Renders one of seven composable fragments chosen by variant, each built from the five untyped
 * args a constructor stored. invoke receives the composer and change flags and decides whether to
 * run or skip. It emits layout nodes directly through ComposerCore: start a reusable node, create
 * or reuse it, then set measure policy, locals, key hash and modifier. It closes every group it
 * opens. Variant 0 is a header row with an optional divider, 1 a picker body, 2 a five-slot
 * layout, 3 a selection sheet, 4 a search bar, 5 a selection toolbar, and any other value a
 * rounded panel.
 */
package app.shop.ui

import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.compose.ui.platform.LocalView
import base.UnitValue
import brushes.Gradients
import checks.Preconditions
import collections.Lists
import composables.ComposableLambda
import composables.ComposableLambdas
import coroutines.Scope
import dialog.DialogWindowHolder
import dialogs.DialogBody
import draw.ClipModifiers
import effects.ModifierActions
import focus.FocusRequesterRef
import graphics.ColorValue
import graphics.Colors
import handlers.StateSetter
import helpers.ComposeOutlines
import icons.SearchIcon
import lambdas.Lambda0
import lambdas.Lambda2
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutKit
import layout.RowPolicies
import layout.RowWeights
import layout.SizeModifiers
import layout.WeightElement
import lists.ListState
import node.NodeSetters
import numbers.Ranges
import numbers.TextUnits
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.ComposerDefaults
import runtime.MutableValue
import runtime.NodeUpdater
import screens.ClearSelection
import screens.SearchSlots
import screens.SelectionLabel
import screens.SelectionSlots
import shapes.Shapes
import shared.CalendarModel
import shared.MonthInfo
import sheets.SelectionSheet
import snapshots.StateList
import strings.StringChecks
import support.NodeOutlines
import support.WindowSupport
import text.TextStyling
import theme.AppPalette
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import util.Strings
import viewmodel.ListViewModel

/**
 * 按 variant 渲染不同的组合片段
 */
class ScreenContent2 : Lambda2 {
    /**
     * Selects the branch in invoke. The first two constructors fix it at 0 and 2, and the third
     * takes it from the caller. Any value outside 0 to 5 falls through to the panel branch.
     */
    val variant: Int
    /**
     * Each branch casts the args to its own types, so the caller must fill them in the order that
     * branch reads them. A wrong type fails with ClassCastException when the fragment is composed.
     */
    val arg1: Any?
    val arg3: Any?
    val arg2: Any?
    val arg4: Any?
    val arg5: Any?

    constructor(leading: Lambda2?, trailing: ComposableLambda?, content: Lambda2?, colors: PickerColors, textStyle: TextStyling) {
        // Header variant: arg1 holds the leading slot and arg3 the trailing slot. arg2 only
        // decides whether the divider is drawn, arg4 supplies the divider color, and arg5 the text
        // style around the leading slot.
        variant = 0
        arg1 = leading
        arg3 = trailing
        arg2 = content
        arg4 = colors
        arg5 = textStyle
    }

    /**
     * Stores first in arg3 and second in arg1. Variant 2 reads them back as arg3, arg1, arg2,
     * arg4, arg5, so SlotLayout.place receives the five lambdas in this constructor's order.
     */
    constructor(first: ComposableLambda, second: ComposableLambda, third: ComposableLambda, fourth: ComposableLambda, fifth: ComposableLambda) {
        variant = 2
        arg3 = first
        arg1 = second
        arg2 = third
        arg4 = fourth
        arg5 = fifth
    }

    /**
     * Generic form: the args are stored in order and variant is taken as given. It serves branch
     * 1, branches 3 to 5 and the panel.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) {
        this.variant = variant
        arg1 = first
        arg2 = second
        arg3 = third
        arg4 = fourth
        arg5 = fifth
    }

    /**
     * Every branch returns UnitValue.INSTANCE. ComposerDefaults.empty is what rememberedValue
     * returns for a slot not yet written, and each cached handler below compares against it to
     * detect first composition.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val modifierRoot = EmptyModifier.INSTANCE
        val empty = ComposerDefaults.empty
        val done = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val composer = composerArg as ComposerApi
                val flags = (flagsArg as Number).toInt()
                // When the low two bits of flags equal 2, changed is false and shouldExecute
                // receives that. For example, flags 2 passes changed false, while flags 0, 1 or 3
                // pass changed true.
                val changed = (flags and 3) != 2
                val impl = composer as ComposerCore
                if (impl.shouldExecute(flags and 1, changed)) {
                    val columnModifier = SizeModifiers.fillFraction(modifierRoot, 1.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, impl, 0)
                    val columnHash = impl.compoundKeyHash.hashCode()
                    val columnLocals = impl.currentLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(impl, columnModifier)
                    val factory = NodeSetters.factory
                    // Opens the column node. createNode runs only while inserting; otherwise the
                    // existing node is reused. Its setters must follow before any child is
                    // emitted.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(setMeasurePolicy, impl, columnPolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    NodeUpdater.set(setLocalMap, impl, columnLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insert or when the remembered hash differs
                    // from the current one.
                    if (impl.inserting || impl.rememberedValue() != columnHash) {
                        ComposeOutlines.updateKeyHash(columnHash, impl, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(setModifier, impl, columnMaterialized)
                    val leading = arg1 as Lambda2?
                    val trailing = arg3 as ComposableLambda?
                    // 两侧都有内容时两端对齐，只有一侧时靠该侧
                    val arrangement = if (leading != null && trailing != null) {
                        Arrangements.spaceBetween
                    } else if (leading != null) {
                        Arrangements.start
                    } else {
                        Arrangements.end
                    }
                    val rowModifier = SizeModifiers.fillFraction(modifierRoot, 1.0f)
                    val rowPolicy = RowPolicies.rowPolicy(arrangement, Alignments.centerVertically, impl, 48)
                    val rowHash = impl.compoundKeyHash.hashCode()
                    val rowLocals = impl.currentLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(impl, rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, impl, rowPolicy)
                    NodeUpdater.set(setLocalMap, impl, rowLocals)
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        ComposeOutlines.updateKeyHash(rowHash, impl, rowHash, setKeyHash)
                    }
                    NodeUpdater.set(setModifier, impl, rowMaterialized)
                    // The leading slot is wrapped in a remembered composable lambda and run inside
                    // provideStyle, so it gets arg5's text style. Each case opens a group under
                    // its own key, and each group is closed by end(false).
                    if (leading != null) {
                        impl.startReplaceGroup(-516028300)
                        val leadingContent = ComposableLambdas.remember(-738208900, SlotLambda(2, leading), impl)
                        TextComposables.provideStyle(arg5 as TextStyling, leadingContent, impl, 48)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-515838022)
                        impl.end(false)
                    }
                    // The trailing slot is invoked directly, without the text style. Both cases
                    // open a group under their own key, closed by the shared end(false) below.
                    if (trailing == null) {
                        impl.startReplaceGroup(-515799087)
                    } else {
                        impl.startReplaceGroup(260455984)
                        trailing.invoke(impl, 0)
                    }
                    impl.end(false)
                    // Closes the row node. The end(true) at the bottom of this branch closes the
                    // column.
                    impl.end(true)
                    // The divider is skipped only when arg2, leading and trailing are all null. If
                    // any one is non-null, it is drawn in arg4's divider color.
                    if (arg2 == null && leading == null && trailing == null) {
                        impl.startReplaceGroup(-250277930)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-250360576)
                        Widgets.divider(null, 0.0f, (arg4 as PickerColors).dividerColor, impl, 0, 3)
                        impl.end(false)
                    }
                    impl.end(true)
                } else {
                    // Skipping leaves the previously emitted nodes and slots as they are.
                    impl.skipToGroupEnd()
                }
                return done
            }
            1 -> {
                val composer = composerArg as ComposerApi
                val flags = (flagsArg as Number).toInt()
                val changed = (flags and 3) != 2
                val impl = composer as ComposerCore
                if (impl.shouldExecute(flags and 1, changed)) {
                    // Selection, displayed month start and display mode are read from the state
                    // every time this body runs.
                    val state = arg1 as PickerState
                    val selected = state.selectedMillis()
                    val monthStart = (state.monthState.value as MonthInfo).startMillis
                    val mode = state.displayMode()
                    // Each callback is rebuilt when the state object differs from the last
                    // composition or when nothing is stored yet. PickerCallback kind 1 becomes
                    // selectHandler and kind 2 becomes displayHandler, both bound to this state.
                    val selectChanged = impl.changed(state)
                    var onSelect = impl.rememberedValue()
                    if (selectChanged || onSelect === empty) {
                        onSelect = PickerCallback(state, 1)
                        impl.updateRememberedValue(onSelect)
                    }
                    val selectHandler = onSelect as Function1<*, *>
                    val displayChanged = impl.changed(state)
                    var onDisplay = impl.rememberedValue()
                    if (displayChanged || onDisplay === empty) {
                        onDisplay = PickerCallback(state, 2)
                        impl.updateRememberedValue(onDisplay)
                    }
                    val displayHandler = onDisplay as Function1<*, *>
                    val selection = state.selectionState.value as SelectableRange
                    val colors = arg4 as PickerColors
                    val focus = arg5 as FocusRequesterRef
                    // arg2 must be the CalendarModel, arg3 the PickerFormat, arg4 the colors and
                    // arg5 the focus requester.
                    PickerLayout.show(selected, monthStart, mode, selectHandler, displayHandler, arg2 as CalendarModel, state.yearRange, arg3 as PickerFormat, selection, colors, focus, impl, 0, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }
            2 -> {
                val composer = composerArg as ComposerApi
                val flags = (flagsArg as Number).toInt()
                val changed = (flags and 3) != 2
                val impl = composer as ComposerCore
                if (impl.shouldExecute(flags and 1, changed)) {
                    val third = arg2 as ComposableLambda
                    val fourth = arg4 as ComposableLambda
                    SlotLayout.place(arg3 as ComposableLambda, arg1 as ComposableLambda, third, fourth, arg5 as ComposableLambda, impl, 384)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }
            3 -> {
                val composer = composerArg as ComposerApi
                // Unlike the first three branches, this body returns early only when the flags
                // report no change and the composer is currently skipping.
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipImpl = composer as ComposerCore
                    if (skipImpl.isSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return done
                    }
                }
                val impl = composer as ComposerCore
                // The view is read from LocalView so the setup below can reach the hosting dialog
                // window through the view's parent.
                val view = impl.consume(LocalView) as View
                impl.startReplaceGroup(2039798507)
                val viewChanged = impl.changed(view)
                var configured = impl.rememberedValue()
                // Runs once per view: the remembered true marks it done, and a different view
                // triggers it again. If the parent is not a DialogWindowHolder or has no window,
                // nothing is changed, but the flag is still stored.
                if (viewChanged || configured === empty) {
                    // 关闭对话框窗口的动画与背景遮罩
                    val parent: ViewParent? = view.parent
                    val holder = if (parent is DialogWindowHolder) parent else null
                    if (holder != null) {
                        val window: Window? = holder.window()
                        if (window != null) {
                            window.setWindowAnimations(0)
                            window.setDimAmount(0.0f)
                            WindowSupport.setDecorFits(window, false)
                        }
                    }
                    configured = true
                    impl.updateRememberedValue(configured)
                }
                impl.end(false)
                val title = arg3 as String
                val onDismiss = arg4 as Lambda0
                // arg1 is the item list, arg2 and arg3 are strings, arg4 is the dismiss callback
                // and arg5 a three-argument function.
                SelectionSheet.show(arg1 as StateList, arg2 as String, title, onDismiss, arg5 as Function3<*, *, *, *>, impl, 0)
                return done
            }
            4 -> {
                val composer = composerArg as ComposerApi
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipImpl = composer as ComposerCore
                    if (skipImpl.isSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Search row: full width with insets padding, then padding of 12 and 8. The same 8
                // is also the field's corner radius and the spacer width before the button.
                val rowBase = LayoutKit.insetsPadding(SizeModifiers.fillFraction(modifierRoot, 1.0f))
                val gap = 8f
                val rowModifier = LayoutKit.padding(rowBase, 12f, gap)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val impl = composer as ComposerCore
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeUpdater.set(setLocalMap, composer, rowLocals)
                val boxedHash: Int? = rowHash
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.setKeyHash(composer, boxedHash, setKeyHash)
                val verifyNode = NodeSetters.verifyNode
                NodeUpdater.verify(composer, verifyNode)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(setModifier, composer, rowMaterialized)
                // arg3 holds the query text, arg4 the busy flag, arg5 the result state handed to
                // the search action, arg1 the scope and arg2 the list state.
                val queryState = arg3 as MutableValue
                val query = queryState.value as String
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val weight = Ranges.atMost(1.0f, Float.MAX_VALUE)
                // The field takes the remaining row width through a weight element with fill true,
                // clipped to rounded corners of radius gap.
                val fieldModifier = ClipModifiers.clip(WeightElement(weight, true), Shapes.rounded(gap))
                val fieldBackground = Colors.fromArgb(4294178038L)
                val fieldBackgroundFocused = Colors.fromArgb(4294178038L)
                val transparent = ColorValue.transparent
                // Focused and unfocused backgrounds use the same color, and two transparent colors
                // are passed along with the accent.
                val fieldColors = FieldDefaults.colors(fieldBackground, fieldBackgroundFocused, AppPalette.accent, transparent, transparent, composer, 2147477199)
                impl.startReplaceGroup(-782124382)
                var onQueryChange = impl.rememberedValue()
                // Built only once per slot, so later compositions keep the setter created around
                // the first queryState object.
                if (onQueryChange === empty) {
                    onQueryChange = StateSetter(23, queryState)
                    impl.updateRememberedValue(onQueryChange)
                }
                val queryHandler = onQueryChange as Function1<*, *>
                impl.end(false)
                FieldWidgets.textField(query, queryHandler, fieldModifier, false, false, null, null, SearchSlots.hint, null, null, null, null, null, false,
                        null, null, null, false, 4, 0, null, null, fieldColors, composer, 12582960, 113246208, 0, 3800952)
                LayoutKit.spacer(composer, SizeModifiers.width(modifierRoot, gap))
                val buttonBase = ClipModifiers.clip(SizeModifiers.size(modifierRoot, 44f), Shapes.circle)
                val blank = StringChecks.isBlank(queryState.value as String)
                val busyState = arg4 as MutableValue
                // 可搜索时用渐变色，否则用禁用色
                val brush = if (!blank && !(busyState.value as Boolean)) {
                    val startColor = Colors.fromArgb(4279548070L)
                    val endColor = Colors.fromArgb(4278630100L)
                    Gradients.linear(Lists.of(arrayOf(ColorValue.box(startColor), ColorValue.box(endColor))))
                } else {
                    val disabled = AppPalette.disabled
                    Gradients.linear(Lists.of(arrayOf(ColorValue.box(disabled), ColorValue.box(disabled))))
                }
                val buttonBackground = ModifierActions.background(buttonBase, brush, null, 6)
                // Uses the same condition as the brush: the button is clickable only when the
                // query is not blank and busy is false. For example, "shoes" with busy false
                // enables it, while "  " or busy true disables it.
                val enabled = !StringChecks.isBlank(queryState.value as String) && !(busyState.value as Boolean)
                impl.startReplaceGroup(-782084319)
                val scope = arg1 as Scope
                val scopeChanged = impl.changedInstance(scope)
                val listState = arg2 as ListState
                // The search action is rebuilt when the scope instance or the list state changes.
                // A different query, busy or result state object alone does not rebuild it.
                val invalid = scopeChanged or impl.changed(listState)
                var onSearch = impl.rememberedValue()
                if (invalid || onSearch === empty) {
                    val resultState = arg5 as MutableValue
                    onSearch = SearchAction(scope, queryState, busyState, resultState, listState, 2)
                    impl.updateRememberedValue(onSearch)
                }
                val searchHandler = onSearch as Lambda0
                impl.end(false)
                val buttonModifier = ModifierActions.clickable(buttonBackground, enabled, null, searchHandler, 14)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val boxHash = impl.compoundKeyHash.hashCode()
                val boxLocals = impl.currentLocalMap()
                val boxMaterialized = ComposedModifiers.materialize(composer, buttonModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(setLocalMap, composer, boxLocals)
                NodeOutlines.applyKeyHash(boxHash, composer, setKeyHash, composer, verifyNode)
                NodeUpdater.set(setModifier, composer, boxMaterialized)
                val searchIcon = SearchIcon.get()
                val tint = ColorValue.white
                IconWidget.icon(searchIcon, null, SizeModifiers.size(modifierRoot, 20f), tint, composer, 3504, 0)
                // The first end closes the button box and the second closes the search row.
                impl.end(true)
                impl.end(true)
                return done
            }
            5 -> {
                val composer = composerArg as ComposerApi
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipImpl = composer as ComposerCore
                    if (skipImpl.isSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Toolbar row padded 16 and 12 inside the insets. It holds a clear button, a count
                // label between two weighted spacers, and two text buttons.
                val barModifier = LayoutKit.padding(LayoutKit.insetsPadding(SizeModifiers.fillFraction(modifierRoot, 1.0f)), 16f, 12f)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val impl = composer as ComposerCore
                val rowHash = impl.compoundKeyHash.hashCode()
                val rowLocals = impl.currentLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, barModifier)
                val factory = NodeSetters.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(NodeSetters.setLocalMap, composer, rowLocals)
                NodeUpdater.setKeyHash(composer, rowHash, NodeSetters.setKeyHash)
                NodeUpdater.verify(composer, NodeSetters.verifyNode)
                NodeUpdater.set(NodeSetters.setModifier, composer, rowMaterialized)
                impl.startReplaceGroup(1520395083)
                var onClear = impl.rememberedValue()
                val selectionMode = arg3 as MutableValue
                val selected = arg1 as StateList
                // The clear action is created once per slot from arg1's selected list and arg3's
                // selection mode.
                if (onClear === empty) {
                    onClear = ClearSelection(selected, selectionMode)
                    impl.updateRememberedValue(onClear)
                }
                val clearHandler = onClear as Lambda0
                impl.end(false)
                Widgets.iconButton(clearHandler, null, false, null, null, null, null, null, null, SelectionSlots.closeIcon, composer, 805306374, 510)
                // Equal-weight spacers on both sides of the label split the free width, centering
                // the label between the clear button and the text buttons.
                LayoutKit.spacer(composer, RowWeights.weight(1.0f))
                // The label comes from Strings.wrap with the selected count and two fixed strings,
                // and it is rebuilt each time this body runs.
                val label = Strings.wrap(selected.size, "\u5df2\u9009 ", " \u6761")
                val fontSize = TextUnits.sp(14)
                TextComposables.text(label, null, AppPalette.textColor(composer), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262122)
                LayoutKit.spacer(composer, RowWeights.weight(1.0f))
                impl.startReplaceGroup(1520409317)
                var onToggle = impl.rememberedValue()
                // The toggle action is built once from the list and the states in arg4 and arg5.
                // Its button text comes from SelectionLabel kind 0.
                if (onToggle === empty) {
                    val firstState = arg4 as MutableValue
                    val secondState = arg5 as MutableValue
                    onToggle = SelectionAction(selected, firstState, secondState, 15)
                    impl.updateRememberedValue(onToggle)
                }
                val toggleHandler = onToggle as Lambda0
                impl.end(false)
                Widgets.textButton(toggleHandler, null, false, null, null, null, ComposableLambdas.remember(-939006376, SelectionLabel(selected, 0), composer), composer,
                        1572870, 62)
                impl.startReplaceGroup(1520427820)
                val viewModel = arg2 as ListViewModel
                val viewModelChanged = impl.changedInstance(viewModel)
                var onConfirm = impl.rememberedValue()
                // The confirm action is rebuilt when the view model instance changes and binds the
                // list, view model and selection mode. Its text comes from SelectionLabel kind 1.
                if (viewModelChanged || onConfirm === empty) {
                    onConfirm = SelectionAction(selected, viewModel, selectionMode, 16)
                    impl.updateRememberedValue(onConfirm)
                }
                val confirmHandler = onConfirm as Lambda0
                impl.end(false)
                Widgets.textButton(confirmHandler, null, false, null, null, null, ComposableLambdas.remember(1703448385, SelectionLabel(selected, 1), composer), composer,
                        1572864, 62)
                // Closes the toolbar row node.
                impl.end(true)
                return done
            }
            else -> {
                val composer = composerArg as ComposerApi
                if (((flagsArg as Number).toInt() and 3) == 2) {
                    val skipImpl = composer as ComposerCore
                    if (skipImpl.isSkipping()) {
                        skipImpl.skipToGroupEnd()
                        return done
                    }
                }
                // Any other variant: a panel with rounded corners of 20 in the surface color. Its
                // body is a remembered DialogBody built from arg1 to arg3 as states, arg4 as the
                // dismiss callback and arg5 as the result callback.
                val shape = Shapes.rounded(20f)
                val colors = Widgets.panelColors(AppPalette.surfaceColor(composer), composer, 0)
                val onDismiss = arg4 as Lambda0
                val onResult = arg5 as Function1<*, *>
                val firstState = arg1 as MutableValue
                val secondState = arg2 as MutableValue
                val thirdState = arg3 as MutableValue
                Widgets.panel(null, shape, colors, null, null,
                        ComposableLambdas.remember(-1864859268, DialogBody(firstState, secondState, thirdState, onDismiss, onResult), composer), composer, 196608, 25)
                return done
            }
        }
    }
}
