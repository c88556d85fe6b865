package app.ui3

import androidx.compose.foundation.ScrollState
import app.api.SessionManager
import com.belleno.app.data.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click actions on a scope and one value, merged by R8 (the same group as the out-of-build
 * ActionThunk.kt, whose kind 24 needs the missing ScrollToLastItem); kind picks the action. Kind 24:
 * a profile's 点击回到头像, which scrolls the page back to its top. Kind 3 (ActionThunk's, MessageBubble's
 * voice row): a voice message with a media url hands its id and resolved url to the play callback.
 */
class A0_2(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> { val message = first as Message; val mediaUrl = message.mediaUrl; if ((mediaUrl!=null)&&(!mediaUrl.isBlank())) { (second as Function2<Any?, Any?, Unit>)(message.id, SessionManager.resolveUrl(mediaUrl)) } }
            24 -> (first as CoroutineScope).launch { (second as ScrollState).animateScrollTo(0) }
            else -> throw IllegalStateException("app.ui3.A0_2 kind $kind")
        }
    }
}
