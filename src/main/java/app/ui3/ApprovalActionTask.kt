/*
 * Bundles three different click actions into one function object. Each secondary constructor fixes
 * a kind (0, 1 or 2) and stores its arguments in the shared generic slots, and invoke casts those
 * slots back according to that kind. Kinds 0 and 1 first check primaryState through a guard helper
 * and then launch a chat call in the view model's scope with a completion object; without a view
 * model they write failure state instead. Kind 2 launches approval-code submission in the supplied
 * scope. The meaning of each slot differs per kind, so constructor argument order must stay in
 * step with the casts in invoke.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat2.ChatClearCall
import app.chat2.ChatViewModel
import app.chat2.PrivateFriendDelete
import app.shop.ui.TaskLambda
import com.belleno.app.data.model.PhaseBApproval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of three button actions, chosen by [kind], each of which starts its work in a coroutine.
 */
class ApprovalActionTask private constructor(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
    val id: Int,
    val primaryState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val first: Any?,
    val second: Any?,
    val extra: Any?
) : () -> Unit {

    /**
     * Kind 1 slot layout: owner is the view model, payload the unavailable message, first and
     * second the two callbacks, and extra the label.
     */
    constructor(
        id: Int,
        firstCallback: () -> Unit,
        secondCallback: () -> Unit,
        primaryState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        unavailableMessage: String,
        label: String,
        viewModel: ChatViewModel?
    ) : this(1, viewModel, unavailableMessage, id, primaryState, flagState, messageState, firstCallback, secondCallback, label)

    /**
     * Kind 0 slot layout: payload is the chat type, first the callback, second the label, and
     * extra the unavailable message.
     */
    constructor(
        id: Int,
        callback: () -> Unit,
        primaryState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        chatType: String,
        unavailableMessage: String,
        label: String,
        viewModel: ChatViewModel?
    ) : this(0, viewModel, chatType, id, primaryState, flagState, messageState, callback, label, unavailableMessage)

    /**
     * Kind 2 slot layout: owner is the scope, payload the approval, primaryState the input, first
     * and second the two extra states, and extra the context.
     */
    constructor(
        id: Int,
        inputState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        firstState: MutableState<Any?>,
        scope: CoroutineScope,
        context: Context,
        approval: PhaseBApproval
    ) : this(2, scope, approval, id, inputState, flagState, messageState, firstState, secondState, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Proceeds only when isClearingChat returns false for primaryState; primaryState
                // is set to true before the view model check, so the fallback branch must reset
                // it.
                if (!isClearingChat(primaryState)) {
                    primaryState.value = true
                    val viewModel = owner as ChatViewModel?
                    viewModel?.let { vm ->
                        val onFinished = TaskLambda(second as String, first as () -> Unit, primaryState, flagState, messageState, 8)
                        val chatType = payload as String
                        vm.viewModelScope.launch {
                            ChatClearCall(chatType, id, vm, onFinished)
                        }
                    } ?: run {
                        // With no view model, all three states are written directly, and the extra
                        // slot supplies the message shown.
                        primaryState.value = false
                        flagState.value = false
                        messageState.value = extra as String
                    }
                }
            }
            1 -> {
                if (!isDeletingFriend(primaryState)) {
                    val viewModel = owner as ChatViewModel?
                    viewModel?.let { vm ->
                        primaryState.value = true
                        val onFinished = StateUpdater2(first as () -> Unit, second as () -> Unit, extra as String, primaryState, flagState, messageState)
                        vm.viewModelScope.launch {
                            PrivateFriendDelete(id, vm, onFinished)
                        }
                    } ?: run {
                        flagState.value = false
                        // For kind 1, the unavailable message sits in payload rather than extra.
                        messageState.value = payload as String
                    }
                }
            }
            else -> {
                // The entered code needs at least six characters before it is submitted
                if ((primaryState.value as String).length >= 6) {
                    // The flag is raised before the coroutine starts, so it is already set while
                    // the submission is in flight.
                    PhaseBScreens.updateBooleanState(flagState, true)
                    val approval = payload as PhaseBApproval
                    val context = extra as Context
                    val scope = owner as CoroutineScope
                    scope.launch {
                        // The second slot is passed before id and the first slot after it,
                        // matching ApprovalCodeSubmit's parameter order.
                        ApprovalCodeSubmit(
                            approval,
                            context,
                            primaryState,
                            messageState,
                            scope,
                            second as MutableState<Any?>,
                            id,
                            first as MutableState<Any?>,
                            flagState
                        )
                    }
                }
            }
        }
    }
}
