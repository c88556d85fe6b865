package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belleno.app.R

/**
 * The composable lambdas of app/ui3's Kotlin files under the holder name they call (the
 * out `ComposableLambdas.java` holds other lambdas of that compiled name).
 */
object ComposableLambdas {
    /** The pinned card's 取消置顶 button text (PinnedMessageCard). */
    val unpinButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.social_unpin)) }
}
