package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The user list's footer effect (FriendPanelContent kind 1, keyed on the list's size while more is
 * loading): the next page, then the search for the query again (loadUsersSuspend), which ends the
 * loading-more flag.
 */
class CardListLoader(
    private val title: String,
    private val query: MutableState<*>,
    private val page: MutableIntState,
    private val count: Int,
    private val users: MutableState<*>,
    private val loadingMore: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        page.intValue += 1
        loadUsersSuspend(query as MutableState<String>, users as MutableState<List<SearchUser>>, loadingMore as MutableState<Boolean>)
    }
}
