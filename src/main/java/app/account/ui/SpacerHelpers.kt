package app.account.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Small shared pieces of the screens: the loading spinner that a list shows while it is empty. */
object SpacerHelpers {
    @Composable
    fun spinner() {
        CircularProgressIndicator(Modifier.size(32.dp))
    }

    /** the placeholder a list shows while it loads (DialogButtonContent kind 22): the spinner. */
    @Composable
    fun Placeholder(modifier: Modifier?) {
        CircularProgressIndicator((modifier ?: Modifier).size(32.dp))
    }

    /** Written from FloatFlagForwarder, its restart lambda and only caller: a gap of value dp, across when flag is set, else down. */
    @JvmStatic
    @Composable
    fun FlagSpacer(modifier: Modifier = Modifier, value: Float, flag: Boolean) {
        Spacer(if (flag) modifier.width(value.dp) else modifier.height(value.dp))
    }
}
