package app.ui2

import androidx.compose.runtime.MutableState

/**
 * a click handler over an action and a state, by kind (the project's calls). Kind 23, a nearby event
 * card's 立即参与 (app/ui3/NearbyEventCard.java): the card shows the event joined, then the join runs.
 */
class StateAction(private val action: () -> Any?, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 23) state.value = true
        action()
    }
}
