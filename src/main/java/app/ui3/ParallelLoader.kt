/*
 * Runs a ParallelLoadTasks block, given the mode and seven state holders, inside coroutineScope.
 * That call suspends until every child coroutine started within it has finished, and only then is
 * the loading flag cleared.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.cache.GroupEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class ParallelLoader(
    private val group: GroupEntry?,
    private val loadingState: MutableState<Boolean>,
    private val mode: Int,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val sixthState: MutableState<Any?>,
    private val seventhState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loading flag is raised only when no group entry was given; with an entry present,
        // the reload runs without it.
        if (group == null) {
            loadingState.value = true
        }
        coroutineScope(
            ParallelLoadTasks(
                mode,
                firstState,
                secondState,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                seventhState
            )
        )
        // This is reached only after all work in the scope completes; if a task throws, the
        // exception propagates and this line is skipped.
        loadingState.value = false
    }
}
