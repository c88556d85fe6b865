/*
 * Lazily produces a chat logs sender, a positioner, or the bounds that such a positioner reports,
 * depending on kind. Kinds 0 and 1 ask the owner's sender bridge for a plugin message sender under
 * a fixed name and key. They then read whatever the handler stored into a shared reference. Kind 1
 * passes a kind 2 supplier, so the bounds are computed on demand from the owner's node provider.
 */
package app.chat

import app.build.BuildStep
import app.data.ChatLogsSender
import app.function.PropertySupplier
import app.geometry.Positioner
import app.layout.Sized
import app.widget.Closeable2
import kotlin.jvm.internal.Ref

class ResultSupplier(
    @JvmField val owner: AuthCallback,
    @JvmField val target: Closeable2,
    @JvmField val kind: Int,
) : PropertySupplier<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val dataKey = owner.dataKey
                val step = BuildStep(2, target)
                val result = Ref.ObjectRef<Any?>()
                val handler = CompoundEventHandler(result, 0, step)
                owner.senderBridge.toPluginMessageSender("dataBuilder", dataKey, handler)
                // The handler has to fill the reference before toPluginMessageSender returns. If
                // the result is still unset, the lateinit-style exception is thrown.
                val value = result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return value as ChatLogsSender
            }

            1 -> {
                val positionKey = owner.positionKey
                val supplier = ResultSupplier(owner, target, 2)
                val result = Ref.ObjectRef<Any?>()
                val handler = CompoundEventHandler(result, 0, supplier)
                // Same request pattern as kind 0, but the supplier handed over is this class with
                // kind 2, which yields the bounds.
                owner.senderBridge.toPluginMessageSender("positioner", positionKey, handler)
                val value = result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return value as Positioner
            }

            else -> {
                val node = owner.nodeProvider.invoke()
                // Only a valid node yields bounds; otherwise the empty value is returned.
                val valid = if (!(node as Sized).isValid()) null else node
                return if (valid == null)
                    Positioner.EMPTY
                else
                    target.boundsOf(valid).offsetBy(valid.positionOf(0L))
            }
        }
    }
}
