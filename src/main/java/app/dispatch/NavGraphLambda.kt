/*
 * Packs many unrelated callback bodies into one Function1, where the integer kind set at
 * construction picks the branch that invoke runs. firstArg and secondArg hold captured values that
 * each branch casts back to its own types, and the invoke argument is the runtime input. The
 * branches set up a navigation graph, register list items, track regex matches, close popups,
 * write semantics, draw fills, scale layers, sync accessibility state, launch coroutines, keep
 * animation bookkeeping, record shutdown causes and format edit commands. Kind 13 builds a fresh
 * kind-14 instance for its draw block. If a kind is paired with arguments of the wrong type, the
 * branch fails with a ClassCastException at invoke time.
 */
package app.dispatch

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import callbacks.ValueCallback
import channels.Ticket
import channels.Waiter
import collections.TrackedList
import com.belleno.sdk.BellenoActivity
import compat.ListenerAdapters
import compose.ComposableLambda
import coroutines.Launcher
import coroutines.StartMode
import coroutines.TaskScope
import disposables.EmptyDisposable
import draw.DrawArea
import drawcache.CacheScope
import drawing.LayoutDrawScope
import editing.CodePointDeleteEdit
import editing.CommitTextEdit
import editing.ComposingTextEdit
import editing.DeleteAllEdit
import editing.FinishComposingEdit
import editing.RegionEdit
import editing.SelectionEdit
import editing.SurroundingDeleteEdit
import editing.TextEdit
import effects.DisposeLambda
import errors.Throwables
import geometry.PackedSize
import graphics.ColorValue
import graphics.Fill
import graphics.LayerScope
import graphics.OutlineShape
import graphics.PathOutline
import graphics.ShapeOutline
import graphics.ShapePath
import graphics.SolidFill
import input.LayoutInfo
import interaction.CancelEvent
import interaction.InteractionLog
import interaction.ReleaseEvent
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import lazylist.ItemListScope
import listui.ItemRowLambda
import listui.ItemTypeLambda
import mainthread.HandlerDispatcher
import modifier.DrawBlock
import modifiers.ModifierEntry
import navgraph.RouteGraphs
import navigation.Navigator
import navigation.RouteGraphBuilder
import node.MutableValue
import node.Recorder
import node.RunState
import node.ShutdownState
import nodes.NodeOwner
import platform.AccessibilityWatcher
import platform.AnchorHolder
import platform.HintJob
import platform.ServiceListeners
import popup.PopupHandle
import progression.StepRange
import selection.Anchor
import selection.AnchorPair
import semantics.SemanticsAction
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsScope
import semantics.SemanticsSetters
import state.AnimatedValue
import state.AnimationGroup
import state.EntryRegistry
import state.GroupEntry
import state.GroupJob
import state.RegistryEntry
import state.ValueSource
import tasks.PendingRunnable
import ui.ClickLambda
import ui.ColorSource
import ui.HintState
import ui.RangeSelectionState
import ui.ScaleMath
import ui.ScaleSource
import ui.ScaleTarget
import ui.SelectionConfig
import ui.TintHolder

/**
 * The three fields are read-only vals, so an instance always runs the same branch against the same
 * captured pair.
 */
