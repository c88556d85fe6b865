/*
 * Adapts UserCenterScreen into a lazy-list item, adding only layout around it; the LazyItemScope
 * receiver means it can be called only inside a lazy list's item content.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Lazy list item that shows [UserCenterScreen] in a full-width column padded by 4 dp,
 * forwarding all callbacks in order.
 */
@Composable
fun LazyItemScope.ComposeItemRenderer(
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
    onFourthAction: () -> Unit,
    onFifthAction: () -> Unit,
    onSixthAction: () -> Unit,
    onSeventhAction: () -> Unit,
    onEighthAction: () -> Unit,
    onNinthAction: () -> Unit,
    onTenthAction: () -> Unit,
    onEleventhAction: () -> Unit,
    onTwelfthAction: () -> Unit,
    onThirteenthAction: () -> Unit,
    onFourteenthAction: () -> Unit,
    onFifteenthAction: () -> Unit,
    onSixteenthAction: () -> Unit
) {
    // Because padding comes after fillMaxWidth, the column spans the full item width and the
    // screen sits 4 dp inside each edge, so it is 8 dp narrower than the row.
    Column(modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(4.0f), vertical = Dp(4.0f))) {
        // Callbacks are passed by position and all share the type () -> Unit, so reordering them
        // here compiles but silently wires a click to the wrong action.
        UserCenterScreen(onFirstAction, onSecondAction, onThirdAction, onFourthAction, onFifthAction,
            onSixthAction, onSeventhAction, onEighthAction, onNinthAction, onTenthAction, onEleventhAction,
            onTwelfthAction, onThirteenthAction, onFourteenthAction, onFifteenthAction, onSixteenthAction)
    }
}
