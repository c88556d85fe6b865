/*
 * Forwards all nine state holders unchanged to loadMoments and adds false as the last argument, so
 * any loading or navigation happens there.
 */
package app.ui3

import app.snapshot.MutableState
import androidx.compose.runtime.MutableIntState

suspend fun FormSubmitTask(
    navStackState: MutableState<Any?>,
    memberLevelState: MutableState<Any?>,
    depositRulesState: MutableIntState,
    memberOptions2State: MutableState<Any?>,
    selectedLevelState: MutableState<Any?>,
    memberOptions3State: MutableState<Any?>,
    discountOptionsState: MutableState<Any?>,
    isRegisteredState: MutableState<Any?>,
    isLoggingInState: MutableState<Any?>
) {
    // The states are passed by position, so reordering them here would mix up the same-typed
    // MutableState<Any?> values with no compile error.
    loadMoments(
        navStackState,
        memberLevelState,
        depositRulesState,
        memberOptions2State,
        selectedLevelState,
        memberOptions3State,
        discountOptionsState,
        isRegisteredState,
        isLoggingInState,
        false
    )
}
