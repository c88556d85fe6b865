/*
 * Renders one of two sections chosen by kind, with first, second and third untyped and cast per
 * kind. Kind 0 passes index, an action taken from third and two strings to
 * CallMessageUtils.ShowMemberStatus. Other kinds draw a row of four sort buttons. Each button's
 * click is a FriendRemarkAction built from its key and shared states, and its content is a
 * TextButtonContent bound to the same sort state.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal class ScreenSectionLambda(
    val index: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                CallMessageUtils.ShowMemberStatus(
                    index,
                    third as () -> Unit,
                    first as String,
                    second as String
                )
            }
            else -> {
                // For this kind, first must be a CoroutineScope, second the sort key state and
                // third a Boolean state, and all three go into each button's FriendRemarkAction.
                val coroutineScope = first as CoroutineScope
                val sortState = second as MutableState<String>
                // Sort options: request key to displayed label
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    for ((key, label) in listOf(
                        "latest" to "最新",
                        "sales" to "销量",
                        "price_asc" to "价格↑",
                        "price_desc" to "价格↓"
                    )) {
                        TextButton(
                            onClick = FriendRemarkAction(
                                key,
                                sortState,
                                coroutineScope,
                                index,
                                third as MutableState<Boolean>
                            ) as () -> Unit,
                            modifier = Modifier.weight(1f)
                        ) {
                            TextButtonContent(key, label, sortState, 0)(this)
                        }
                    }
                }
            }
        }
    }
}
