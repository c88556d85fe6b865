package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The transfer card's status icons (MessageBubble's wallet_transfer card: the footer's icon before
 * the status text, the header's mark at the row's end). The card names them as ComposeIconLambdas
 * members, which ComposeIconLambdas (lambda1..lambda28, bodies in no file) does
 * not hold. Written from the card's calls: plain placeholders, one solid dot each in the colour of
 * the card's status text.
 */
object TransferCardIcons {
    @JvmField val pendingIncomingIcon = dot(0xFFFBBF24, 12)
    @JvmField val pendingOutgoingIcon = dot(0xFFF59E0B, 12)
    @JvmField val completedIcon = dot(0xFF22C55E, 12)
    @JvmField val failedIcon = dot(0xFF9CA3AF, 12)
    @JvmField val expiredIcon = dot(0xFF6B7280, 12)
    @JvmField val transferIcon = dot(0xFFFBBF24, 12)
    @JvmField val completedMark = dot(0xFF22C55E, 18)
    @JvmField val failedMark = dot(0xFF9CA3AF, 18)
    @JvmField val expiredMark = dot(0xFF6B7280, 18)
    @JvmField val defaultMark = dot(0xFFFBBF24, 18)

    private fun dot(color: Long, size: Int): a1.e_2 {
        val content: @Composable () -> Unit = {
            Box(Modifier.padding(end = 4.dp).size(size.dp).background(Color(color), CircleShape))
        }
        return a1.e_2((color + size).toInt(), content, false)
    }
}
