package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun HideAfterDelay(
    isLoadingState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
) {
    // Checked before and after the 120 ms wait, so the view stays if loading restarts.
    if (!isLoadingState.value) {
        delay(120)
        if (!isLoadingState.value) visibleState.value = false
    }
}
