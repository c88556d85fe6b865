/*
 * A click action whose mode picks the path. Mode 0 sets the countdown state and launches
 * SubmitTask. Modes 1 and 2 launch UserPhoneCodeTask or UserPhoneVerifyTask for the current user's
 * phone. Any other mode checks the typed number against a pattern before it launches
 * NewPhoneCodeTask. When a check fails, a string resource from the Context held in
 * snackbarHostState is written into drawerState.
 */
package app.ui3

import android.content.Context
import com.belleno.app.data.model.User
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class PhoneCodeAction(
    val mode: Int,
    val countdownSec: MutableState<Any>,
    val userState: MutableState<Any?>,
    val drawerState: MutableState<String?>,
    val scope: CoroutineScope,
    val snackbarHostState: Context,
) : Function0<Unit> {

    /**
     * Fixes mode 0, the SubmitTask path.
     */
    constructor(
        scope: CoroutineScope,
        countdownSec: MutableState<Any>,
        userState: MutableState<Any?>,
        snackbarHostState: Context,
        drawerState: MutableState<String?>,
    ) : this(0, countdownSec, userState, drawerState, scope, snackbarHostState)

    override fun invoke() {
        when (mode) {
            0 -> {
                countdownSec.value = true
                scope.launch(block = SubmitTask(null, userState, drawerState, countdownSec, snackbarHostState) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                // Clicks are ignored while the countdown is above zero, and countdownSec must then
                // hold a Number or this cast throws.
                if ((countdownSec.value as Number).toInt() <= 0) {
                    val phone = (userState.value as User?)?.phone
                    // A null user or a missing or blank phone shows an error string instead of
                    // launching the task.
                    if (phone != null && !phone.isBlank()) {
                        scope.launch(block = UserPhoneCodeTask(null, countdownSec, drawerState, snackbarHostState) as suspend CoroutineScope.() -> Unit)
                    } else {
                        drawerState.value = snackbarHostState.getString(2131820617)
                    }
                }
            }
            2 -> {
                if ((countdownSec.value as Number).toInt() <= 0) {
                    val phone = (userState.value as User?)?.phone
                    if (phone != null && !phone.isBlank()) {
                        scope.launch(block = UserPhoneVerifyTask(null, countdownSec, drawerState, snackbarHostState) as suspend CoroutineScope.() -> Unit)
                    } else {
                        drawerState.value = snackbarHostState.getString(2131820617)
                    }
                }
            }
            else -> {
                if ((countdownSec.value as Number).toInt() <= 0) {
                    // In this mode userState holds the typed number as a String, not a User, and
                    // any other type makes the cast throw.
                    val value = userState.value as String
                    // Mainland mobile number: 11 digits starting with 13-19
                    val pattern = Pattern.compile("^1[3-9]\\d{9}$")
                    // For example, 13800000000 matches, while 12800000000 or a 10-digit number
                    // does not.
                    val matches = pattern.matcher(value).matches()
                    if (!matches) {
                        drawerState.value = snackbarHostState.getString(2131821140)
                    } else {
                        scope.launch(block = NewPhoneCodeTask(null, userState, countdownSec, drawerState, snackbarHostState) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
    }
}
