package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared composable contents of the hotel pieces (the compiler's singletons); only the member that a file in the build calls. */
object DividerSet {
    /** The city picker's dismiss button label. */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("取消") }
}
