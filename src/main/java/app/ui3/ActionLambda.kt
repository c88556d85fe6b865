/*
 * Runs one of three click handlers chosen by the runtime type of holder, with the other
 * constructor values cast to whatever that branch expects. A ChatViewModel holder launches a pair
 * of favourite tasks on two scopes, a MutableState holder launches a submit task, and anything
 * else is treated as a password submit function. A wrong type in any slot fails with a
 * ClassCastException when clicked, not when built.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat2.ChatViewModel
import app.chat2.ClearIdFromStateSet
import app.chat2.FavoriteMessageTask
import app.shop.ui.AddressSelector
import com.belleno.app.data.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One click action shared by three call sites; the kind of holder selects which one runs.
internal class ActionLambda(
    private val enabled: Boolean,
    private val holder: Any?,
    private val firstValue: Any?,
    private val scope: Any?,
    private val secondValue: Any?,
    private val loadingState: Any?
) : Function0<Unit> {
    override fun invoke() {
        when {
            // Toggles the favourite flag of a chat message.
            holder is ChatViewModel -> {
                val isFav = enabled
                val message = firstValue as Message
                val vm = holder
                val featureScope = scope as CoroutineScope
                val copyScope = secondValue as AddressSelector
                val favoriteLoading = loadingState as MutableState<String?>
                // When enabled is true the clear and toggle tasks run, otherwise the favourite and
                // save tasks; in both cases one task goes to the view model scope and one to the
                // passed scope.
                if (isFav) {
                    vm.viewModelScope.launch { ClearIdFromStateSet(message.id, vm)() }
                    featureScope.launch { CollectionToggler(copyScope)(this) }
                } else {
                    vm.viewModelScope.launch { FavoriteMessageTask(message, vm).run() }
                    featureScope.launch { FavoriteSaveRoutine(copyScope).run() }
                }
                CallMessageUtils.BubbleRadius
                // launch returns at once, so the loading value is reset before either task has
                // finished.
                favoriteLoading.value = null
            }
            // Marks the flag as busy and starts the submit task.
            holder is MutableState<*> -> {
                // With enabled false the click does nothing.
                if (enabled) {
                    val busyState = loadingState as MutableState<Boolean>
                    // Set before launching so the flag is already true while the task runs.
                    busyState.value = true
                    (scope as CoroutineScope).launch {
                        DeactivationStatusLoader(holder as MutableState<String>, firstValue as MutableState<Boolean>, secondValue as MutableState<String>, busyState).run()
                    }
                }
            }
            // Password form: opens the confirm step first, then checks and submits.
            else -> {
                val submit = holder as (String) -> String?
                val dialogVisible = loadingState as MutableState<Boolean>
                // With enabled true the first click only shows the dialog; the next click, with
                // the dialog visible, runs the checks. With enabled false there is no confirm step
                // and the submit runs at once.
                if (enabled && !dialogVisible.value) {
                    dialogVisible.value = true
                } else {
                    val newPw = firstValue as MutableState<String>
                    val apiError = secondValue as MutableState<String?>
                    if (enabled) {
                        val confirmPw = scope as MutableState<String>
                        // On a mismatch only the confirm field is cleared and nothing is
                        // submitted.
                        if (newPw.value != confirmPw.value) {
                            apiError.value = "两次输入的密码不一致"
                            confirmPw.value = ""
                        } else {
                            val pwError = submit(newPw.value)
                            // A non-null result is an error text; both fields are cleared and the
                            // dialog closes, while a null result leaves every state untouched.
                            if (pwError != null) {
                                apiError.value = pwError
                                newPw.value = ""
                                confirmPw.value = ""
                                dialogVisible.value = false
                            }
                        }
                    } else {
                        // Without a confirm field, an error clears only the new password and there
                        // is no dialog to close.
                        val pwError = submit(newPw.value)
                        if (pwError != null) {
                            apiError.value = pwError
                            newPw.value = ""
                        }
                    }
                }
            }
        }
    }
}
