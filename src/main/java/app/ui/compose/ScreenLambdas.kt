package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The fixed slots of CacheSettingsContent kind 0: the search field's placeholder and the retry button's label. */
object ScreenLambdas {
    @JvmField val textFieldPlaceholder: (Composer, Int) -> Unit = block { Text("搜索") }
    /** A button's content, which gets the button's RowScope. */
    @JvmField val retryButtonContent: (Any?, Composer, Int) -> Unit =
        block { Text("重试") }.let { content -> { _, composer, changed -> content(composer, changed) } }

    @Suppress("UNCHECKED_CAST")
    private fun block(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit
}
