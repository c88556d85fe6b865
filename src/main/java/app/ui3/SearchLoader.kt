/*
 * Requests recommended products with the argument 50 and stores them on success. It then passes
 * results, searchHolder and errorState to MomentsLoader.finish before clearing loading.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class SearchLoader(
    private val searchHolder: MutableState<Any?>,
    private val loading: MutableState<Boolean>,
    private val results: MutableState<List<*>>,
    private val errorState: MutableState<Any?>
) :
        SuspendFunction() {
    override suspend fun execute() {
        loading.setValue(true)
        try {
            val resp = SessionManager.authApi.getRecommendProducts(50)
            // A response without success, or an exception, keeps the previous results.
            if (resp.success) results.setValue((resp.data as List<*>?) ?: listOf<Any?>())
        } catch (e: Exception) {
        }
        MomentsLoader.finish(results, searchHolder, errorState)
        loading.setValue(false)
    }
}
