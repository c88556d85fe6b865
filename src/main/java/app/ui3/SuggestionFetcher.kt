/*
 * Fetches AI signature suggestions and passes the outcome to one of two handlers run on the main
 * dispatcher. A successful response goes to MessageListUpdater, and any exception goes to
 * LoadFailedCoroutine. Both handlers receive the three state holders.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.AIChatResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Requests up to five AI suggestions for the selected category and hands the result,
 * or the failure, to the main thread.
 */
suspend fun SuggestionFetcher(
    selectedCategory: MutableState<String>,
    messages: List<Any>,
    isLoadingSuggestions: MutableState<List<String>>,
    isFetchingSuggestions: MutableState<String?>,
    suggestions: MutableState<Boolean>
) {
    try {
        // The category all is sent as an empty string; any other value is sent unchanged.
        val category = if (selectedCategory.value == "all") "" else selectedCategory.value
        // A fresh six-digit seed between 100000 and 999999 inclusive is sent with each request.
        val seed = Random.nextInt(100000..999999)
        val authApi = SessionManager.getAuthApi()
        val response: AIChatResponse = authApi.getAiSignatures(mapOf("category" to category, "seed" to seed))
        val newSignatures = when {
            // take(5) runs before trimming and filtering, so blank entries lower the count: ["a",
            // " ", "b"] yields ["a", "b"].
            !response.signatures.isNullOrEmpty() -> response.signatures!!.take(5).map { it.trim() }.filter { it.isNotBlank() }
            else -> {
                // Without a signature list, fall back to one suggestion per line of the content
                val fallback = response.content
                when {
                    // The content fallback filters first and then takes five, so blank lines never
                    // use up slots.
                    fallback.isNullOrBlank() -> emptyList()
                    else -> response.content!!.split("\n").map { it.trim() }.filter { it.isNotBlank() }.take(5)
                }
            }
        }
        val errorMsg = when {
            // A server message is passed on only when no suggestion survived; with at least one
            // suggestion, errorMsg is null even if a message exists.
            newSignatures.isEmpty() && !response.message.isNullOrBlank() -> response.message
            else -> null
        }
        withContext(Dispatchers.Main) {
            (MessageListUpdater(newSignatures, messages, errorMsg, isLoadingSuggestions as S0.c0_2<*>, isFetchingSuggestions as S0.c0_2<*>, suggestions as S0.c0_2<*>, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    } catch (e: Exception) {
        // Any Exception raised by the session lookup, the request or the parsing above ends up
        // here.
        withContext(Dispatchers.Main) {
            (LoadFailedCoroutine(messages, e, isLoadingSuggestions as MutableState<List<*>>, isFetchingSuggestions as MutableState<String>, suggestions, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
