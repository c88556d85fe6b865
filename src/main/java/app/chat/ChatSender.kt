/*
 * Implements a two-argument action whose behaviour is chosen by kind, which is set by the
 * secondary constructor that built it. Both constructors store their arguments in the same generic
 * fields, so each field's type depends on kind, and invoke casts them back. Kind 0 remembers a
 * visibility callback, builds or reuses one layout node and lets the content and slot emit into
 * it. Kind 1 clears the visibility state first and then chooses between the send callback and the
 * fallback.
 */
package app.chat

import android.content.Context
import android.widget.Toast
import app.api.SessionManager
import app.base.UnitValue
import app.box.BoxLayouts
import app.compose.ComposableLambda
import app.function.Action2
import app.function.PropertySupplier
import app.layout.LayoutModifiers
import app.model.ChatMessage
import app.node.NodeSetters
import app.snapshot.ComposerImpl
import app.snapshot.EmptySlot
import app.snapshot.MutableState
import app.snapshot.ReadableState
import app.snapshot.Updaters
import app.ui.Alignments
import app.ui.Modifier
import app.ui.Modifiers
import app.widget.ContentSlot

/**
 * kind=0: emits the layout node holding the content and the slot.
 * kind=1: hides the dialog and sends the chat message, or hands the message id to the fallback.
 */
class ChatSender private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val payload: Any?,
    @JvmField val handler: Any?,
    @JvmField val source: Any?,
) : Action2<Any?, Any?, Any?> {

    /**
     * Maps to kind 0: target holds the modifier, payload the content lambda, handler the slot and
     * source the dismiss supplier that is passed to the slot.
     */
    constructor(
        modifier: Modifier,
        visibleState: MutableState<Boolean>,
        content: ComposableLambda,
        slot: ContentSlot,
        onDismiss: PropertySupplier<*>,
    ) : this(0, modifier, visibleState, content, slot, onDismiss)

    /**
     * Maps to kind 1: target holds the nullable send callback, payload the context, handler the
     * fallback and source the draft state, which is read only when the action runs.
     */
    constructor(
        onSend: Function3<*, *, *, *>?,
        context: Context,
        onFallback: Function1<*, *>,
        visibleState: MutableState<Boolean>,
        draftState: ReadableState<*>,
    ) : this(1, onSend, visibleState, context, onFallback, draftState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as ComposerImpl
                val flags = second as Int
                // The low two bits of flags decide whether the work may be skipped: flags 2 gives
                // changed false, while 0, 1 or 3 give true. Bit 0 is passed along separately.
                val changed = (flags and 3) != 2
                val changedBit = flags and 1
                if (composer.shouldExecute(changedBit, changed)) {
                    var remembered = composer.rememberedValue()
                    // The callback over visibleState is created only while the slot still holds
                    // the empty sentinel, which is on the first composition. It is reused
                    // afterwards, so the modifier always gets the same instance.
                    if (remembered === EmptySlot.VALUE) {
                        remembered = StateCallback(1, visibleState)
                        composer.updateRememberedValue(remembered)
                    }
                    val callback = remembered as Function1<Any?, Any?>
                    val modifier = LayoutModifiers.withCallback(target as Modifier, callback)
                    val policy = BoxLayouts.policyFor(Alignments.topStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Node emission is bracketed by startReusableNode and endNode. A fresh node is
                    // created while inserting; otherwise the existing one is reused, and the
                    // setters below update it either way.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(NodeSetters.setPolicy, composer, policy)
                    Updaters.set(NodeSetters.setLocals, composer, locals)
                    Updaters.setKeyHash(composer, keyHash, NodeSetters.setKeyHash)
                    Updaters.apply(composer, NodeSetters.initNode)
                    Updaters.set(NodeSetters.setModifier, composer, materialized)
                    (payload as ComposableLambda).invoke(composer, 0)
                    (handler as ContentSlot).render(source as PropertySupplier<*>, composer, 6)
                    // Closes the node only after the content and the slot have emitted their
                    // children into it.
                    composer.endNode(true)
                } else {
                    // When nothing changed, the whole group is skipped and its previous output is
                    // kept.
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }

            else -> {
                val id = first as Int
                val chatType = second as String
                // The dialog is hidden before either branch runs, so it closes even when the
                // fallback is taken.
                visibleState.value = false
                val draftState = source as ReadableState<*>
                // The draft's url is resolved before the branch, even though only the send path
                // uses the resolved value.
                val resolved = SessionManager.resolveUrl((draftState.value as ChatMessage).url)
                val onSend = target as Function3<Any?, Any?, Any?, Any?>?
                if (onSend != null) {
                    onSend.invoke(id, chatType, resolved)
                    Toast.makeText(payload as Context, "\u5df2\u53d1\u9001", 0).show()
                } else {
                    val messageId = (draftState.value as ChatMessage).messageId
                    (handler as Function1<Any?, Any?>).invoke(messageId)
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
