package app.loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The spinner that the transfer detail's header (TransferScreen) shows while its detail loads, called
 * in compiled form (show(modifier, composer, changed)); white, as the header's texts are.
 */
object LoadingIndicator {
    @JvmStatic
    fun show(modifier: Modifier?, composer: Composer, changed: Int) =
        (@Composable { CircularProgressIndicator(modifier ?: Modifier, color = Color.White) } as (Composer, Int) -> Unit)(composer, changed)
}
