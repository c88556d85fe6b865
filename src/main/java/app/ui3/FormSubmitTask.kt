package app.ui3

import app.snapshot.MutableState
import app.snapshot.StateHolder

suspend fun FormSubmitTask(
    navStackState: MutableState<Any?>,
    memberLevelState: MutableState<Any?>,
    depositRulesState: StateHolder<Any?>,
    memberOptions2State: MutableState<Any?>,
    selectedLevelState: MutableState<Any?>,
    memberOptions3State: MutableState<Any?>,
    discountOptionsState: MutableState<Any?>,
    isRegisteredState: MutableState<Any?>,
    isLoggingInState: MutableState<Any?>
) {
    // Only forwards the states to loadMoments, none are read here; loadMore false asks for a fresh
    // load rather than appending.
    MomentCard.loadMoments(
        stack = navStackState,
        memberLevel = memberLevelState,
        depositRules = depositRulesState,
        options2 = memberOptions2State,
        selectedLevel = selectedLevelState,
        options3 = memberOptions3State,
        discountRules = discountOptionsState,
        isRegistered = isRegisteredState,
        isLoggingIn = isLoggingInState,
        loadMore = false
    )
}
