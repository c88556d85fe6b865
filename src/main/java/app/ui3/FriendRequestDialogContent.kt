package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Dialog contents, merged by R8; kind picks the content. Kind 1: the friend request's dialog on a
 * user's profile page (app.ui.ProfileUiKt.showConfirmDialog), a card holding FriendRequestCard3's
 * second layout with the same six values.
 */
class FriendRequestDialogContent(
    private val name: String,
    private val message: String,
    private val onMessageChange: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onSend: () -> Unit,
    private val sending: Boolean,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> (@Composable {
                Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
                    FriendRequestCard3(name, message, onMessageChange, onDismiss, onSend, sending, 1)(this)
                }
            } as (Composer, Int) -> Unit)(composer, changed)
            else -> throw IllegalStateException("app.ui3.FriendRequestDialogContent kind $kind")
        }
    }
}
