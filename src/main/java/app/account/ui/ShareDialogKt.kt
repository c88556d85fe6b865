/*
 * Builds a share flow from expanded Compose composer calls. ShareDialog opens a dialog through
 * DialogHost whose body is a ShareDialogRestarter. ShareDialogContent keeps the flow's remembered
 * state: a visible flag, the search query, the selected conversation and a confirm flag. It
 * filters the conversations by the query and passes colors, list, states and callbacks into
 * ForwardSelectorContent, inside a sliding visibility animation. ShareConfirmPanel draws a dimmed
 * scrim around a card with the recipient, the preview, a message field and two buttons, and hands
 * the typed message to onConfirm. Each composable opens a restart group, merges the caller's
 * change bits with its own checks, skips or emits, then closes the group and registers how to
 * rerun itself.
 */
@file:JvmName("ShareDialogKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.account.ui

import app.feed.NoOpAction as IndexedCallback
import androidx.media3.extractor.b_2
import app.ui.home.AnimationFactory
import coil.compose.SingletonAsyncImageKt
import collection.MessageList
import components.CallToggleSwitch
import components.DialogHost
import components.DimensionKt
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import draw.ClipKt
import font.FontWeight
import foundation.ClickableModifiers
import function.Action
import function.EffectBlock
import graphicslayer.Color2
import graphicslayer.ColorKt
import graphicslayer.SolidColor
import remap.Outlines
import input.TextFieldKt
import interaction.InteractionSource
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxKt
import layout.ButtonScope
import layout.ColumnKt
import layout.PaddingKt
import layout.RowKt
import layout.SizeKt
import measure.ContentScales
import app.chat2.ConversationItem
import app.transition.SlideLambda as OffsetLambda
import node.ComposeUiNode
import app.snapshot.Composer
import app.snapshot.ComposerCompanion
import runtime.KotlinComposerImpl as ComposerImpl
import app.snapshot.ComposerKt
import runtime.MutableValue as MutableState
import shape.CornerShapes as ShapeDefaults
import app.ui2.DelayedInvoke as DismissCoroutine
import app.ui2.ForwardSelectorContent
import app.ui2.ScreenContent as ShareDialogRestarter
import app.ui2.MarkStateTrue as ShowDialogEffect
import app.ui3.TextChangeLambda as StateSetter
import strings.StringUtils
import style.TextStyle
import app.ui.home.Easings
import transition.EnterTransitionImpl
import transition.ExitTransitionImpl
import transition.Slide
import transition.TransitionData
import ui.Alignments
import ui.ComposedModifierKt
import ui.ModifierCompanion
import images.ImageUrls
import app.motion.OffsetLambda as MappingFunction
import app.ui3.RunAction as ActionWrapper
import app.shop.ui.TextKt
import h2.t_2 as ShareDialogHostOptions

/**
 * Shows the share dialog. The five parameters occupy three-bit slots of changed: conversations at
 * bits 1-3, previewText at 4-6, previewImage at 7-9, onDismiss at 10-12 and onConfirm at 13-15.
 * Bit 0 is left for forcing a rerun.
 */
fun ShareDialog(
    conversations: MessageList,
    previewText: String,
    previewImage: String?,
    onDismiss: Action,
    onConfirm: Function3<*, *, *, *>,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1441508237)
    // A slot whose tested bits are zero is still uncertain, so the composer compares the argument
    // itself, writing 4 for different or 2 for same into the slot. A slot the caller already
    // filled is kept as given. Conversations and both callbacks are compared by instance, the two
    // strings by value.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(conversations)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(previewText)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(previewImage)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onDismiss)) 2048 else 1024
    }
    // The skip test below needs the low bit of every slot set and bit 0 clear. With changed = 0
    // and nothing new, dirtyAll is 2+16+128+1024+8192 = 9362 and the group is skipped. A new
    // previewText turns 16 into 32, the masked value drops to 9346, and the dialog is emitted
    // again.
    val dirtyAll = if ((changed and 0x6000) == 0) {
        dirty or if (composerImpl.changedInstance(onConfirm)) 16384 else 8192
    } else {
        dirty
    }
    // Nothing changed and the composer may skip: reuse the previous output
    if ((dirtyAll and 0x2493) == 9362 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // The dialog body is a composable lambda around a ShareDialogRestarter built with changed
        // 0 and a trailing 1. ShareDialogContent uses that same trailing value for its own
        // restart. onDismiss goes both to DialogHost and into that body.
        DialogHost.show(
            onDismiss,
            ShareDialogHostOptions(true, false, false),
            ComposableLambdas.composableLambda(
                2031619836,
                ShareDialogRestarter(conversations, previewText, previewImage, onDismiss, onConfirm, 0, 1),
                composerImpl
            ),
            composerImpl,
            ((dirtyAll shr 9) and 0xe) or 0x1b0,
            0
        )
    }
    // A null scope means no rerun is registered. Otherwise the scope reruns through a restarter
    // carrying the caller's original changed value and a trailing 0, the only argument that
    // differs from ShareDialogContent's restarter.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ShareDialogRestarter(conversations, previewText, previewImage, onDismiss, onConfirm, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Body of the share dialog. It uses the same slot layout and skip test as ShareDialog. It then
 * builds the colors, the remembered state and the filtered list, and hands all of them to
 * ForwardSelectorContent.
 */
