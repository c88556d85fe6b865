/*
 * Renders the body of a box scope. While the initial load runs and no pull-to-refresh is active,
 * it shows one centered indicator. Otherwise it shows a full-size LazyColumn driven by the
 * supplied list state. The column's items come from a ListContentBuilder that receives the colors,
 * callback, context, scope, the six further state holders and the counter, so the row content
 * reads and writes those holders itself.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class PullRefreshContent(
    private val listState: LazyListState,
    private val enabled: Boolean,
    private val title: String,
    private val firstColor: Long,
    private val onAction: (Any?) -> Any?,
    private val secondColor: Long,
    private val thirdColor: Long,
    private val fourthColor: Long,
    private val context: Context,
    private val fifthColor: Long,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Any?>,
    private val refreshingState: MutableState<Any?>,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val sixthState: MutableState<Any?>,
    private val counterState: S0.b0_2,
) {
    @Composable operator fun invoke(boxScope: o0.x_2) {
        // First load without a pull-to-refresh in progress: show only the indicator
        if (loadingState.value as Boolean && !(refreshingState.value as Boolean)) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                l4.q4_2.c(null)
            }
        } else {
            // Only these ten values are keys, so the builder is rebuilt when one of them changes.
            // The state holders and the counter are captured when the builder is made.
            val content = remember(
                enabled, title, firstColor, onAction, secondColor,
                thirdColor, fourthColor, context, fifthColor, scope
            ) {
                ListContentBuilder(
                    enabled, title, firstColor, firstState, onAction,
                    secondColor, thirdColor, fourthColor, context, fifthColor,
                    secondState, thirdState, fourthState, scope, fifthState,
                    sixthState, counterState
                )
            }
            // Gives 16 dp of padding around the content and 16 dp gaps between items. Scroll
            // position lives in listState, which is passed in by the caller.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = content
            )
        }
    }
}
