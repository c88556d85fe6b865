/*
 * Draws one pinned message as a card: a numbered circular badge, the name of whoever pinned it or
 * of its sender, the message text, and an unpin button when canUnpin is true. The button's click
 * handler is a PinnedMessageLauncher built from the scope, both indices, the message, the context
 * and the two passed-in states. It is remembered so that the same handler survives recomposition.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.PinnedMessage
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.PinnedMessageCard(
    pinnedMessage: PinnedMessage,
    canUnpin: Boolean,
    index: Int,
    scope: CoroutineScope,
    groupIndex: Int,
    context: Context,
    onUnpin: MutableState<*>,
    onPin: MutableState<*>,
) {
    Column(Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Numbered badge with a green gradient
            Box(
                Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Brush.linearGradient(listOf(Color(0xFF22C55E), Color(0xFF10B981)))),
                contentAlignment = Alignment.Center
            ) {
                // index is zero-based, so the first message shows badge 1.
                Text(
                    (index + 1).toString(),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(8.dp))
            // Prefers pinnedByName, then senderName, and shows an empty label when both are null.
            Text(
                pinnedMessage.pinnedByName ?: pinnedMessage.senderName ?: "",
                color = Color(0xFF15803D),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(Modifier.height(8.dp))
        // Null content renders as empty text, so the text line stays in the layout.
        Text(
            pinnedMessage.content ?: "",
            color = Color(0xFF374151),
            fontSize = 13.sp
        )
        // When canUnpin is false the whole button row is left out and no launcher is created.
        if (canUnpin) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // onUnpin and onPin are not keys, so if different state holders arrive without a
                // key change, the remembered launcher keeps the old ones.
                val onClick = remember(scope, groupIndex, pinnedMessage, index, context) {
                    PinnedMessageLauncher(scope, groupIndex, pinnedMessage, context, onUnpin, index, onPin)
                }
                // The button label comes from the shared ComposableLambdas holder rather than
                // being defined here.
                TextButton(onClick = onClick, content = ComposableLambdas.unpinButtonContent)
            }
        }
    }
}
