package app.account.ui

import androidx.compose.foundation.layout.size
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

    /** checkout20: the placeholder a list shows while it loads (DialogButtonContent kind 22): the spinner. */
    @Composable
    fun Placeholder(modifier: Modifier?) {
        CircularProgressIndicator((modifier ?: Modifier).size(32.dp))
    }
}
