/*
 * Runs one of several function bodies, chosen by branch, and each body reads its inputs from first
 * to fifth using casts that only that body expects. Most bodies do one of three things: copy
 * captured state into the argument, start a coroutine task in the scope held in first through
 * CoroutineLauncher.launch, or compute and return a value such as a badge or a Boolean. The
 * cursor-drawing body runs for any branch number outside 0 to 10. The secondary constructor builds
 * that body with branch 11 and its arguments rearranged into the order it reads them.
 */
package app.group.ui

import android.content.Context
import android.net.Uri
import app.channel.EventChannel
import app.collections.EmptyItems
import app.composable.ComposableBlock
import app.core.UnitResult
import app.coroutines.CoroutineLauncher
import app.coroutines.LaunchScope
import app.dispatch.DeferredCall
import app.drag.DragEventBuffer
import app.drawing.DrawOps
import app.functions.Action0
import app.functions.RequestFunction
import app.geometry.RectBox
import app.graphics.ColorValues
import app.graphics.PaintSource
import app.input.ImeConfig
import app.input.OffsetMap
import app.input.TextValue
import app.lazy.LazyItemsScope
import app.lazy.ListScrollState
import app.listing.RowController
import app.math.Clamping
import app.motion.MotionSpec
import app.node.NodeDrawArea
import app.node.NodeLocals
import app.platform.PlatformLocals
import app.platform.ViewConfig
import app.runtime.CounterState
import app.runtime.IndexedKeyLambda
import app.runtime.ReadableValue
import app.runtime.SnapshotValue
import app.screens.ItemRowContent
import app.screens.PermissionChecks
import app.screens.RequestRunner
import app.screens.SendToListTask
import app.scroll.ScrollController
import app.scroll.ScrollDelta
import app.scroll.Tolerance
import app.selection.ScrollTarget
import app.snapshot.ResultCallback
import app.text.ResultForwarder
import app.text.ScrollToItemTask
import app.textfield.CursorMetrics
import app.textfield.LegacyTextState
import app.textfield.TextLayoutHolder
import app.ui3.ContentTypeLambda
import app.ui3.ImeActionCallback
import app.ui3.KeyLambda
import app.ui3.LetterScrollTask
import app.ui3.RequestText
import app.ui3.RowBadge
import app.ui3.SelectedOption
import app.ui3.StickerImportTask
import app.video.CoverImageUploader
import app.video.ProfileScreenKt
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.StickerPackData
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round

