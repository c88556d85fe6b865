package app.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The conversation list's pull to refresh (material3's); while not enabled, the content alone. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshLayout(refreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) {
    if (enabled) PullToRefreshBox(refreshing, onRefresh, modifier) { content() } else Box(modifier) { content() }
}
