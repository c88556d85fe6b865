/*
 * Sets the page to LOADING and queries either by text or by message type. The data is converted
 * into result items, and EMPTY or CONTENT is chosen from that list. Any exception clears the
 * results and sets ERROR.
 */
package app.ui3

import app.api.SessionManager
import app.ui.buildSearchResults // VoiceCallScreenKt's: a file facade Kotlin code names by its functions
import com.belleno.app.data.model.User

/** Runs the message search and updates the result list and the page state. */
class SearchResultsLoadTask(
    private val id: Int,
    private val keyword: String,
    private val loadState: S0.c0_2<PageState>,
    private val searchType: S0.c0_2<String>,
    private val queryText: S0.c0_2<String>,
    private val user: User,
    private val nickname: String,
    private val mobile: String,
    private val results: S0.c0_2<List<*>>,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        loadState.value = PageState.LOADING
        try {
            // Only the text type reads queryText, trimmed. Other types pass the type itself with a
            // fixed limit of 50.
            val resp = if (searchType.value == "text") {
                SessionManager.authApi.searchMessages(id, keyword, queryText.value.trim())
            } else {
                SessionManager.authApi.searchMessagesByType(id, keyword, searchType.value, 50)
            }
            // Null data is treated as an empty list, which leads to EMPTY.
            val data = resp.data as List<*>?
            results.value = buildSearchResults(user, nickname, mobile, data ?: emptyList<Any?>())
            loadState.value = if (results.value.isEmpty()) PageState.EMPTY else PageState.CONTENT
        } catch (e: Exception) {
            results.value = emptyList<Any?>()
            loadState.value = PageState.ERROR
        }
    }
}
