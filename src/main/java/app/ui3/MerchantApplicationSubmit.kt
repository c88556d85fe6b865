package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopMerchantApplication

/**
 * Loads the current merchant application into [merchantState] and clears
 * [loadingState] when done.
 */
suspend fun MerchantApplicationSubmit(
    merchantState: MutableState<ShopMerchantApplication?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val ret = SessionManager.getAuthApi().getMerchantApplication()
        // A successful response with null data still overwrites merchantState with null.
        if (ret.success) {
            merchantState.value = ret.data
        }
    } catch (e: Exception) {
    }
    // Cleared after every outcome, including a swallowed exception.
    loadingState.value = false
}