// Several lambda bodies share this class; [branch] picks the one that runs.
@Suppress("UNCHECKED_CAST")
class GroupActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val branch: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the cursor-drawing variant with branch 11. The arguments are moved so that first
     * holds the text value, second the cursor animation, third the offset map, fourth the layout
     * holder and fifth the brush.
     */
    constructor(
        cursor: CursorAnimation,
        offsetMap: OffsetMap,
        value: TextValue,
        layout: TextLayoutHolder,
        brush: PaintSource
    ) : this(value, cursor, offsetMap, layout, brush, 11)

    /**
     * Returns UnitResult for most branches. Branch 2 returns a Boolean, and branch 6 returns a
     * RowBadge or null.
     */
    override fun invoke(o: Any?): Any? {
        val unit = UnitResult.INSTANCE
        when (branch) {
            0 -> {
                // The argument is the request being configured, and the captured value, IME
                // options, action callback and legacy state are written into it as they are.
                val request = o as ViewContainer
                val node = (second as TextInputAdapter).node
                request.value = first as TextValue
                request.imeOptions = third as ImeConfig
                request.onImeAction = fourth as ImeActionCallback
                request.legacyState = fifth as LegacyTextState
                // Layout state, selection manager and view configuration all come from the
                // adapter's node, so a missing node leaves all three null.
                request.layoutState = node?.layoutState
                request.selectionManager = node?.selectionManager
                request.viewConfiguration = if (node != null) {
                    // Reads the view configuration local through the node, so the value is the one
                    // visible at that node's position.
                    NodeLocals.currentValueOf(node, PlatformLocals.viewConfiguration) as ViewConfig
                } else {
                    null
                }
                return unit
            }

            1 -> {
                val index = o as Int
                // The flag flips at once, while the scroll itself only runs later inside the
                // launched task.
                val toggle = second as SnapshotValue
                toggle.value = !(toggle.value as Boolean)
                val listState = third as ListScrollState
                val target = fifth as ScrollTarget
                val spec = fourth as MotionSpec
                // The task receives the target index, the motion spec and the scroll target
                // together with the list state.
                val task = ScrollToItemTask(listState, index, spec, target, null)
                CoroutineLauncher.launch(first as LaunchScope, null, null, task, 3)
                return unit
            }

            // The argument is the target value that the consumed amount is compared against.
            2 -> {
                val target = o as Float
                val buffer = first as DragEventBuffer
                // Takes at most one pending event per call; when none is available, no ref is
                // touched and false is returned.
                val delta = DragEventBuffer.takeNext(buffer.events as EventChannel)
                if (delta != null) {
                    buffer.record(delta)
                    val total = second as Ref.ObjectRef<Any?>
                    // The ref holds the running total, so each call adds its delta to everything
                    // taken before.
                    val sum = (total.element as ScrollDelta).plus(delta)
                    total.element = sum
                    val controller = fourth as ScrollController
                    // The whole accumulated offset is converted and applied, not just this event's
                    // delta; the result goes to third, and fifth becomes true only when it differs
                    // from the target by more than the tolerance.
                    val consumed = controller.applyDirection(controller.toAxisValue(sum.offset))
                    (third as Ref.FloatRef).element = consumed
                    (fifth as Ref.BooleanRef).element = !Tolerance.isNegligible(consumed - target)
                }
                // True exactly when an event was taken.
                return delta != null
            }

            3 -> {
                // Each map value is cast to Boolean. With an empty map, only the held-permission
                // check decides. Whatever the outcome, fourth is then set to true and fifth is
                // cleared to null.
                val results = o as Map<*, *>
                // granted when any requested entry was granted or the permission is already held
                val granted = results.values.any { it as Boolean } ||
                    PermissionChecks.isGranted(first as Context, second as String)
                (third as SnapshotValue).value = granted
                (fourth as SnapshotValue).value = true
                (fifth as SnapshotValue).value = null
                return unit
            }

            4 -> {
                val text = o as String
                val selected = second as SnapshotValue
                // The selected list is read before the selection is reset to EmptyItems, so the
                // task keeps the old items while the state is already empty.
                val items = selected.value as List<*>
                selected.value = EmptyItems.INSTANCE
                val task = SendToListTask(
                    third as Context,
                    items,
                    text,
                    fourth as SnapshotValue,
                    fifth as CounterState,
                    null
                )
                CoroutineLauncher.launch(first as LaunchScope, null, null, task, 3)
                return unit
            }

            5 -> {
                val letter = o as String
                // All the scrolling work happens in the launched task, which gets the letter, the
                // list state and the three captured lists.
                val task = LetterScrollTask(
                    letter,
                    second as ListScrollState,
                    third as List<*>,
                    fourth as List<*>,
                    fifth as ArrayList<*>,
                    null
                )
                CoroutineLauncher.launch(first as LaunchScope, null, null, task, 3)
                return unit
            }

            // The argument is a row id; unknown ids, and known ids whose condition fails, return
            // null.
            6 -> {
                val id = o as String
                val members = first as ReadableValue
                var badge: RowBadge? = null
                when (id) {
                    "filter" -> {
                        val filters = fifth as ReadableValue
                        // The badge label is the list size, for example three active filters give
                        // "3".
                        if ((filters.value as List<*>).isNotEmpty()) {
                            badge = RowBadge(
                                ColorValues.fromArgb(4278630100L),
                                (filters.value as List<*>).size.toString(),
                                false
                            )
                        }
                    }

                    "pinned" -> {
                        val pinned = fourth as ReadableValue
                        if ((pinned.value as List<*>).isNotEmpty()) {
                            badge = RowBadge(
                                ColorValues.fromArgb(4280468830L),
                                (pinned.value as List<*>).size.toString(),
                                false
                            )
                        }
                    }

                    "mute" -> {
                        // Only members whose isMuted is exactly true are counted, so null counts
                        // as not muted.
                        val mutedCount = (members.value as List<GroupMember>).count { it.isMuted == true }
                        if (mutedCount > 0) {
                            badge = RowBadge(ColorValues.fromArgb(4293870660L), mutedCount.toString(), false)
                        } else if ((second as SnapshotValue).value as Boolean) {
                            badge = RowBadge(ColorValues.fromArgb(4293870660L), "ON", false)
                        }
                    }

                    "roles" -> {
                        // Every member whose role is anything other than "member" counts, for
                        // example two admins and one moderator give "3".
                        val staffCount = (members.value as List<GroupMember>).count { it.role != "member" }
                        if (staffCount > 0) {
                            badge = RowBadge(ColorValues.fromArgb(4282090230L), staffCount.toString(), false)
                        }
                    }

                    "announcement" -> {
                        // A non-empty announcement gives a badge with an empty label and its last
                        // flag set to true.
                        if (((third as SnapshotValue).value as String).length > 0) {
                            badge = RowBadge(ColorValues.fromArgb(4280468830L), "", true)
                        }
                    }

                    "members" -> {
                        // The badge shows the member count and is left out for an empty list.
                        if ((members.value as List<*>).isNotEmpty()) {
                            badge = RowBadge(
                                ColorValues.fromArgb(4279548070L),
                                (members.value as List<*>).size.toString(),
                                false
                            )
                        }
                    }
                }
                return badge
            }

            7 -> {
                val scope = o as LazyItemsScope
                // The key and content-type lambdas and the row content all read the same captured
                // list, so the index range they see matches the size passed to items.
                val keyOf = KeyLambda(3)
                val items = first as List<*>
                val size = items.size
                val key = IndexedKeyLambda(keyOf, 24, items)
                val contentType = ContentTypeLambda(items, 8)
                val rowContent = ItemRowContent(
                    items,
                    second as RowController,
                    third as Function1<Any?, Any?>,
                    fourth as SnapshotValue,
                    fifth as SnapshotValue
                )
                // Registers one row per element of the captured list.
                scope.items(size, key, contentType, ComposableBlock(802480018, rowContent, true))
                return unit
            }

            8 -> {
                // The argument is the result callback. The captured action in first runs before
                // the request is built from the selected option's key and the current text.
                val onResult = o as Function1<Any?, Any?>
                (first as Action0).invoke()
                val request = RequestText.build(
                    ((second as SnapshotValue).value as SelectedOption).key,
                    (third as SnapshotValue).value as String
                )
                // The same callback goes both to the forwarder and into the deferred call, so both
                // paths passed to the runner end in onResult.
                val callback = ResultCallback(7, onResult)
                val onGranted = ResultForwarder(13, callback)
                val call = DeferredCall(fifth as RequestFunction, request, callback, 23)
                (fourth as RequestRunner).execute(onGranted, call)
                return unit
            }

            9 -> {
                // A null uri does nothing; otherwise the import task gets the context, uri, pack
                // data and two states.
                val uri = o as Uri?
                if (uri != null) {
                    val task = StickerImportTask(
                        second as Context,
                        uri,
                        third as StickerPackData,
                        fourth as SnapshotValue,
                        fifth as SnapshotValue,
                        null
                    )
                    CoroutineLauncher.launch(first as LaunchScope, null, null, task, 3)
                }
                return unit
            }

            10 -> {
                val uri = o as Uri?
                if (uri != null) {
                    val uploading = second as SnapshotValue
                    // The busy state is set before the task is launched, so it is already true
                    // while the upload is still queued.
                    ProfileScreenKt.setBusy(uploading, true)
                    val task = CoverImageUploader(
                        third as Function1<Any?, Any?>,
                        fourth as Context,
                        uri,
                        fifth as SnapshotValue,
                        uploading,
                        null
                    )
                    CoroutineLauncher.launch(first as LaunchScope, null, null, task, 3)
                }
                return unit
            }

            else -> {
                val scope = o as NodeDrawArea
                // The content is drawn first, so the cursor line is painted on top of it.
                scope.drawContent()
                // A fully transparent cursor skips all layout and drawing work.
                val alpha = (second as CursorAnimation).alpha.current()
                if (alpha != 0.0f) {
                    val selection = (first as TextValue).selection
                    // The upper 32 bits of the packed selection give the offset, which is then
                    // mapped into transformed-text coordinates.
                    val cursorOffset = (third as OffsetMap).toTransformed((selection shr 32).toInt())
                    val layoutResult = (fourth as TextLayoutHolder).layoutResult()
                    // Without a layout result the cursor rectangle is zero-sized at the origin.
                    val rect = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(cursorOffset)
                    } else {
                        RectBox(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Width is floored to whole pixels but kept at least 1, for example 2.7 px
                    // becomes 2 and 0.4 px becomes 1.
                    val width = Clamping.atLeast(floor(scope.toPx(CursorMetrics.width)), 1.0f)
                    val half = width / 2
                    // The x position is clamped between half the width and the canvas width minus
                    // half the width. The canvas width is read from the upper 32 bits of the
                    // packed size. For example, with width 2, canvas 100 and left 99.5, the value
                    // 100.5 becomes 99.
                    val x = Clamping.atLeast(
                        Clamping.atMost(
                            rect.left + half,
                            Float.fromBits((scope.canvasScope.size() shr 32).toInt()) - half
                        ),
                        half
                    )
                    // odd widths are centred on a half pixel, even widths on a whole one
                    val lineX = if (width.toInt() % 2 == 1) {
                        // For example, width 3 at x 10.2 gives 10.5, while width 2 at x 10.6 gives
                        // 11.
                        floor(x) + 0.5f
                    } else {
                        round(x)
                    }
                    // Each point packs the raw x bits in the upper half and the raw y bits in the
                    // lower half; start uses the rectangle top and end uses the bottom.
                    val start = (lineX.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (lineX.toRawBits().toLong() shl 32) or (rect.bottom.toRawBits().toLong() and 0xffffffffL)
                    DrawOps.drawLine(scope, fifth as PaintSource, start, end, width, alpha, 432)
                }
                return unit
            }
        }
    }
}
