package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun HideAfterDelay(
    isLoadingState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
) {
    // Checked once only: if loading restarts during the 120 ms wait, the view still hides.
    if (!isLoadingState.value) {
        delay(120)
        visibleState.value = false
    }
}
