/*
 * Bundles several unrelated callbacks into one single-argument function: caseIndex picks the body,
 * and each body casts the argument and the eight captured slots to the types it needs. Case 0
 * draws an animated checkbox into a draw scope, reusing the paths held by an ErrorInfo between
 * draws. Cases 1, 3, 4 and the fallback fill a lazy list with headers and item blocks. Case 2
 * starts an upload coroutine for a picked Uri, case 5 runs as a camera effect and returns a
 * disposer, and case 6 consumes one typed string of a two-step six-character code. A slot of the
 * wrong type for the chosen case fails with ClassCastException only when invoke runs.
 */
package app.shop.ui

import android.content.Context
import android.graphics.Path
import android.net.Uri
import android.util.Log
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import app.call.AppExecutors
import app.call.CallbackAdapter
import app.snapshot.AnimatedValue
import app.snapshot.EffectScope
import app.snapshot.IntSelectionState
import app.snapshot.MutableState
import app.snapshot.ReadableState
import app.snapshot.StateHolder
import app.ui.home.ProgressState
import app.ui3.ComposeLambda
import app.ui3.ControllerDisposer
import app.ui3.FriendListRenderer
import app.ui3.IndexedListAccessor
import app.ui3.InputEventHandler
import app.ui3.ItemIndexLookup
import app.ui3.LambdaSwitch
import app.ui3.ListIndexAction
import app.ui3.ListItemRenderer2
import app.ui3.PasswordUpdater
import app.ui3.PostListItem
import app.ui3.ReferenceValueSupplier
import app.ui3.ShelfListItems
import app.ui3.ShopCardContent
import app.ui3.VideoCoverUploader
import callbacks.Callback0
import camera.LensSelector
import camera.PreviewBuilder
import camera.PreviewUseCase
import cameraconfig.ConfigBundle
import cameraconfig.ConfigChecks
import cameraconfig.ConfigReader
import cameraconfig.PreviewSettings
import cameraview.PreviewController
import app.ui2.ChatTargetItem
import app.ui2.ComposableSingletons
import chat.ItemLambda
import common.CaseLambda
import composable.ComposableLambda
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import coupons.ClaimedCouponMap
import drawscope.DrawScope
import drawscope.FillStyle
import drawscope.StrokeStyle
import graphicslayer.Color2
import graphicslayer.PathBuilder
import holders.TaggedValue
import app.ui.home.AnimationFactory
import lazylist.LazyListScope
import posts.PostController
import shoplist.ShopListSingletons
import threading.Threads
import java.util.concurrent.atomic.AtomicReference

