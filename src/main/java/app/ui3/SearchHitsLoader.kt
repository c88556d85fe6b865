package app.ui3

import app.api.SessionManager
import app.chat2.ChatViewModel
import app.ui.setFlag as setLoading // PaymentScreensKt's setFlag: the same setter
import com.belleno.app.data.model.GlobalSearchHit

class SearchHitsLoader(
  val keyword: String,
  val searchRepository: ChatViewModel,
  val resultsState: S0.c0_2<List<GlobalSearchHit>>,
  val loadingState: S0.c0_2<Boolean>,
) {
    public suspend fun invoke(scope: Y5.x_2) {
        // Debounce before querying the server.
        kotlinx.coroutines.delay(280L)

        try {
            val response = SessionManager.getAuthApi().globalSearchMessages(keyword, 40)
            // A failed response or null data counts as no server hits, and local hits are still
            // shown.
            val globalHits =
                if (response.success) response.data as List<GlobalSearchHit>? ?: emptyList() else emptyList()
            val repositoryHits = searchRepository.searchMessages(keyword)
            // Merge local and server hits, keeping the first hit for each message id.
            val seenIds = mutableSetOf<Int>()
            // Local hits come first, so a message found both locally and on the server keeps the
            // local entry.
            resultsState.value =
                (repositoryHits + globalHits).filter { hit -> seenIds.add(hit.messageId) }
        } catch (error: Exception) {
            // A failed search leaves the previous results in place.
        } finally {
            // Loading is cleared on success, on failure and when the coroutine is cancelled.
            setLoading(loadingState, false)
        }
    }
}
