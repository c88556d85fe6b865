package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared composable contents of the hotel pieces (the compiler's singletons); only the member that a file in the build calls. */
object DividerSet {
    /** The city picker's dismiss button label. */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("取消") }
    /** The last item of app/ui2/ListContentBuilder's job and hotel lists (kinds 3 and 1): room below the last row. */
    @JvmField val footerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
