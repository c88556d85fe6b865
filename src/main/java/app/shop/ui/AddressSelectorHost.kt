package app.shop.ui

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

/**
 * The code that resumes an [AddressSelector]'s pending request (its file's header): shows the request's text as a
 * snackbar and, after its duration (an indefinite one waits), resumes the waiting caller with Dismissed.
 */
@Composable
fun AddressSelectorHost(selector: AddressSelector, modifier: Modifier = Modifier) {
    val pending = selector.state.value as? PairKey ?: return
    LaunchedEffect(pending) {
        delay(when (pending.id.kind) { SnackbarDuration.Short -> 4000L; SnackbarDuration.Long -> 10000L; else -> return@LaunchedEffect })
        if (pending.continuation.isActive) pending.continuation.resume(SnackbarResult.Dismissed)
    }
    Snackbar(modifier) { Text(pending.id.name) }
}