fun ShareDialogContent(
    conversations: MessageList,
    previewText: String,
    previewImage: String?,
    onDismiss: Action,
    onConfirm: Function3<*, *, *, *>,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(555612276)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changedInstance(conversations)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(previewText)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(previewImage)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onDismiss)) 2048 else 1024
    }
    val dirtyAll = if ((changed and 0x6000) == 0) {
        dirty or if (composerImpl.changedInstance(onConfirm)) 16384 else 8192
    } else {
        dirty
    }
    if ((dirtyAll and 0x2493) == 9362 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // Every color below depends on the dark flag read here, so a theme switch recomposes with
        // the other palette. accent is the same in both themes.
        val dark = ClickableModifiers.isDarkTheme(composerImpl)
        val background = if (dark) ColorKt.color(4279900698L) else ColorKt.color(4294440951L)
        val divider = if (dark) ColorKt.color(4280690214L) else Color2.white
        val primaryText = ColorKt.color(if (dark) 4293585642L else 4279900698L)
        val secondaryText = ColorKt.color(if (dark) 4287269514L else 4288322202L)
        val surface = if (dark) Color2.withAlpha(0.08f, Color2.white) else ColorKt.color(4293651435L)
        val accent = ColorKt.color(4279548070L)
        // The first composition finds the empty sentinel and stores a new scope. Later passes get
        // the same scope back, so work launched from the content is not tied to a single pass.
        var scopeValue = composerImpl.rememberedValue()
        val empty = ComposerCompanion.empty
        if (scopeValue === empty) {
            scopeValue = ComposerKt.createCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        // The four states in this group are created only on the first pass: visible starts false,
        // query empty, selectedConversation null and showConfirm false. Their order must stay
        // fixed, because the composer hands remembered values back by slot position.
        composerImpl.startReplaceGroup(1796141136)
        var visibleValue = composerImpl.rememberedValue()
        if (visibleValue === empty) {
            visibleValue = ComposerKt.mutableStateOf(false)
            composerImpl.updateRememberedValue(visibleValue)
        }
        val visible = visibleValue as MutableState
        var queryValue = b_2.j(composerImpl, false, 1796142861)
        if (queryValue === empty) {
            queryValue = ComposerKt.mutableStateOf("")
            composerImpl.updateRememberedValue(queryValue)
        }
        val query = queryValue as MutableState
        var selectedValue = b_2.j(composerImpl, false, 1796144482)
        if (selectedValue === empty) {
            selectedValue = ComposerKt.mutableStateOf(null)
            composerImpl.updateRememberedValue(selectedValue)
        }
        val selectedConversation = selectedValue as MutableState
        var showConfirmValue = b_2.j(composerImpl, false, 1796146800)
        if (showConfirmValue === empty) {
            showConfirmValue = ComposerKt.mutableStateOf(false)
            composerImpl.updateRememberedValue(showConfirmValue)
        }
        val showConfirm = showConfirmValue as MutableState
        composerImpl.endReplaceGroup()
        val unitKey = Unit
        composerImpl.startReplaceGroup(1796148704)
        var effectValue = composerImpl.rememberedValue()
        if (effectValue === empty) {
            // The effect is built around the visible state. visible starts false and
            // CallToggleSwitch.visibility reads it below, so the enter slide only plays once
            // something sets visible to true.
            effectValue = ShowDialogEffect(visible, null)
            composerImpl.updateRememberedValue(effectValue)
        }
        val effect = effectValue as EffectBlock
        composerImpl.endReplaceGroup()
        // The effect is keyed on the constant Unit. It launches once when this content
        // enters composition, and recomposition does not restart it.
        ComposerKt.launchedEffect(effect, composerImpl, unitKey)
        val queryText = query.value as String
        composerImpl.startReplaceGroup(1796156534)
        val conversationsChanged = composerImpl.changed(conversations)
        // The two changed calls are joined with a non-short-circuit or, so both run on every pass.
        // Each one takes a composer slot, and skipping one would shift every slot read after it.
        val invalid = composerImpl.changed(queryText) or conversationsChanged
        var filteredValue = composerImpl.rememberedValue()
        // The list is rebuilt only on the first pass or when the query text or the conversations
        // changed. Otherwise the remembered list is reused without scanning.
        if (invalid || filteredValue === empty) {
            if (StringUtils.isBlank(query.value as String)) {
                // A blank query stores the original conversations object as is, without copying
                // it.
                filteredValue = conversations
            } else {
                // Keep only conversations whose name contains the query, ignoring case
                val matches = ArrayList<Any?>()
                // Each item is cast to ConversationItem, so the list must hold only those.
                // Example: the query "al" keeps "Sales" and "ALPHA" but drops "Ops".
                for (item in conversations) {
                    if (StringUtils.contains((item as ConversationItem).name, query.value as String, true)) {
                        matches.add(item)
                    }
                }
                filteredValue = matches
            }
            composerImpl.updateRememberedValue(filteredValue)
        }
        val filtered = filteredValue as List<ConversationItem>
        composerImpl.endReplaceGroup()
        val isVisible = visible.value as Boolean
        // Enter uses a tween of 260 and exit a tween of 220, so hiding is a little shorter than
        // showing.
        val enterSpec = AnimationFactory.tween(260, 0, null, 6)
        composerImpl.startReplaceGroup(1796165492)
        // Each offset function is remembered in its own group. The enter and exit slides reuse the
        // same function instances on every pass instead of allocating new ones.
        var enterOffsetValue = composerImpl.rememberedValue()
        if (enterOffsetValue === empty) {
            enterOffsetValue = MappingFunction(14)
            composerImpl.updateRememberedValue(enterOffsetValue)
        }
        val enterOffset = enterOffsetValue as (Int) -> Int
        composerImpl.endReplaceGroup()
        val easing = Easings.standard
        val enterSlide = OffsetLambda(5, enterOffset)
        val enterTransition = EnterTransitionImpl(
            TransitionData(null, Slide(enterSpec, enterSlide), null, null, false, null, 125)
        )
        val exitSpec = AnimationFactory.tween(220, 0, null, 6)
        composerImpl.startReplaceGroup(1796167796)
        var exitOffsetValue = composerImpl.rememberedValue()
        if (exitOffsetValue === empty) {
            exitOffsetValue = MappingFunction(14)
            composerImpl.updateRememberedValue(exitOffsetValue)
        }
        val exitOffset = exitOffsetValue as (Int) -> Int
        composerImpl.endReplaceGroup()
        val exitSlide = OffsetLambda(7, exitOffset)
        // Shows the selector content while isVisible is true and slides it in and out with the two
        // transitions. The content lambda receives the filtered list, the colors, the coroutine
        // scope, onDismiss, all four states and both preview values, with onConfirm cast to a
        // suspend function of a conversation and a String.
        CallToggleSwitch.visibility(
            isVisible,
            null,
            enterTransition,
            ExitTransitionImpl(TransitionData(null, Slide(exitSpec, exitSlide), null, null, false, null, 125)),
            null,
            ComposableLambdas.composableLambda(
                -1025161396,
                ForwardSelectorContent(
                    background, divider, secondaryText, filtered, primaryText, surface, coroutineScope, onDismiss,
                    visible as androidx.compose.runtime.MutableState<Boolean>, dark, query as androidx.compose.runtime.MutableState<String>, accent,
                    selectedConversation as androidx.compose.runtime.MutableState<ConversationItem?>, previewText, previewImage,
                    onConfirm as suspend (ConversationItem, String) -> Unit, showConfirm as androidx.compose.runtime.MutableState<Boolean>
                ),
                composerImpl
            ),
            composerImpl,
            200064,
            18
        )
    }
    val scope = composerImpl.endRestartGroup()
    // Reruns go through a restarter with trailing 1, the same value used for the dialog body that
    // ShareDialog builds.
    if (scope != null) {
        scope.updateScope(ShareDialogRestarter(conversations, previewText, previewImage, onDismiss, onConfirm, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Hides a shown dialog and notifies the caller. Nothing happens unless showState currently holds
 * true.
 */
fun dismissShareDialog(scope: CoroutineScope, showState: MutableState, onDismiss: Action) {
    if (showState.value as Boolean) {
        // Clearing the state before launching makes a second call return early, so onDismiss is
        // launched at most once until the state is set true again.
        showState.value = false
        CoroutineLauncher.launch(scope, null, null, DismissCoroutine(null, onDismiss) as Function2<Any?, Any?, Any?>, 3)
    }
}

/**
 * Confirmation panel for sending the shared item to one user. Its six parameters take three-bit
 * slots from bits 1-3 up to bits 16-18 of changed. darkTheme is compared with changedFlag, user
 * and the strings by value, and the callbacks by instance.
 */
fun ShareConfirmPanel(
    user: ConversationItem,
    previewText: String,
    previewImage: String?,
    darkTheme: Boolean,
    onDismiss: Action,
    onConfirm: Function1<*, *>,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(926762401)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(user)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(previewText)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(previewImage)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedFlag(darkTheme)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onDismiss)) 16384 else 8192
    }
    val dirtyAll = if ((0x30000 and changed) == 0) {
        dirty or if (composerImpl.changedInstance(onConfirm)) 131072 else 65536
    } else {
        dirty
    }
    // With all six slots reporting same, dirtyAll is 2+16+128+1024+8192+65536 = 74898 and, with
    // bit 0 clear, the panel skips. The restart at the end passes changed or 1, so a rerun from
    // its own scope has bit 0 set, gives 74899 here, and always re-emits.
    if ((dirtyAll and 0x12493) == 74898 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // Panel colors follow the darkTheme argument instead of reading the theme. Both text
        // colors use the same values as ShareDialogContent.
        val panelBackground = if (darkTheme) ColorKt.color(4281084972L) else Color2.white
        val primaryText = ColorKt.color(if (darkTheme) 4293585642L else 4279900698L)
        val secondaryText = ColorKt.color(if (darkTheme) 4287269514L else 4288322202L)
        val divider = if (darkTheme) Color2.withAlpha(0.08f, Color2.white) else ColorKt.color(4293651435L)
        val inputBackground = ColorKt.color(if (darkTheme) 4282006074L else 4294309365L)
        val accent = ColorKt.color(4279548070L)
        // The message text starts empty and is kept across passes. It is not keyed on user, so a
        // different user passed while the panel stays composed keeps the typed text.
        composerImpl.startReplaceGroup(-142304558)
        var messageValue = composerImpl.rememberedValue()
        val empty = ComposerCompanion.empty
        if (messageValue === empty) {
            messageValue = ComposerKt.mutableStateOf("")
            composerImpl.updateRememberedValue(messageValue)
        }
        val message = messageValue as MutableState
        composerImpl.endReplaceGroup()
        val modifierRoot = ModifierCompanion.empty
        val fullSize = SizeKt.fillMaxSize(modifierRoot, 1.0f)
        val scrim = Color2.withAlpha(0.4f, Color2.black)
        val rectangle = ColorKt.rectangleShape
        // Full-size background at 40% black, behind the card.
        val scrimModifier = ClickableModifiers.background(fullSize, scrim, rectangle)
        composerImpl.startReplaceGroup(-142297670)
        val scrimSourceValue = composerImpl.rememberedValue()
        val scrimSource = (if (scrimSourceValue === empty) b_2.r(composerImpl) else scrimSourceValue) as InteractionSource
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-142296383)
        // dismissBits holds onDismiss's whole slot. Only the value 16384 (different) rebuilds the
        // scrim handler, so a caller that marks onDismiss as same or static keeps the first
        // wrapper.
        val dismissBits = dirtyAll and 0xe000
        val dismissChanged = dismissBits == 16384
        var scrimClickValue = composerImpl.rememberedValue()
        if (dismissChanged || scrimClickValue === empty) {
            scrimClickValue = ActionWrapper(onDismiss, 6)
            composerImpl.updateRememberedValue(scrimClickValue)
        }
        val onScrimClick = scrimClickValue as Action
        composerImpl.endReplaceGroup()
        // A tap anywhere on the scrim outside the card runs the wrapper around onDismiss, using
        // the remembered interaction source.
        val scrimClickable = ClickableModifiers.clickableWith(scrimModifier, scrimSource, null, false, null, onScrimClick, 28)
        val boxCenter = Alignments.boxCenter
        val scrimPolicy = BoxKt.measurePolicy(boxCenter, false)
        val scrimKeyHash = composerImpl.compoundKeyHash.hashCode()
        val scrimLocals = composerImpl.currentLocalMap()
        val scrimMaterialized = ComposedModifierKt.materialize(composerImpl, scrimClickable)
        val nodeFactory = ComposeUiNode.nodeFactory
        // Every layout node follows this order: startNode, then createNode while inserting or
        // useNode when updating, then the measure policy, locals, key hash and modifier are
        // applied. Each startNode needs a matching end before its parent closes.
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
        ComposerKt.set(setMeasurePolicy, composerImpl, scrimPolicy)
        val setLocalMap = ComposeUiNode.setLocalMap
        ComposerKt.set(setLocalMap, composerImpl, scrimLocals)
        val setKeyHash = ComposeUiNode.setKeyHash
        ComposerKt.setCompositeHash(composerImpl, scrimKeyHash, setKeyHash)
        val onAttach = ComposeUiNode.onAttach
        ComposerKt.applyNodeBlock(composerImpl, onAttach)
        val setModifier = ComposeUiNode.setModifier
        ComposerKt.set(setModifier, composerImpl, scrimMaterialized)
        // The same 40 also sets the preview thumbnail size below, so changing it changes both the
        // card padding and that image.
        val cardPadding = 40f
        val cardBackground = ClickableModifiers.background(
            ClipKt.clip(PaddingKt.symmetricPaddingDefault(modifierRoot, cardPadding, 0.0f, 2), ShapeDefaults.rounded(12f)),
            panelBackground,
            rectangle
        )
        composerImpl.startReplaceGroup(986169177)
        val cardSourceValue = composerImpl.rememberedValue()
        val cardSource = (if (cardSourceValue === empty) b_2.r(composerImpl) else cardSourceValue) as InteractionSource
        var cardClickValue = b_2.j(composerImpl, false, 986170452)
        if (cardClickValue === empty) {
            // The card has its own clickable, so a tap on the card is consumed there instead of
            // reaching the scrim's dismiss handler. This handler is created once and never
            // rebuilt.
            cardClickValue = IndexedCallback(23)
            composerImpl.updateRememberedValue(cardClickValue)
        }
        val onCardClick = cardClickValue as Action
        composerImpl.endReplaceGroup()
        val cardModifier = PaddingKt.wrapInsets(
            ClickableModifiers.clickableWith(cardBackground, cardSource, null, false, null, onCardClick, 28)
        )
        val columnArrangement = Arrangement.column
        val columnStart = Alignments.columnStart
        val cardPolicy = ColumnKt.measurePolicy(columnArrangement, columnStart, composerImpl, 0)
        val cardKeyHash = composerImpl.compoundKeyHash.hashCode()
        val cardLocals = composerImpl.currentLocalMap()
        val cardMaterialized = ComposedModifierKt.materialize(composerImpl, cardModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, cardPolicy)
        ComposerKt.set(setLocalMap, composerImpl, cardLocals)
        Outlines.setKeyHashAndReconcile(cardKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, cardMaterialized)
        // Inner column padded by 20 that holds the label, the recipient row, the preview row and
        // the message input.
        val contentPadding = PaddingKt.padding(modifierRoot, 20f)
        val contentPolicy = ColumnKt.measurePolicy(columnArrangement, columnStart, composerImpl, 0)
        val contentKeyHash = composerImpl.compoundKeyHash.hashCode()
        val contentLocals = composerImpl.currentLocalMap()
        val contentMaterialized = ComposedModifierKt.materialize(composerImpl, contentPadding)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, contentPolicy)
        ComposerKt.set(setLocalMap, composerImpl, contentLocals)
        Outlines.setKeyHashAndReconcile(contentKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, contentMaterialized)
        TextKt.text(
            "\u53d1\u9001\u7ed9\uff1a", null, secondaryText, DimensionKt.sp(13), null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composerImpl, 24582, 0, 262122
        )
        val gap = 10f
        PaddingKt.spacer(composerImpl, SizeKt.height(modifierRoot, gap))
        val rowCenter = Alignments.rowCenter
        val rowArrangement = Arrangement.row
        // Children of this row are centered vertically. The row closes at the endNode after the
        // user's name.
        val userRowPolicy = RowKt.measurePolicy(rowArrangement, rowCenter, composerImpl, 48)
        val userRowKeyHash = composerImpl.compoundKeyHash.hashCode()
        val userRowLocals = composerImpl.currentLocalMap()
        val userRowMaterialized = ComposedModifierKt.materialize(composerImpl, modifierRoot)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, userRowPolicy)
        ComposerKt.set(setLocalMap, composerImpl, userRowLocals)
        Outlines.setKeyHashAndReconcile(userRowKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, userRowMaterialized)
        val imageLoader = ImageUrls
        // The avatar URL goes through ImageUrls.resolve before loading. The image is shown at size
        // 36, clipped to a rounded shape of radius 5.
        val avatarUrl = ImageUrls.resolve(user.avatar)
        val imageScale = ContentScales.standard
        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
            avatarUrl, null, ClipKt.clip(SizeKt.size(modifierRoot, 36f), ShapeDefaults.rounded(5f)), null, null, null,
            imageScale, 0.0f, null, 0, false, null, composerImpl, 1572912, 0, 4024
        )
        PaddingKt.spacer(composerImpl, SizeKt.width(modifierRoot, gap))
        // The default masks here (and for previewText below) left maxLines defaulted and took minLines 0,
        // which Text refuses; they now default minLines and take the given maxLines (1 and 2).
        TextKt.text(
            user.name, null, primaryText, DimensionKt.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
            null, null, composerImpl, 24576, 24576, 253930
        )
        composerImpl.endNode()
        val sectionGap = 16f
        PaddingKt.spacer(composerImpl, SizeKt.height(modifierRoot, sectionGap))
        val previewRowPolicy = RowKt.measurePolicy(rowArrangement, rowCenter, composerImpl, 48)
        val previewRowKeyHash = composerImpl.compoundKeyHash.hashCode()
        val previewRowLocals = composerImpl.currentLocalMap()
        val previewRowMaterialized = ComposedModifierKt.materialize(composerImpl, modifierRoot)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, previewRowPolicy)
        ComposerKt.set(setLocalMap, composerImpl, previewRowLocals)
        Outlines.setKeyHashAndReconcile(previewRowKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, previewRowMaterialized)
        composerImpl.startReplaceGroup(1785997338)
        // Without a preview image, neither the thumbnail nor its spacer is emitted, and the text
        // starts at the row's edge. The replace group lets the composer swap between the two
        // layouts.
        if (previewImage != null) {
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                ImageUrls.resolve(previewImage), null,
                ClipKt.clip(SizeKt.size(modifierRoot, cardPadding), ShapeDefaults.rounded(4f)),
                null, null, null, imageScale, 0.0f, null, 0, false, null, composerImpl, 1572912, 0, 4024
            )
            PaddingKt.spacer(composerImpl, SizeKt.width(modifierRoot, gap))
        }
        composerImpl.endReplaceGroup()
        // Shifting by 3 moves previewText's slot from bits 4-6 into Text's first-argument slot, so
        // its known change state is passed on instead of checked again.
        TextKt.text(
            previewText, null, secondaryText, DimensionKt.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 2, 0,
            null, null, composerImpl, ((dirtyAll shr 3) and 0xe) or 0x6000, 24576, 253930
        )
        Outlines.endThenSpacerHeight(composerImpl, true, modifierRoot, sectionGap, composerImpl)
        val inputModifier = PaddingKt.symmetricPadding(
            ClickableModifiers.background(
                ClipKt.clip(SizeKt.fillMaxWidth(modifierRoot, 1.0f), ShapeDefaults.rounded(6f)),
                inputBackground,
                rectangle
            ),
            gap,
            gap
        )
        // The placeholder and the text field share this box with default alignment. The
        // placeholder is emitted first, so it is drawn beneath the field until the first character
        // is typed.
        val inputPolicy = BoxKt.measurePolicy(Alignments.boxDefault, false)
        val inputKeyHash = composerImpl.compoundKeyHash.hashCode()
        val inputLocals = composerImpl.currentLocalMap()
        val inputMaterialized = ComposedModifierKt.materialize(composerImpl, inputModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, inputPolicy)
        ComposerKt.set(setLocalMap, composerImpl, inputLocals)
        Outlines.setKeyHashAndReconcile(inputKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, inputMaterialized)
        composerImpl.startReplaceGroup(1786026793)
        // Placeholder shown while the message is empty
        if ((message.value as String).length == 0) {
            TextKt.text(
                "\u7ed9\u670b\u53cb\u7559\u8a00", null, secondaryText, DimensionKt.sp(14), null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composerImpl, 24582, 0, 262122
            )
        }
        composerImpl.endReplaceGroup()
        val messageText = message.value as String
        val inputFontSize = DimensionKt.sp(14)
        // The field draws its text in primaryText at size 14 and its cursor with an accent-colored
        // brush.
        val inputStyle = TextStyle(primaryText, inputFontSize, null, null, 0L, null, null, 0, 0L, null, 16777212)
        val cursorColor = accent
        val cursorBrush = SolidColor(cursorColor)
        val fieldModifier = SizeKt.fillMaxWidth(modifierRoot, 1.0f)
        composerImpl.startReplaceGroup(1786034268)
        // The setter wraps the remembered message state, whose identity never changes, so it is
        // created once with no key.
        var onValueChangeValue = composerImpl.rememberedValue()
        if (onValueChangeValue === empty) {
            onValueChangeValue = StateSetter(9, message)
            composerImpl.updateRememberedValue(onValueChangeValue)
        }
        val onValueChange = onValueChangeValue as Function1<*, *>
        composerImpl.endReplaceGroup()
        TextFieldKt.textField(
            messageText, onValueChange, fieldModifier, false, false, inputStyle, null, null, true, 0, 0, null, null,
            null, cursorBrush, null, composerImpl, 100663728, 24576, 48856
        )
        composerImpl.endNode()
        composerImpl.endNode()
        val fullWidth = SizeKt.fillMaxWidth(modifierRoot, 1.0f)
        val dividerThickness = 0.5f
        BoxKt.box(
            ClickableModifiers.background(SizeKt.height(fullWidth, dividerThickness), divider, rectangle),
            composerImpl,
            0
        )
        // The button row is full width and 48 tall.
        val buttonRowModifier = SizeKt.height(SizeKt.fillMaxWidth(modifierRoot, 1.0f), 48f)
        val buttonRowPolicy = RowKt.measurePolicy(rowArrangement, Alignments.rowDefault, composerImpl, 0)
        val buttonRowKeyHash = composerImpl.compoundKeyHash.hashCode()
        val buttonRowLocals = composerImpl.currentLocalMap()
        val buttonRowMaterialized = ComposedModifierKt.materialize(composerImpl, buttonRowModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, buttonRowPolicy)
        ComposerKt.set(setLocalMap, composerImpl, buttonRowLocals)
        Outlines.setKeyHashAndReconcile(buttonRowKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, buttonRowMaterialized)
        // Both buttons take weight 1 and share the width left after the 0.5-wide divider. Example:
        // in a 300-wide row each button gets (300 - 0.5) / 2 = 149.75.
        val cancelWeight = ButtonScope.weight(1.0f).then(fullSize)
        composerImpl.startReplaceGroup(2119875550)
        // Rebuilt under the same rule as the scrim handler, but kept as a separate remembered
        // wrapper built with 7 instead of 6.
        val cancelChanged = dismissBits == 16384
        var cancelClickValue = composerImpl.rememberedValue()
        if (cancelChanged || cancelClickValue === empty) {
            cancelClickValue = ActionWrapper(onDismiss, 7)
            composerImpl.updateRememberedValue(cancelClickValue)
        }
        val onCancel = cancelClickValue as Action
        composerImpl.endReplaceGroup()
        val cancelModifier = ClickableModifiers.clickable(cancelWeight, false, null, onCancel, 15)
        val cancelPolicy = BoxKt.measurePolicy(boxCenter, false)
        val cancelKeyHash = composerImpl.compoundKeyHash.hashCode()
        val cancelLocals = composerImpl.currentLocalMap()
        val cancelMaterialized = ComposedModifierKt.materialize(composerImpl, cancelModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, cancelPolicy)
        ComposerKt.set(setLocalMap, composerImpl, cancelLocals)
        Outlines.setKeyHashAndReconcile(cancelKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, cancelMaterialized)
        TextKt.text(
            "\u53d6\u6d88", null, primaryText, DimensionKt.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, 24582, 0, 262122
        )
        composerImpl.endNode()
        BoxKt.box(
            ClickableModifiers.background(SizeKt.width(modifierRoot, dividerThickness).then(fullSize), divider, rectangle),
            composerImpl,
            0
        )
        val sendWeight = ButtonScope.weight(1.0f).then(fullSize)
        composerImpl.startReplaceGroup(2119889312)
        // Only onConfirm's slot matters here. 131072 means different, so a new onConfirm instance
        // rebuilds the send lambda.
        val confirmChanged = (dirtyAll and 0x70000) == 131072
        var sendClickValue = composerImpl.rememberedValue()
        if (confirmChanged || sendClickValue === empty) {
            // The lambda reads message.value when tapped, not when created, so the cached lambda
            // still sends the latest typed text. onConfirm receives just that string.
            sendClickValue = { (onConfirm as (Any?) -> Any?)(message.value) }
            composerImpl.updateRememberedValue(sendClickValue)
        }
        val onSend = sendClickValue as Action
        composerImpl.endReplaceGroup()
        val sendModifier = ClickableModifiers.clickable(sendWeight, false, null, onSend, 15)
        val sendPolicy = BoxKt.measurePolicy(boxCenter, false)
        val sendKeyHash = composerImpl.compoundKeyHash.hashCode()
        val sendLocals = composerImpl.currentLocalMap()
        val sendMaterialized = ComposedModifierKt.materialize(composerImpl, sendModifier)
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposerKt.set(setMeasurePolicy, composerImpl, sendPolicy)
        ComposerKt.set(setLocalMap, composerImpl, sendLocals)
        Outlines.setKeyHashAndReconcile(sendKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
        ComposerKt.set(setModifier, composerImpl, sendMaterialized)
        // The send label uses the accent color and the strong weight, unlike the cancel label in
        // primaryText.
        TextKt.text(
            "发送", null, cursorColor, DimensionKt.sp(16), null, FontWeight.strong, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composerImpl, 1597830, 0, 262058
        )
        b_2.t(composerImpl, true, true, true, true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Restarts rerun the panel with the same arguments and with changed or 1 passed through
        // updateChangedFlags. Bit 0 stays set, so the skip test cannot match on that rerun.
        scope.updateScope { c: androidx.compose.runtime.Composer, _: Int -> ShareConfirmPanel(user, previewText, previewImage, darkTheme, onDismiss, onConfirm, c, ComposerKt.updateChangedFlags(changed or 1)) }
    }
}
