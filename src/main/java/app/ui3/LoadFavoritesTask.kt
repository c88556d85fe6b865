/*
 * Loads one page of favorite messages of the type held in query, and either replaces the list or
 * appends to it. It then updates the has-more and loading flags. A request that throws clears the
 * loading flag and leaves everything else untouched.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.FavoriteItem

class LoadFavoritesTask(
    private val append: Boolean,
    private val items: MutableState<List<FavoriteItem>>,
    private val query: MutableState<String>,
    private val hasMoreState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        suspend fun loadPage() {
            val response = try {
                // When appending, the cursor is the id of the last loaded item. It is null when
                // refreshing or when nothing is loaded yet.
                SessionManager.getAuthApi().getFavoriteMessages(
                    limit = 30,
                    lastId = if (append) items.value.lastOrNull()?.id else null,
                    messageType = query.value
                )
            } catch (exception: Exception) {
                loadingState.value = false
                return
            }
            try {
                if (response.success && response.data != null) {
                    items.value = if (append) {
                        items.value + response.data
                    } else {
                        response.data
                    }
                    // A full page of 30 keeps hasMore true, while 12 items set it false. An
                    // unsuccessful response or null data leaves both items and hasMore as they
                    // were.
                    hasMoreState.value = response.data.size >= 30
                }
            } catch (exception: Exception) {
                // A page that cannot be applied leaves the current list unchanged
            }
            // Reached on every path except a thrown request, which clears the flag itself before
            // returning.
            loadingState.value = false
        }
        loadPage()
    }
}
