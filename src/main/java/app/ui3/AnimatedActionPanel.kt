/*
 * Builds an action panel from the current values of five state holders and three remembered action
 * objects, then hands them all to ActionPanelContent. The action objects are given the same
 * MutableState instances this function reads, so any value they write shows up here on the next
 * recomposition.
 */
package app.ui3

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.api.ApiService
import kotlinx.coroutines.CoroutineScope

@Composable
fun AnimatedVisibilityScope.AnimatedActionPanel(
    visible: Boolean,
    context: Context,
    scope: CoroutineScope,
    repository: ApiService,
    chatId: String,
    titleState: MutableState<String>,
    ratioState: MutableState<Double>,
    contentState: MutableState<String>,
    flagState: MutableState<Boolean>,
    subtitleState: MutableState<String>,
    dismissState: MutableState<Any?>,
    callbackState: MutableState<Any?>,
) {
    // Reading each value here subscribes this composable to that state, so a change to any of
    // these five causes recomposition.
    val title = titleState.value
    val ratio = ratioState.value
    val content = contentState.value
    val flag = flagState.value
    val subtitle = subtitleState.value
    // With no keys, this object is created once and kept for the life of the composition, even if
    // a different dismissState is passed in later.
    val resetDefaults = remember { ResetDefaultsAction(6, dismissState) }
    // Rebuilt only when one of these four keys changes; the state holders are not keys, so the
    // remembered instance keeps the holders it was first given.
    val uIClient = remember(context, scope, repository, chatId) {
        JobActionTask(
            context,
            scope,
            repository,
            chatId,
            flagState,
            subtitleState,
            dismissState,
            callbackState,
            contentState
        )
    }
    // Context is not a key here because this handler is not given a context.
    val d2 = remember(scope, repository, chatId) {
        PinKeypadHandler(
            contentState,
            scope,
            repository,
            chatId,
            flagState,
            subtitleState,
            dismissState,
            callbackState
        )
    }
    ActionPanelContent(
        title,
        ratio,
        content,
        flag,
        subtitle,
        visible,
        resetDefaults,
        uIClient,
        d2
    )
}
