/*
 * Tracks one drag gesture for the node passed in as pointerInputInfo. The init and reset methods
 * each reuse a lazily created state object and make it the current one in longPressDetector. For
 * each movement, addPointerEventToVelocityTracker adds the distance moved since the last recorded
 * position to totalVelocity and feeds the step to the velocity tracker. It then dispatches the
 * average of the last three drag deltas as a VelocityEvent. upPointer creates that tracker on
 * first use and must run before addPointerEventToVelocityTracker, because getVelocityTracker
 * throws while it is null. upPointer also ends the drag and empties the delta buffer.
 */
package app.gesture

import app.event.PointerEvent
import app.event.PointerEventKind
import app.push3.PushHelper
import app.transport.state.BitmapNode
import kotlin.math.abs

class DragTracker(val pointerInputInfo: VerifyHintProvider) {
    /**
     * The pressState, layoutXMutableInfo and detectDragGesture objects are created once and then
     * overwritten in place on every later reset or init call.
     */
    var pressState: PointerPressState? = null
    var animationMonitor: ChatAdapterDelegate? = null
    var layoutXMutableInfo: ComposeUpdater? = null
    var detectDragGesture: ConstantsHolder? = null
    /**
     * Holds whichever state object the last call to resetPointerChosen, initPointerChosen or
     * initPointer installed.
     */
    var longPressDetector: PlayerRenderer? = null
    var animationStatusProvider: PushHelper? = null

    var pointerChineseStatus: BitmapNode? = null

    // Packed offset meaning that no position has been recorded yet
    var upX: Long = 9205357640488583168L
    val xVelocityCal: FieldTagSpec = FieldTagSpec().also { it.items = ArrayList() }
    /**
     * A ring buffer of at most three drag deltas, with index pointing at the next slot to
     * overwrite once it is full.
     */
    val velocityVelocityCal: FieldTagSpec = FieldTagSpec().also { it.items = ArrayList() }
    /**
     * The movement summed across successive recorded positions; upPointer sets it back to 0.
     */
    var totalVelocity: Long = 0L

    fun resetPointerChosen() {
        var idle = pressState
        if (idle == null) {
            val phase = PressPhase.NotInitialized
            idle = PointerPressState()
            idle.phase = phase
            idle.active = false
            pressState = idle
        }
        idle.phase = PressPhase.NotInitialized
        idle.active = false
        longPressDetector = idle
    }

    fun initPointerChosen(
        inChange: PointerEvent,
        time: Long,
        updateState: BitmapNode
    ) {
        var held = detectDragGesture
        if (held == null) {
            held = ConstantsHolder()
            held.change = null
            held.time = Long.MAX_VALUE
            detectDragGesture = held
        }
        held.change = inChange
        held.time = time
        updateState.totalChange = 0L
        longPressDetector = held
    }

    /**
     * On the first call the BitmapNode gets only the orientation and swipeEdgeWidthPxLeft is not
     * applied; later calls refresh the orientation and set totalChange to it.
     */
    fun initPointer(inChange: PointerEvent, time: Long, swipeEdgeWidthPxLeft: Long = 0L) {
        var pointerDown = layoutXMutableInfo
        if (pointerDown == null) {
            pointerDown = ComposeUpdater()
            pointerDown.change = null
            pointerDown.time = Long.MAX_VALUE
            pointerDown.handled = false
            layoutXMutableInfo = pointerDown
        }
        pointerDown.change = inChange
        pointerDown.time = time
        val status = pointerChineseStatus
        if (status == null) {
            pointerChineseStatus = BitmapNode(pointerInputInfo.orientation)
        } else {
            status.orientation = pointerInputInfo.orientation
            status.totalChange = swipeEdgeWidthPxLeft
        }
        pointerDown.handled = false
        longPressDetector = pointerDown
    }

    fun getVelocityTracker(): PushHelper {
        return animationStatusProvider
            ?: throw IllegalArgumentException("Velocity Tracker not initialized.")
    }