class NavGraphLambda(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
) : Function1<Any?, Any?> {

    /**
     * Always yields a kind-12 instance, with the animated scale as firstArg and the size holder as
     * secondArg.
     */
    constructor(source: ScaleSource?, firstArg: AnimatedValue?, secondArg: MutableValue?) : this(firstArg, 12, secondArg)

    // kind selects which of the merged lambda bodies runs
    override fun invoke(o: Any?): Any? =
        when (kind) {
            // Registers four destinations on the graph builder, each with content that captures
            // the same navigator. The home content also receives the activity.
            0 -> {
                val graph = o as RouteGraphBuilder
                val activity = secondArg as BellenoActivity
                val navigator = firstArg as Navigator
                val homeContent = ActivityContentLambda(navigator, 0, activity)
                RouteGraphs.addRoute(graph, "home", null, null, null, null, null,
                    ComposableLambda(-1672716631, homeContent, true), 254)
                // The restaurant and cart routes take two path arguments in braces, which the
                // destination extracts by name. The orders route takes none.
                val restaurantContent = RouteContentLambda(navigator, 0)
                RouteGraphs.addRoute(graph, "restaurant/{id}/{name}", null, null, null, null, null,
                    ComposableLambda(-1932690208, restaurantContent, true), 254)
                val cartContent = RouteContentLambda(navigator, 1)
                RouteGraphs.addRoute(graph, "cart/{merchantId}/{merchantName}", null, null, null, null, null,
                    ComposableLambda(-103483871, cartContent, true), 254)
                val ordersContent = RouteContentLambda(navigator, 2)
                RouteGraphs.addRoute(graph, "orders", null, null, null, null, null,
                    ComposableLambda(1725722466, ordersContent, true), 254)
                Unit
            }
            // Declares one lazy item per element of the captured list, so an empty list declares
            // no items. The item-type and row lambdas both index into that same list.
            1 -> {
                val scope = o as ItemListScope
                val entries = firstArg as List<*>
                val size = entries.size
                val itemType = ItemTypeLambda(entries, 1)
                val onItem = secondArg as Function2<Any?, Any?, Any?>
                val row = ItemRowLambda(entries, 0, onItem)
                scope.items(size, null, itemType, ComposableLambda(-632812321, row, true))
                Unit
            }
            // Acts as a replace transform. It keeps the start of the first match and the exclusive
            // end of the latest match, and returns an empty string so each match is deleted. For
            // matches at 2..4 and 8..9, first ends at 2 and second at 10.
            2 -> {
                val match = o as MatchResult
                val first = firstArg as Ref.IntRef
                // The value -1 marks that no match has been seen yet, so only the first match
                // writes the start.
                if (first.element == -1) {
                    first.element = match.range.first
                }
                (secondArg as Ref.IntRef).element = match.range.last + 1
                ""
            }
            // Runs the captured action first, then closes the popup. A null predicate means the
            // popup always closes, and a predicate that returns false keeps it open.
            3 -> {
                val handle = o as PopupHandle
                (firstArg as Function0<*>).invoke()
                val shouldClose = secondArg as Function0<*>?
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    handle.close()
                }
                Unit
            }
            // Joins the two strings with a comma and a space. A null value appears as the text
            // null.
            4 -> {
                val scope = o as SemanticsScope
                SemanticsSetters.setDescription("${firstArg as String?}, ${secondArg as String?}", scope)
                Unit
            }
            // Rebuilds a range-selection state from a saved list whose order is fixed: start
            // millis, end millis, range first, range last, then the int at index 4. Reordering the
            // saver breaks the casts here.
            5 -> {
                val items = o as List<*>
                val start = items[0] as Long?
                val end = items[1] as Long?
                val interval = StepRange.defaults
                val range = StepRange(items[2] as Int, items[3] as Int, 1)
                val daySize = items[4] as Int
                val selectionConfig = firstArg as SelectionConfig
                val locale = secondArg as Locale
                RangeSelectionState(start, end, range, daySize, selectionConfig, locale)
            }
            // Draws the content first and then fills the path over it, so the tint overlays the
            // children.
            6 -> {
                val scope = o as LayoutDrawScope
                scope.drawContent()
                // The tint must be set before drawing, because a null tint throws here.
                val tintState = (secondArg as TintHolder).tint!!
                val color = (tintState.read() as ColorValue).packed
                DrawArea.fillPath(scope, firstArg as ShapePath, SolidFill(color), 0.0f, null, 60)
                Unit
            }
            7 -> {
                val scope = o as SemanticsScope
                scope.set(SemanticsKeys.order, 1.0f)
                SemanticsSetters.setDescription(firstArg as String, scope)
                val onClick = secondArg as Function0<*>
                scope.set(SemanticsActions.onClick, SemanticsAction(null, ClickLambda(onClick, 0)))
                Unit
            }
            8 -> {
                val layer = o as LayerScope
                val offset = (firstArg as ScaleTarget).layout.offset.current()
                // The low 32 bits of the packed layer size hold the height as float bits.
                val height = java.lang.Float.intBitsToFloat((layer.size and 4294967295L).toInt())
                // A NaN offset, a NaN height or a zero height skips the transform, since height is
                // the divisor below.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = ((secondArg as ValueSource).read() as Number).toFloat()
                    layer.setScaleX(ScaleMath.scaleX(layer, scale))
                    layer.setScaleY(ScaleMath.scaleY(layer, scale))
                    // The pivot sits horizontally centred, and its vertical position is (offset +
                    // height) / height. For example, an offset of -20 and a height of 100 give
                    // 0.8.
                    layer.setTransformOrigin(ShapeOutline.packOrigin(0.5f, (offset + height) / height))
                }
                Unit
            }
            // Stores the pair with secondArg first and the incoming anchor second.
            9 -> {
                (firstArg as AnchorHolder).current.setValue(AnchorPair(secondArg as Anchor, o as Anchor))
                Unit
            }
            // Acts only on ON_RESUME. Each flag is read into its state before the listener is
            // added, so the state is current even if no change event ever fires.
            10 -> {
                if (o as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val watcher = firstArg as AccessibilityWatcher
                    val accessibilityManager = secondArg as AccessibilityManager
                    watcher.enabled.setValue(accessibilityManager.isEnabled)
                    accessibilityManager.addAccessibilityStateChangeListener(watcher)
                    val touchState = watcher.touchExploration
                    if (touchState != null) {
                        touchState.enabled.setValue(accessibilityManager.isTouchExplorationEnabled)
                        accessibilityManager.addTouchExplorationStateChangeListener(touchState)
                    }
                    // The service-feedback queries and their listener registration run only on API
                    // 33 and above.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val serviceState = watcher.services
                        if (serviceState != null) {
                            serviceState.spokenFeedback.setValue(AccessibilityWatcher.spokenFeedbackEnabled(accessibilityManager))
                            serviceState.otherFeedback.setValue(AccessibilityWatcher.otherFeedbackEnabled(accessibilityManager))
                            ServiceListeners.register(accessibilityManager, ListenerAdapters.wrap(serviceState))
                        }
                    }
                }
                Unit
            }
            // Each layout update starts a new hint job on the captured scope, carrying that layout
            // info and the hint state.
            11 -> {
                val layoutInfo = o as LayoutInfo
                Launcher.launch(firstArg as TaskScope, null, null, HintJob(layoutInfo, secondArg as HintState, null), 3)
                Unit
            }
            // Multiplies the incoming size by the current animated scale and writes the result
            // into the target state. For example, 100x50 at a scale of 0.5 becomes 50x25.
            12 -> {
                val size = o as PackedSize
                val scaleFactor = ((firstArg as AnimatedValue).current.value as Number).toFloat()
                // The width comes from the high 32 bits, and the height from the low 32 bits.
                val width = java.lang.Float.intBitsToFloat((size.packed shr 32).toInt()) * scaleFactor
                val height = java.lang.Float.intBitsToFloat((size.packed and 4294967295L).toInt()) * scaleFactor
                val targetState = secondArg as MutableValue
                // The target is written only when either dimension differs, which avoids a state
                // write when nothing changed.
                if (java.lang.Float.intBitsToFloat(((targetState.getValue() as PackedSize).packed shr 32).toInt()) != width || java.lang.Float.intBitsToFloat(((targetState.getValue() as PackedSize).packed and 4294967295L).toInt()) != height) {
                    targetState.setValue(PackedSize(((java.lang.Float.floatToRawIntBits(height).toLong() and 4294967295L) or (java.lang.Float.floatToRawIntBits(width).toLong() shl 32))))
                }
                Unit
            }
            // The outline is created once for the cached size and layout direction. The kind-14
            // draw block reads the colour each time it draws, so a colour change needs no new
            // outline.
            13 -> {
                val cacheScope = o as CacheScope
                val createOutline = (firstArg as OutlineShape).createOutline(cacheScope.owner.size(), cacheScope.owner.layoutDirection, cacheScope)
                val background = secondArg as ColorSource
                cacheScope.onDraw(DrawBlock(28, NavGraphLambda(createOutline, 14, background)))
            }
            // Draws the outline built in kind 13 using the colour read at draw time.
            14 -> {
                val area = o as DrawArea
                val drawSpec = secondArg as ColorSource
                ShapeOutline.drawOutline(area, firstArg as ShapeOutline, drawSpec.color())
                Unit
            }
            // Records the value before notifying the callback, and the callback step is skipped
            // when no callback is given.
            15 -> {
                (firstArg as Recorder).record(o)
                val callback = secondArg as ValueCallback?
                callback?.onValue(o)
                Unit
            }
            // Holding the monitor makes the cause and the status change together. compareAndSet
            // moves the status to ShutDown only from null and leaves any existing status as it is.
            16 -> {
                val lock = firstArg as ShutdownState
                val otherFailureOrNull = secondArg as Throwable?
                val failureOrNull = o as Throwable?
                synchronized(lock.monitor) {
                    // A cancellation is not attached to the recorded cause
                    val cause = if (otherFailureOrNull != null) {
                        // When both failures exist, the non-cancellation failure is attached to
                        // secondArg, which stays the recorded cause. Without secondArg the cause
                        // is null, whatever o holds.
                        if (failureOrNull != null && failureOrNull !is CancellationException) {
                            Throwables.attach(otherFailureOrNull, failureOrNull)
                        }
                        otherFailureOrNull
                    } else {
                        null
                    }
                    lock.closeCause = cause
                    lock.status.compareAndSet(null, RunState.ShutDown)
                }
                Unit
            }
            // Builds one line of an edit-command log. The " > " marker appears when the command is
            // the very instance held in firstArg (compared by identity), and the other lines get
            // three spaces so the text stays aligned.
            17 -> {
                val command = o as TextEdit
                val builder = StringBuilder(if (firstArg as TextEdit? === command) " > " else "   ")
                val text = when (command) {
                    is CommitTextEdit -> "CommitTextCommand(text.length=${command.content.text.length}, newCursorPosition=${command.cursorPosition})"
                    is ComposingTextEdit -> "SetComposingTextCommand(text.length=${command.content.text.length}, newCursorPosition=${command.cursorPosition})"
                    is RegionEdit -> command.toString()
                    is SurroundingDeleteEdit -> command.toString()
                    is CodePointDeleteEdit -> command.toString()
                    is SelectionEdit -> command.toString()
                    is FinishComposingEdit -> "FinishComposingTextCommand()"
                    is DeleteAllEdit -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ".plus(command::class.simpleName ?: "{anonymous EditCommand}")
                }
                builder.append(text).toString()
            }
            // Cancels the pending runnable if it is still queued on the dispatcher's handler.
            18 -> {
                (firstArg as HandlerDispatcher).handler.removeCallbacks(secondArg as PendingRunnable)
                Unit
            }
            // Adds the entry and marks the registry active. The returned DisposeLambda binds the
            // same registry and entry, and serves as the disposer.
            19 -> {
                val registry = firstArg as EntryRegistry
                val entry = secondArg as RegistryEntry
                registry.entries.add(entry)
                registry.active.setValue(true)
                DisposeLambda(registry, 5, entry)
            }
            // Starts the group job undispatched, so it begins running in the caller's frame before
            // launch returns.
            20 -> {
                Launcher.launch(firstArg as TaskScope, null, StartMode.UNDISPATCHED, GroupJob(secondArg as AnimationGroup, null), 1)
                EmptyDisposable(1)
            }
            // Adds the child group to the subgroups and returns a DisposeLambda bound to this
            // parent and child.
            21 -> {
                val group = firstArg as AnimationGroup
                val child = secondArg as AnimationGroup
                group.subgroups.add(child)
                DisposeLambda(group, 6, child)
            }
            // Adds nothing to the group. It only returns a DisposeLambda bound to the group and
            // the entry.
            22 -> {
                val group = firstArg as AnimationGroup
                DisposeLambda(group, 7, secondArg as GroupEntry)
            }
            // Adds the animated value to the group's animations and returns a DisposeLambda bound
            // to both.
            23 -> {
                val group = firstArg as AnimationGroup
                val value = secondArg as AnimatedValue
                group.animations.add(value)
                DisposeLambda(group, 8, value)
            }
            // Hands the ticket's payload to the waiter.
            24 -> {
                val payload = (secondArg as Ticket).payload
                (firstArg as Waiter).release(payload)
                Unit
            }
            // Closes out the interaction with its release event.
            25 -> {
                val event = secondArg as ReleaseEvent
                (firstArg as InteractionLog).finish(event)
                Unit
            }
            // Fills a bare path with the captured fill after drawing the content.
            26 -> {
                val scope = o as LayoutDrawScope
                scope.drawContent()
                DrawArea.fillPath(scope, firstArg as ShapePath, secondArg as Fill, 0.0f, null, 60)
                Unit
            }
            // Same as kind 26, but the path is taken from a path outline.
            27 -> {
                val scope = o as LayoutDrawScope
                scope.drawContent()
                DrawArea.fillPath(scope, (firstArg as PathOutline).path, secondArg as Fill, 0.0f, null, 60)
                Unit
            }
            // Closes out the interaction with a cancel event instead of a release.
            28 -> {
                val event = secondArg as CancelEvent
                (firstArg as InteractionLog).finish(event)
                Unit
            }
            else -> {
                ((firstArg as NodeOwner).entries as TrackedList).remove(secondArg as ModifierEntry)
                // Any kind not matched above lands in the else branch, including values from 29 up
                // and any negative value. That branch removes the modifier entry from the owner's
                // tracked list.
                Unit
            }
        }
}
