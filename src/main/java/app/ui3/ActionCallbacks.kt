/*
 * Dispatches a callback on an integer action code, with every branch sharing the same scope,
 * loading flag, context and result state. Codes 0 to 3 treat the argument as a picked Uri and
 * launch the matching upload. Code 4 subscribes an action-5 callback to every entry in
 * secretEventTypes. Code 5 refreshes event state, and code 6 verifies a password string. Any other
 * code treats the argument as an enabled flag. Code 4 returns a disposable and every other code
 * returns Unit.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.ConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ActionCallbacks : (Any?) -> Any? {
    private val action: Int
    private val scope: CoroutineScope
    private val isLoading: MutableState<Boolean>
    private val context: Context
    private val result: MutableState<Any?>

    constructor(scope: CoroutineScope, isLoading: MutableState<Boolean>, context: Context, result: MutableState<Any?>, action: Int) {
        this.action = action
        this.scope = scope
        this.isLoading = isLoading
        this.context = context
        this.result = result
    }

    /**
     * Sets the same fields as the first constructor, with context and isLoading swapped in
     * position; the action-4 branch builds its listeners through this one.
     */
    constructor(scope: CoroutineScope, context: Context, isLoading: MutableState<Boolean>, result: MutableState<Any?>, action: Int) {
        this.action = action
        this.scope = scope
        this.context = context
        this.isLoading = isLoading
        this.result = result
    }

    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                // A null Uri launches nothing and leaves isLoading untouched; otherwise the flag
                // is set before the coroutine starts, so it is true as soon as invoke returns.
                val uri = p1 as Uri?
                if (uri != null) {
                    isLoading.value = true
                    scope.launch { PickedImageUpload(context, uri, isLoading, result).run() }
                }
            }

            1 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    isLoading.value = true
                    scope.launch { PickedAvatarUpload(context, uri, isLoading, result).run() }
                }
            }

            2 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    isLoading.value = true
                    scope.launch { PickedFileUpload(context, uri, isLoading, result).run() }
                }
            }

            3 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    isLoading.value = true
                    scope.launch { PickedBackgroundUpload(context, uri, isLoading, result).run() }
                }
            }

            4 -> {
                // Registers an action-5 callback for every event type
                val registrations = secretEventTypes.map { eventType ->
                    ConnectionManager.addListener(eventType, ActionCallbacks(scope, context, isLoading, result, 5))
                }
                // The returned disposable holds every registration made above; the caller keeps it
                // to undo them.
                return ActionListDisposable(1, registrations)
            }

            // Ignores its argument, so any event payload triggers the same refresh.
            5 -> {
                scope.launch { EventStateRefresh(isLoading, result, context).run() }
            }

            6 -> {
                // The cast assumes a non-null String; a null or other type throws here, before
                // anything is launched.
                val pwd = p1 as String
                scope.launch { PasswordVerification(isLoading, result, context, pwd).run() }
            }

            else -> {
                // isLoading becomes the inverse of the flag. For example, false sets isLoading to
                // true and launches nothing, while true clears it and starts the sync.
                val enabled = p1 as Boolean
                isLoading.value = !enabled
                if (enabled) {
                    scope.launch { EnabledStateSync(result, context).run() }
                }
            }
        }
        return Unit
    }
}
