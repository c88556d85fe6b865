/*
 * Loads the next page of moments only when no load is running, with isLoading as a guard that the
 * finally block clears even if loading throws.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun requestLoader(
    key: String,
    isLoading: MutableState<Boolean>,
    page: MutableIntState,
    count: Int,
    firstState: MutableState<Any?>,
    secondState: MutableState<Any?>,
) {
    if (!isLoading.value) {
        isLoading.value = true
        try {
            // The page advances before loading, so page 0 requests page 1, and it is not rolled
            // back on failure.
            page.intValue = page.intValue + 1
            MomentComponents.loadMoments(count, firstState, secondState, page.intValue, key)
        } finally {
            isLoading.value = false
        }
    }

}
