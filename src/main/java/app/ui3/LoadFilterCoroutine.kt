package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.common.ListUiState
import app.common.LoadStatus
import app.data.DataRepository
import kotlinx.coroutines.CoroutineScope

// Refreshes the data; clears the loading flag and, on success, bumps the refresh counter
fun loadFilterCoroutine(
    loading: MutableState<Boolean>,
    uiState: MutableState<ListUiState?>,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    val result = DataRepository.refresh(context)
    // Loading is cleared whatever the outcome.
    loading.value = false
    if (result.isSuccess) {
        val value = uiState.value
        // Null stays null. Otherwise refreshCount rises by one, e.g. 3 to 4.
        uiState.value = if (value != null) {
            value.copy(status = LoadStatus.Idle, refreshCount = value.refreshCount + 1)
        } else {
            null
        }
    } else {
        uiState.value = uiState.value?.copy(status = LoadStatus.Idle)
    }
}
