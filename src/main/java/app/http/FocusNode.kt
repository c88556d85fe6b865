/*
 * An abstract pointer-driven focus node that tracks whether focus was requested, whether it is
 * active, and optional bounds it reports through h(). Main-pass pointer events on a matching
 * change set focusRequested and call activateFocus, or call deactivateFocus. Both end in
 * refreshFocusState, which applies either a focusState found through the l_2 helpers or this
 * node's own. Subclasses decide which changes match through hasChildKind and what applying a state
 * means through applyFocusState.
 */
package app.http

import G1.B0_2
import G1.D0_2
import G1.c0_2
import G1.l_2
import G1.u0_2

import kotlin.jvm.internal.Ref

abstract class FocusNode(
    focusState: A1.a_2?,
    active: Boolean,
    bounds: G1.m_2?
) : g1.q_2(), D0_2, u0_2, G1.i_2 {

    @JvmField
    var focusState: A1.a_2? = focusState

    @JvmField
    var active: Boolean = active

    @JvmField
    var focusRequested: Boolean = false

    @JvmField
    var bounds: G1.m_2? = bounds

    abstract fun applyFocusState(state: A1.v_2?)

    /**
     * Uses the focusState of whatever FocusNode the helper leaves in ref when it has one,
     * otherwise this node's own, which may be null.
     */
    fun refreshFocusState() {
        val ref = Ref.ObjectRef<FocusNode>()
        l_2.x(this, A1.f_2(ref, 2))
        val node = ref.element
        val st = if (node != null && node.focusState != null) node.focusState else focusState
        applyFocusState(st)
    }

    /**
     * While inactive, the kind-0 LambdaAdapter clears shouldApply and stops the traversal at the
     * first visited node that already has focusRequested, so this node does not refresh over it.
     */
    fun activateFocus() {
        val shouldApply = Ref.BooleanRef()
        shouldApply.element = true
        if (!active) {
            l_2.z(this, LambdaAdapter(0, shouldApply))
        }
        if (shouldApply.element) {
            refreshFocusState()
        }
    }

    /**
     * Does nothing unless focus was requested. When detached, it only clears the flag. When
     * attached, it hands the refresh to a node found through the helper, or applies null when none
     * is found.
     */
    fun deactivateFocus() {
        if (focusRequested) {
            focusRequested = false
            if (isAttached) {
                val ref = Ref.ObjectRef<FocusNode>()
                l_2.x(this, A1.f_2(ref, 0))
                val node = ref.element
                if (node != null) {
                    node.refreshFocusState()
                } else {
                    applyFocusState(null)
                }
            }
        }
    }

    /**
     * Setting the current value again returns at once. Either transition refreshes only while
     * focus is requested; on deactivation the refresh runs on the node the helper finds, falling
     * back to this node.
     */
    fun setActive(newValue: Boolean) {
        if (active == newValue) return
        active = newValue
        if (newValue) {
            if (focusRequested) {
                refreshFocusState()
            }
        } else if (focusRequested) {
            val ref = Ref.ObjectRef<FocusNode>()
            if (newValue) {
                ref.element = this
            } else {
                l_2.z(this, A1.f_2(ref, 1))
                ref.element = ref.element ?: this
            }
            ref.element.refreshFocusState()
        }
    }

    abstract fun hasChildKind(kind: Int): Boolean

    /**
     * Returns B0_2.a when there are no bounds; otherwise each of the four bound values is
     * converted through the node's density before being packed.
     */
    final override fun h(): Long {
        val expansion = bounds ?: return B0_2.a
        val density = l_2.t(this).i0
        return c0_2.c(
            density.l0(expansion.a), density.l0(expansion.b),
            density.l0(expansion.c), density.l0(expansion.d)
        )
    }

    /**
     * Focus is released before the superclass detach runs.
     */
    final override fun onDetach() {
        deactivateFocus()
        super.onDetach()
    }

    /**
     * Only the first change whose field i matches hasChildKind is acted on, and the method returns
     * after it even if the event type is neither 4 nor 5.
     */
    final override fun v0(pointerEvent: A1.p_2, pass: A1.q_2, bounds: Long) {
        if (pass != A1.q_2.Main) return

        val changes = pointerEvent.a as List<*>
        val size = changes.size
        var i = 0
        while (i < size) {
            if (hasChildKind((changes[i] as A1.y_2).i)) {
                if (A1.x_2.e(pointerEvent.f, 4)) {
                    focusRequested = true
                    activateFocus()
                } else if (A1.x_2.e(pointerEvent.f, 5)) {
                    deactivateFocus()
                }
                return
            }
            i++
        }
    }

    final override fun z() {
        deactivateFocus()
    }
}
