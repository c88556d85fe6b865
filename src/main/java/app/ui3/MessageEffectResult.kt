package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import app.common.messageBounds
import com.belleno.app.data.model.Message

/** A message bubble's effect (MessageMatcher 1 and 2): once the bubble leaves, its bounds are dropped. */
class MessageEffectResult(private val message: Message, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        messageBounds.remove(message.id)
    }
}
