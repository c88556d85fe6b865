package O0

import androidx.compose.runtime.Composer
import app.ui3.CallMessageUtils
import com.belleno.app.data.model.Message

/**
 * Composable content that R8 merged into one class; kind picks the body. Kind 2 (MessageBubble's
 * group of pictures): while they upload, the upload's progress over the strip.
 */
class TwoValueContent(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        2 -> {
            val message = first as Message
            if (second as Boolean) message.uploadProgress?.let { CallMessageUtils.uploadProgressOverlay(it, composer as Composer) }
            Unit
        }
        else -> throw IllegalStateException("O0.TwoValueContent kind $kind")
    }
}
