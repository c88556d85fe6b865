/*
 * Forwards seven shared states to lookupUser in constructor order. The call is positional, so
 * reordering the constructor arguments would pair values with the wrong states.
 */
package app.ui3

import androidx.compose.runtime.MutableState

class RefreshAllDataTask(private val stateOne: MutableState<Any?>, private val stateTwo: MutableState<Any?>, private val stateThree: MutableState<Any?>, private val stateFour: MutableState<Any?>, private val stateFive: MutableState<Any?>, private val stateSix: MutableState<Any?>, private val stateSeven: MutableState<Any?>) {
    suspend fun invokeSuspend() {
        lookupUser(stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix, stateSeven)
    }
}
