package app.asr

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.chat2.IncomingCall

/**
 * The incoming call that MainActivity was started for, and whether it is to be answered or
 * declined. MainActivity and the incoming-call screen set them; the navigation answers or
 * declines the call and clears them.
 */
object CallState {
    @JvmField val acceptRequest: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val rejectRequest: MutableState<Boolean> = mutableStateOf(false)

    // The incoming-call screen's own record of its press (IncomingCallActionHandler): the answer or refusal itself
    // is raised once, by the intent that the screen hands MainActivity (acceptRequest / rejectRequest).
    @JvmField val accepted: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val rejected: MutableState<Boolean> = mutableStateOf(false)
    // The navigation's names of the two requests.
    @JvmField val acceptPromptVisible: MutableState<Boolean> = acceptRequest
    @JvmField val declinePromptVisible: MutableState<Boolean> = rejectRequest

    @JvmField @Volatile var currentCall: IncomingCall? = null

    var incomingCall: IncomingCall?
        get() = currentCall
        set(value) { currentCall = value }

    var pendingCall: IncomingCall?
        get() = currentCall
        set(value) { currentCall = value }
}