    fun addPointerEventToVelocityTracker(
        change: PointerEvent,
        history: PointerEventKind,
        onDrag: Long,
    ) {
        val node = pointerInputInfo
        // upX is compared with the unset marker and with the new position, and the difference is
        // added to totalVelocity only when neither check matches; upX takes the new position on
        // every call either way.
        val position = G1.l_2.s(node).M(0L)
        if (!m1.b_2.c(upX, 9205357640488583168L) && !m1.b_2.c(position, upX)) {
            val moved = m1.b_2.e(position, upX)
            totalVelocity = m1.b_2.f(totalVelocity, moved)
        }
        upX = position
        val orientation = node.orientation!!
        // For Vertical the main-axis value is the low 32 bits of onDrag, otherwise the high 32
        // bits, read as float bits below.
        val mainAxis = if (orientation == Orientation.Vertical) onDrag and 0xffffffffL else onDrag shr 32
        // Every delta along the main axis reaches the tracker and the sample buffer, however
        // small.
        if (!abs(Float.fromBits(mainAxis.toInt())).isNaN()) {
            PlayerRenderer.applyStep(
                getVelocityTracker(), change,
                node.orientation, history, xVelocityCal, totalVelocity
            )
            // Keeps the last three drag deltas in a ring buffer
            val recent = velocityVelocityCal
            val samples = recent.items
            // The first three samples are appended; after that each sample overwrites slot index,
            // so the 4th, 5th, 6th and 7th samples land in slots 0, 1, 2 and 0.
            if (samples.size == 3) {
                samples[recent.index++] = m1.b_2(onDrag)
            } else {
                samples.add(m1.b_2(onDrag))
            }
            if (recent.index == 3) {
                recent.index = 0
            }
            // The x component is the mean of the high 32-bit halves and y the mean of the low
            // halves; with a single sample the average is just that sample.
            val xs = ArrayList<Float>(samples.size)
            for (i in 0 until samples.size) {
                xs.add(Float.fromBits(((samples[i] as m1.b_2).a shr 32).toInt()))
            }
            val x = xs.average().toFloat()
            val ys = ArrayList<Float>(samples.size)
            for (i in 0 until samples.size) {
                ys.add(Float.fromBits(((samples[i] as m1.b_2).a and 0xffffffffL).toInt()))
            }
            val y = ys.average().toFloat()
            val packedX = x.toRawBits().toLong()
            // Repacks the averages with x in the high 32 bits and y in the low 32 bits; the mask
            // stops a negative y's sign extension from overwriting x.
            val velocity = (y.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)
            node.dispatch(VelocityEvent(velocity, true))
        }
    }

    fun upPointer(dragEndVelocity: PointerEvent, dragStartVelocity: PointerEvent, history: PointerEventKind, lastChange: Long) {
        if (animationStatusProvider == null) {
            animationStatusProvider = PushHelper(2)
        }
        // totalVelocity is zeroed before applyStep, so the final step is passed 0 rather than the
        // movement summed during the drag.
        totalVelocity = 0L
        val tracker = getVelocityTracker()
        val node = pointerInputInfo
        PlayerRenderer.applyStep(tracker, dragEndVelocity, node.orientation, history, xVelocityCal, totalVelocity)
        val delta = m1.b_2.e(PlayerRenderer.positionOf(dragStartVelocity, node.orientation, history), lastChange)
        // The end-of-drag event is dispatched only when canDrag returns true, and upX is refreshed
        // from the node in the same case.
        if (node.canDrag.invoke(A1.L_2(1)) as Boolean) {
            upX = G1.l_2.s(node).M(0L)
            node.dispatch(FriendStatusCache(delta))
        }
        // The delta buffer is emptied on every up, so the next drag's average starts from its own
        // first sample.
        val recent = velocityVelocityCal
        recent.index = 0
        recent.items.clear()
    }
}
