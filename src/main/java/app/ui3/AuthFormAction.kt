/*
 * Runs one form action when invoked, picked by the step fixed at construction; the secondary
 * constructor fixes step 3. Every branch works on the caller's MutableState holders, and steps 0
 * to 3 write a state value synchronously before starting a task on the given scope, so the UI sees
 * that change before the task runs. The status holder carries different types by branch: a Boolean
 * for steps 0 and 1, a message String for step 2 and a User read by step 3.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.ui.CouponScreens
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthFormAction(
    private val scope: CoroutineScope,
    private val status: MutableState<Any?>,
    private val password: MutableState<String>,
    private val confirmPassword: MutableState<Any?>,
    private val codeState: MutableState<String>,
    private val hintState: MutableState<String>,
    private val step: Int
) : Function0<Unit> {

    constructor(
        status: MutableState<Any?>,
        password: MutableState<String>,
        confirmPassword: MutableState<Any?>,
        codeState: MutableState<String>,
        hintState: MutableState<String>,
        scope: CoroutineScope
    ) : this(scope, status, password, confirmPassword, codeState, hintState, 3)

    // step selects which action invoke() performs
    override fun invoke() {
        when (step) {
            0 -> {
                status.value = false
                val clearTask = ClearCacheCoroutine3(
                    password,
                    confirmPassword,
                    codeState,
                    hintState,
                    null
                )
                scope.launch(block = clearTask)
            }
            1 -> {
                status.value = true
                val combined = PublishAndResetLambda(
                    null,
                    password,
                    confirmPassword,
                    codeState,
                    hintState,
                    status,
                    scope
                )
                scope.launch(block = combined)
            }
            2 -> {
                // Clears any earlier message, so an input that passes both checks leaves an empty
                // string.
                status.value = ""
                // The match check comes first, so a mismatched pair reports only the mismatch.
                if (password.value != confirmPassword.value) {
                    status.value = "两次密码不一致"
                } else {
                    val rawInput = password.value
                    var position = 0
                    // Returns at the first non-digit without launching; for example, "12a4" stops
                    // at index 2. An empty password passes because the loop never runs, and
                    // Character.isDigit also accepts non-ASCII Unicode digits.
                    while (position < rawInput.length) {
                        if (!Character.isDigit(rawInput[position])) {
                            status.value = "密码只能是数字"
                            return
                        }
                        position++
                    }
                    val changeTask = ChangePasswordCoroutine(codeState, password, hintState, status, null)
                    scope.launch(block = changeTask)
                }
            }
            3 -> {
                // status must hold a User here, or the cast throws before any state changes.
                val user = status.value as User
                // The password is read now, so the task gets this value even if the field changes
                // later.
                val passwordValue = password.value
                confirmPassword.value = true
                val submitTask = UserPasswordSubmitCoroutine(
                    user,
                    passwordValue,
                    codeState,
                    hintState,
                    password,
                    confirmPassword,
                    null
                )
                scope.launch(block = submitTask)
            }
            4 -> {
                val redeemTask = RedeemCodeRequest(
                    status,
                    password,
                    confirmPassword,
                    codeState,
                    hintState,
                    null
                )
                scope.launch(block = redeemTask)
            }
            else -> {
                // Steps outside 0 to 4 hand the scope to this call instead of launching here.
                CouponScreens.launchCouponLoad(
                    status,
                    password,
                    confirmPassword,
                    codeState,
                    hintState,
                    scope
                )
            }
        }
    }
}
