package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Suspends until refreshIfStale returns for the three states.
 */
class RefreshTabsTask(
    private val firstState: MutableState<String?>,
    private val secondState: MutableState<String?>,
    private val thirdState: MutableState<String?>
) {
    suspend operator fun invoke() {
        refreshIfStale(firstState, secondState, thirdState)
    }
}
