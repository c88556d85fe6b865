package q0

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Forwarder for R8's static y_2.j(state, index, continuation) (LazyListState.scrollToItem with the
 * default offset, in compiled form), which kotlinc reads on the typealias y_2 (README "Name maps"):
 * app.shop.ui.MonthlyLoadCoroutine calls it with its own continuation.
 */
fun androidx.compose.foundation.lazy.LazyListState.Companion.j(state: androidx.compose.foundation.lazy.LazyListState, index: Int, completion: kotlin.coroutines.Continuation<Any?>): Any? =
    suspend { state.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(completion)
