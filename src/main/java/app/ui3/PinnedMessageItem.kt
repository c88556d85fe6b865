/*
 * Renders the pinned message at a given list index inside a rounded, bordered card. The card body
 * is delegated to PinnedMessageCard, which receives the message, its index, the display settings,
 * the coroutine scope and the shared state holders.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.belleno.app.data.model.PinnedMessage

class PinnedMessageItem(
    private val pinnedMessages: androidx.compose.runtime.MutableState<List<PinnedMessage>>,
    private val isExpanded: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val maxLines: Int,
    private val context: android.content.Context,
    private val state: androidx.compose.runtime.MutableState<Any?>
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within the current list; reading the state during composition makes
        // this item recompose when the list is replaced.
        val pinned = pinnedMessages.value[index]
        Card(
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.getSecondaryColor()),
            border = BorderStroke(1.dp, Color(0xFFBBF7D0))
        ) {
            // pinnedMessages and state are passed as MutableState holders, not their current
            // values, so PinnedMessageCard works on the same shared state as the list.
            PinnedMessageCard(
                pinned,
                isExpanded,
                index,
                scope,
                maxLines,
                context,
                pinnedMessages,
                state
            )
        }
    }
}