/**
 * Several lambda bodies sharing one class; [caseIndex] selects the body and the
 * captured values are kept in the numbered slots.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda3(
    val first: Any?,
    val second: Any?,
    val fourth: Any?,
    val third: Any?,
    val seventh: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val eighth: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Always selects case 0. The primary constructor declares its parameters in the order first,
     * second, fourth, third, seventh, fifth, sixth, eighth, and this call passes its arguments in
     * that same order, so every value lands in the field of the same name despite the shuffled
     * declaration.
     */
    constructor(
        first: ReadableState<*>,
        second: ReadableState<*>,
        third: StrokeStyle,
        fourth: ReadableState<*>,
        fifth: ProgressState,
        sixth: ProgressState,
        seventh: StrokeStyle,
        eighth: ErrorInfo,
    ) : this(first, second, fourth, third, seventh, fifth, sixth, eighth, 0)

    /**
     * Returns Unit from every case except 5, which returns a ControllerDisposer for the effect.
     * The argument's expected type depends on the case: a DrawScope, a LazyListScope, a nullable
     * Uri, an EffectScope or a String.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // Draws the box (filled or outlined) and then the animated check mark.
                val drawScope = obj as DrawScope
                // The first state's color fills the box and the second's is the border color; the
                // two are compared below to decide whether a separate border has to be drawn.
                val animatedOffset = ((this.first as ReadableState<*>).value as Color2).packedValue
                val animatedOffset2 = ((this.second as ReadableState<*>).value as Color2).packedValue
                val cornerRadius = drawScope.toPx(ToolbarRenderer.boxCornerRadius)
                val strokeStyle = this.third as StrokeStyle
                val width = strokeStyle.width
                val halfWidth = width / 2.0f
                // The draw size packs the width in the upper 32 bits and the height in the lower
                // 32, so shifting right by 32 yields the width; only the width is used, for both
                // dimensions, treating the box as square. Each packed argument below repeats one
                // float in both halves, so every offset and size is equal on x and y.
                val boxWidth = java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt())
                // When fill and border colors match, a single filled rounded rect at the origin
                // covering the whole box is enough.
                if (Color2.valuesEqual(animatedOffset, animatedOffset2)) {
                    DrawScope.drawRoundRect(
                        drawScope,
                        animatedOffset,
                        0L,
                        (java.lang.Float.floatToRawIntBits(boxWidth).toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            boxWidth
                        ).toLong() shl 32),
                        (java.lang.Float.floatToRawIntBits(cornerRadius).toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            cornerRadius
                        ).toLong() shl 32),
                        FillStyle.INSTANCE,
                        226,
                    )
                } else {
                    // The fill is inset by the stroke width on every side: with a 60px box and a
                    // 4px stroke it starts at (4,4) and is 52px square, and its corner radius
                    // shrinks by the stroke width but never below zero.
                    val innerSize = boxWidth - (2 * width)
                    DrawScope.drawRoundRect(
                        drawScope,
                        animatedOffset,
                        (java.lang.Float.floatToRawIntBits(width).toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            width
                        ).toLong() shl 32),
                        (java.lang.Float.floatToRawIntBits(innerSize).toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            innerSize
                        ).toLong() shl 32),
                        (java.lang.Float.floatToRawIntBits(Math.max(0.0f, cornerRadius - width))
                            .toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            Math.max(0.0f, cornerRadius - width)
                        ).toLong() shl 32),
                        FillStyle.INSTANCE,
                        224,
                    )
                    // A stroke is centered on its outline, so the outline is offset by half the
                    // stroke width and made one stroke width smaller: with a 60px box and a 4px
                    // stroke it sits at (2,2), 56px square, and the painted band spans 0 to 60,
                    // flush with the box edge.
                    DrawScope.drawRoundRect(
                        drawScope,
                        animatedOffset2,
                        (java.lang.Float.floatToRawIntBits(halfWidth).toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            halfWidth
                        ).toLong() shl 32),
                        (java.lang.Float.floatToRawIntBits(boxWidth - width)
                            .toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            boxWidth - width
                        ).toLong() shl 32),
                        (java.lang.Float.floatToRawIntBits(cornerRadius - halfWidth).toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(
                            cornerRadius - halfWidth
                        ).toLong() shl 32),
                        strokeStyle,
                        224,
                    )
                }
                // The fourth state holds the check mark color; the fifth progress gives how much
                // of the mark is drawn and the sixth how far its shape has shifted.
                val animatedOffset3 = ((this.fourth as ReadableState<*>).value as Color2).packedValue
                val checkFraction = ((this.fifth as ProgressState).valueState.value as Number).toFloat()
                val shiftFraction = ((this.sixth as ProgressState).valueState.value as Number).toFloat()
                val size = java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt())
                // As shiftFraction goes from 0 to 1 the mark moves toward the vertical center: at
                // 0 its points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the size, at 1 they are
                // (0.2,0.5), (0.5,0.5) and (0.8,0.5), a straight horizontal line. startY lerps
                // between equal values, so it stays 0.5.
                val middleX = AnimationFactory.lerp(0.4f, 0.5f, shiftFraction)
                val middleY = AnimationFactory.lerp(0.7f, 0.5f, shiftFraction)
                val startY = AnimationFactory.lerp(0.5f, 0.5f, shiftFraction)
                val endY = AnimationFactory.lerp(0.3f, 0.5f, shiftFraction)
                val errorInfo = this.eighth as ErrorInfo
                // The path objects live in the ErrorInfo and are reused on every draw, so the path
                // is reset first; without this each frame would append another mark to the earlier
                // ones.
                errorInfo.checkPath.reset()
                val checkPath = errorInfo.checkPath
                checkPath.moveTo(0.2f * size, startY * size)
                checkPath.lineTo(middleX * size, middleY * size)
                checkPath.lineTo(0.8f * size, size * endY)
                val pathMeasure = errorInfo.pathMeasure
                val androidPath: Path?
                if (checkPath != null) {
                    // The measure needs a platform Path, which only a PathBuilder exposes; any
                    // other path implementation throws here.
                    if (checkPath !is PathBuilder) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    androidPath = checkPath.internalPath
                } else {
                    androidPath = null
                }
                pathMeasure.measure.setPath(androidPath, false)
                val pathToDraw = errorInfo.pathToDraw
                pathToDraw.reset()
                // Copies the leading part of the mark: with checkFraction 0.5 only the first half
                // of the measured length is drawn, and at 0 nothing is. pathToDraw is reset just
                // before, so it holds only this frame's piece.
                pathMeasure.getSegment(0.0f, pathMeasure.measure.length * checkFraction, pathToDraw)
                // The mark uses the seventh slot's stroke style, separate from the border stroke
                // in the third slot.
                DrawScope.drawPath(
                    drawScope,
                    errorInfo.pathToDraw,
                    animatedOffset3,
                    0.0f,
                    this.seventh as StrokeStyle,
                    52
                )
                return Unit
            }

            1 -> {
                // Builds up to two sections, each a header item followed by one item per element,
                // plus an empty-state item only when both lists are empty.
                val lazyListScope = obj as LazyListScope
                val list = this.first as List<*>
                val empty = list.isEmpty()
                val title = this.third as String
                val coroutineScope = this.fourth as CoroutineScope
                val context = this.seventh as Context
                val onAction = this.fifth as Callback0
                val mutableState = this.sixth as MutableState<Any?>
                if (!empty) {
                    lazyListScope.item(
                        content = ComposableSingletons.firstSectionHeader,
                    )
                    // Both sections share the same title, scope, context, callback and state; the
                    // final ChatTargetItem argument is 0 here and 1 for the second section, the
                    // only difference between their item content.
                    lazyListScope.items(
                        list.size,
                        null,
                        ItemLambda(list, 4),
                        ComposableLambda(
                            802480018,
                            ChatTargetItem(list, coroutineScope, title, context, onAction, mutableState, 0),
                            true
                        ),
                    )
                }
                val list2 = this.second as List<*>
                if (!list2.isEmpty()) {
                    lazyListScope.item(
                        content = ComposableSingletons.secondSectionHeader,
                    )
                    lazyListScope.items(
                        list2.size,
                        null,
                        ItemLambda(list2, 5),
                        ComposableLambda(
                            802480018,
                            ChatTargetItem(list2, coroutineScope, title, context, onAction, mutableState, 1),
                            true
                        ),
                    )
                }
                // Shown only when neither section produced any items; its content uses the eighth
                // slot's state.
                if (list.isEmpty() && list2.isEmpty()) {
                    lazyListScope.item(
                        content = ComposableLambda(
                            1341566383,
                            CaseLambda(2, this.eighth as MutableState<Any?>),
                            true
                        )
                    )
                }
                return Unit
            }

            2 -> {
                // A null Uri does nothing and launches no work.
                val uri = obj as Uri?
                if (uri != null) {
                    val p2 = VideoCoverUploader(
                        this.second as Context,
                        uri,
                        this.fourth as MutableState<Any?>,
                        this.third as MutableState<Any?>,
                        this.seventh as MutableState<Any?>,
                        this.fifth as MutableState<Any?>,
                        this.sixth as AnimatedValue,
                        this.eighth as MutableState<Any?>,
                        null
                    )
                    // The upload runs in the first slot's coroutine scope with the Uri, six states
                    // and an AnimatedValue; this call returns as soon as it is launched.
                    CoroutineLauncher.launch(this.first as CoroutineScope, block = p2)
                }
                return Unit
            }

            3 -> {
                // Emits up to three sections in fixed order: posts from the first list, then
                // entries from the eighth state's list, then friends from the second list; each
                // section's header and items appear only when its list is non-empty.
                val lazyListScope2 = obj as LazyListScope
                val list3 = this.first as ArrayList<*>
                if (!list3.isEmpty()) {
                    lazyListScope2.item(
                        content = ComposableLambda(
                            1882645740,
                            ShelfListItems(2, list3),
                            true
                        )
                    )
                    val size = list3.size
                    val indexAction = ListIndexAction(8, list3)
                    val sixthState = this.sixth as MutableState<Any?>
                    val coroutineScope = this.fourth as CoroutineScope
                    val postController = this.third as PostController
                    val seventhState = this.seventh as MutableState<Any?>
                    val fifthState = this.fifth as MutableState<Any?>
                    lazyListScope2.items(
                        size,
                        null,
                        indexAction,
                        ComposableLambda(
                            2039820996,
                            PostListItem(list3, coroutineScope, postController, seventhState, fifthState, sixthState),
                            true
                        ),
                    )
                }
                // Unlike the other two sections, this list comes from a state, so it reflects the
                // state's value at the moment the list content is built.
                val mutableState3 = this.eighth as MutableState<Any?>
                if (!(mutableState3.value as List<*>).isEmpty()) {
                    lazyListScope2.item(
                        content = ComposableLambda(
                            624758691,
                            ComposeLambda(9, mutableState3),
                            true
                        )
                    )
                    val list4 = mutableState3.value as List<*>
                    lazyListScope2.items(
                        list4.size,
                        null,
                        ItemIndexLookup(list4, 17),
                        ComposableLambda(
                            2039820996,
                            ListItemRenderer2(list4, 6),
                            true
                        ),
                    )
                }
                val list5 = this.second as ArrayList<*>
                if (!list5.isEmpty()) {
                    lazyListScope2.item(
                        content = ComposableLambda(
                            1551513444,
                            ShelfListItems(3, list5),
                            true
                        )
                    )
                    lazyListScope2.items(
                        list5.size,
                        null,
                        ListIndexAction(9, list5),
                        ComposableLambda(
                            2039820996,
                            FriendListRenderer(0, list5),
                            true
                        ),
                    )
                }
                return Unit
            }

            4 -> {
                // Emits one item per element of the first state's current list, with no header and
                // no keys; an empty list emits nothing.
                val lazyListScope3 = obj as LazyListScope
                val mutableState4 = this.first as MutableState<Any?>
                val items = mutableState4.value as List<*>
                val size = items.size
                val accessor = IndexedListAccessor(items, 11)
                val selectedState = this.fifth as MutableState<Any?>
                val list = this.sixth as List<*>
                val holder = this.eighth as StateHolder
                val onSelect = this.second as Function1<Any?, Any?>
                val coroutineScope = this.fourth as CoroutineScope
                val context = this.third as Context
                val onOpen = this.seventh as Function1<Any?, Any?>
                // Every item's content shares the same callbacks, scope, context and states, and
                // also receives the full list and the state it was read from.
                val cardContent = ShopCardContent(
                    items,
                    onSelect,
                    coroutineScope,
                    context,
                    onOpen,
                    selectedState,
                    list,
                    holder,
                    mutableState4
                )
                lazyListScope3.items(
                    size = size,
                    key = null,
                    contentType = accessor,
                    itemContent = ComposableLambda(
                        802480018,
                        cardContent,
                        true
                    )
                )
                return Unit
            }

            5 -> {
                // Binds or releases the camera preview and analysis depending on the connection state.
                val lifecycleOwner = this.fourth as LifecycleOwner
                // Only the argument's type is checked; the scope itself is not used.
                obj as EffectScope
                // A true third state selects the primary lens, false the secondary; it is applied
                // before the bind check, so the selector is updated even when the camera is then
                // unbound.
                val lensSelector =
                    if ((this.third as MutableState<Any?>).value as Boolean) LensSelector.PRIMARY else LensSelector.SECONDARY

                val controller = this.first as PreviewController
                controller.setCameraSelector(lensSelector)

                // Binding needs all four conditions: the seventh and fifth states true, the second
                // slot exactly the string connected, and the sixth state false. A null second slot
                // fails the comparison and takes the unbind path.
                if ((this.seventh as MutableState<Any?>).value as Boolean && (this.second as String?) == "connected" &&
                    (this.fifth as MutableState<Any?>).value as Boolean && !((this.sixth as MutableState<Any?>).value as Boolean)
                ) {
                    controller.setEnabledUseCases(2)
                    val size = Size(1280, 720)
                    val targetSize = TaggedValue(11, size)
                    Threads.checkMainThread()
                    val currentTarget = controller.previewTargetSize
                    // The identity test cannot match a freshly created TaggedValue, so equals
                    // decides whether the stored target differs; a null stored target always
                    // triggers the rebuild.
                    if (currentTarget !== targetSize && (currentTarget == null || !currentTarget.equals(targetSize))) {
                        // The preview use case is rebuilt with the new target size, carrying over two options.
                        controller.previewTargetSize = targetSize
                        // Both option values are read from the current preview's configuration
                        // before that preview is unbound and replaced, so the new preview keeps
                        // them.
                        val currentConfig: ConfigReader = controller.preview.currentConfig as PreviewSettings
                        val primaryOption = PreviewSettings.primaryOption
                        val primaryValue = currentConfig.retrieve(primaryOption, 0) as Int
                        val currentConfig2: ConfigReader = controller.preview.currentConfig as PreviewSettings
                        val secondaryOption = PreviewSettings.secondaryOption
                        val secondaryValue = currentConfig2.retrieve(secondaryOption, 6) as Int
                        Threads.checkMainThread()
                        // The old preview is unbound only when a camera provider is present; with
                        // none, it is simply replaced.
                        val cameraProvider = controller.cameraProvider
                        if (cameraProvider != null) {
                            cameraProvider.unbindUseCase(controller.preview)
                        }
                        val builder = PreviewBuilder(0)
                        val config = builder.config
                        config.insert(primaryOption, primaryValue)
                        config.insert(secondaryOption, secondaryValue)
                        val newTarget = controller.previewTargetSize
                        // Reads back the target just stored, so the new preview is built for that
                        // resolution.
                        if (newTarget != null) {
                            builder.setTargetResolution(newTarget.value as Size)
                        }
                        val settings = PreviewSettings(ConfigBundle.from(config))
                        // The assembled settings are validated before a use case is created from
                        // them.
                        ConfigChecks.validate(settings)
                        val newPreview = PreviewUseCase(settings)
                        controller.preview = newPreview
                        // The surface provider is reattached to the new preview only when both an
                        // executor and a provider are set; otherwise the new preview has none.
                        val executor = controller.previewExecutor
                        if (executor != null) {
                            val surfaceProvider = controller.surfaceProvider
                            if (surfaceProvider != null) {
                                newPreview.setSurfaceProvider(executor, surfaceProvider)
                            }
                        }
                        // The camera is started here with the rebuilt preview and started again
                        // below once the lifecycle owner is assigned.
                        controller.startCamera(null)
                    }

                    val executorService = AppExecutors.background
                    val reference = this.eighth as AtomicReference<*>
                    val newImagePlanCacheValue = ReferenceValueSupplier(
                        reference,
                        0
                    )
                    // Analysis runs on the shared background executor with an analyzer wrapping a
                    // supplier over the eighth slot's AtomicReference; it is installed again on
                    // each run that binds.
                    controller.setImageAnalysisAnalyzer(executorService, CallbackAdapter(0, newImagePlanCacheValue))

                    // Exceptions while starting are logged and not rethrown, so the effect still
                    // returns its disposer.
                    try {
                        Threads.checkMainThread()
                        controller.lifecycleOwner = lifecycleOwner
                        controller.startCamera(null)
                    } catch (e: Exception) {
                        Log.e("ContentLambda3", "Camera binding failed", e)
                    }
                } else {
                    // When any condition fails, the analyzer is cleared before the use cases are
                    // unbound.
                    controller.clearImageAnalysisAnalyzer()

                    controller.unbind()
                }
                // A disposer for this controller is returned whether the camera was bound or
                // unbound.
                return ControllerDisposer(controller, 2)
            }

            6 -> {
                // Collects a six-digit code twice; both entries must match before it is submitted.
                val str = obj as String
                // entered is the code text captured when this lambda was built, not read from a
                // state, so input is ignored once it holds six or more characters. Example:
                // entered 12345 plus the digit 6 gives 123456, which is stored and completes that
                // entry.
                val entered = this.first as String
                if (entered.length < 6) {
                    val updated = entered + str
                    val stateHolder = this.fourth as StateHolder
                    val k0 = stateHolder as IntSelectionState
                    val firstEntry = this.third as MutableState<Any?>
                    val secondEntry = this.seventh as MutableState<Any?>

                    // The IntSelectionState's value is the step: 0 writes the text to the first
                    // entry, any other value to the second.
                    if (k0.getIntValue() == 0) {
                        firstEntry.value = updated
                    } else {
                        secondEntry.value = updated
                    }

                    // Only a code of exactly six characters completes a step; a multi-character
                    // str that overshoots six, such as 12345 plus 67, is stored but completes
                    // nothing.
                    if (updated.length == 6) {
                        val errorState = this.fifth as MutableState<Any?>
                        if (k0.getIntValue() == 0) {
                            // Finishing the first entry moves to the second step and clears any
                            // earlier mismatch error.
                            k0.setIntValue(1)
                            errorState.value = null
                        } else {
                            // The second entry is compared with the first entry's state; a match
                            // launches the update in the second slot's scope with both entries,
                            // the error state and the step holder, and the step is not reset here.
                            if (updated == firstEntry.value as String?) {
                                CoroutineLauncher.launch(
                                    this.second as CoroutineScope,
                                    block = PasswordUpdater(
                                        this.sixth as Callback0,
                                        this.eighth as MutableState<Any?>,
                                        errorState,
                                        firstEntry,
                                        secondEntry,
                                        stateHolder,
                                        null
                                    )
                                )
                            } else {
                                // On mismatch the error text is shown, both entries are cleared
                                // and the step returns to 0, so input starts over with the first
                                // entry.
                                errorState.value = "两次密码不一致，请重新输入"
                                firstEntry.value = ""
                                secondEntry.value = ""
                                k0.setIntValue(0)
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Emits one item per element of the first state's current list, followed by a
                // footer that is added even when the list is empty.
                val lazyListScope4 = obj as LazyListScope
                val mutableState = this.first as MutableState<Any?>
                val items = mutableState.value as List<*>
                val lambdaSwitch = LambdaSwitch(9)
                val size = items.size
                // Unlike case 4, these items get keys from the InputEventHandler over the same
                // list.
                val keyHandler = InputEventHandler(
                    lambdaSwitch,
                    7,
                    items
                )
                val accessor = IndexedListAccessor(items, 27)
                // Case 4 passes a different set of slots to ShopCardContent; here the second slot
                // is a ClaimedCouponMap.
                val cardContent = ShopCardContent(
                    items,
                    this.second as ClaimedCouponMap,
                    this.fourth as CoroutineScope,
                    this.third as Context,
                    this.seventh as MutableState<Any?>,
                    this.fifth as MutableState<Any?>,
                    this.sixth as MutableState<Any?>,
                    mutableState,
                    this.eighth as MutableState<Any?>
                )
                lazyListScope4.items(
                    size = size,
                    key = keyHandler,
                    contentType = accessor,
                    itemContent = ComposableLambda(
                        802480018,
                        cardContent,
                        true
                    )
                )
                lazyListScope4.item(
                    content = ShopListSingletons.footer
                )
                return Unit
            }
        }
    }
}
