/*
 * Serves as one callback type for several screen events, branching on caseId. The keyboard-action
 * cases read the query state and start a search or a load. The list case emits one row per element
 * of the current list plus a trailing item. The constructor's states are shared with the
 * coroutines and rows it creates.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.snapshot.LambdaDispatcher
import app.ui3.AppNavigation
import app.ui3.ComposableLambdas
import app.ui3.ItemIndexLookup
import app.ui3.ItemKeyMapper
import app.ui3.PostListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared handler whose behaviour is chosen by [caseId]: 0 starts a search from a keyboard action,
 * 1 fills a lazy list, any other value starts loading from a keyboard action.
 * The states hold different value types depending on the case.
 */
class ScreenLambda2(
    val scope: CoroutineScope,
    val query: MutableState<Any?>,
    val searchRequested: MutableState<Any?>,
    val isLoading: MutableState<Any?>,
    val results: MutableState<Any?>,
    val caseId: Int
) : Function1<Any, Unit> {

    /**
     * Builds the list-filling variant (caseId 1), with scope passed last.
     */
    constructor(
        query: MutableState<Any?>,
        searchRequested: MutableState<Any?>,
        isLoading: MutableState<Any?>,
        results: MutableState<Any?>,
        scope: CoroutineScope
    ) : this(scope, query, searchRequested, isLoading, results, 1)

    override fun invoke(@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE") p1: Any): Unit {
        when (caseId) {
            0 -> {
                // query must hold a String here. A blank query does nothing, and searchRequested
                // is set before the coroutine is launched.
                if (!(query.value as String).isBlank()) {
                    searchRequested.value = true
                    LocationSearchCoroutine(
                        query = query,
                        isLoading = isLoading,
                        results = results,
                        searchRequested = searchRequested,
                        resume = null
                    ).also {
                        scope.launch(block = it)
                    }
                }
                return Unit

            }

            1 -> {
                // In case 1 the argument must be the LazyListScope; the other cases ignore it.
                val listScope: LazyListScope = p1 as LazyListScope

                // Here query holds the list itself, so its size sets the number of rows.
                val list = query.value as List<*>
                val indexLookup = ItemIndexLookup(6)
                val size = list.size
                val keyDispatcher = LambdaDispatcher(indexLookup, 25, list)
                val keyMapper = ItemKeyMapper(list, 14)
                val postListItem = PostListItem(
                    list,
                    scope,
                    query,
                    searchRequested,
                    isLoading,
                    results
                )

                // The dispatcher is passed as each row's key and the mapper as its content type.
                // Each row is drawn by postListItem, which also receives the screen states.
                listScope.items(
                    size,
                    keyDispatcher,
                    keyMapper,
                    composableLambdaInstance(802480018, true, postListItem)
                            as @Composable LazyItemScope.(Int) -> Unit
                )
                // This item is added after items, so it comes after every row.
                listScope.item(content = ComposableLambdas.titleLambda)

                return Unit
            }

            else -> {
                // Any other caseId delegates to AppNavigation.startLoad with the same states.
                AppNavigation.startLoad(
                    query,
                    searchRequested,
                    isLoading,
                    results,
                    scope
                )
                return Unit
            }
        }
    }
}
