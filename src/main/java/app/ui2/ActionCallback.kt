/*
 * Wraps one callback in a zero-argument function whose behaviour is chosen by the integer kind.
 * Each call reads the shared MutableState, casts it to the type that kind expects, may trim, check
 * or reset it, and then passes a value to onResult.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.ui3.ChoiceOption
import com.belleno.app.data.model.User
import com.belleno.app.data.model.WalletAccount

class ActionCallback(
    private val onResult: (Any?) -> Unit,
    private val valueState: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind outside 0 to 14 falls to the else branch, which treats the state as a nullable
        // String.
        when (kind) {
            0 -> onResult(valueState.value as String?)
            1 -> {
                // A null state fails this non-null cast.
                val rawStr = valueState.value as String
                val trimmed = rawStr.trim()
                // Input that trims to nothing becomes null. For example, "  " yields null, while "
                // ab " yields "ab".
                onResult(if (trimmed.length == 0) null else trimmed)
            }
            2 -> onResult((valueState.value as ChoiceOption).value)
            3 -> onResult(valueState.value as String?)
            4 -> {
                // Here the state is used as a Boolean flag. It is cleared to false before a fixed
                // action string is passed on.
                valueState.value = false
                onResult("realNameVerify")
            }
            5 -> {
                valueState.value = false
                onResult("setPayPassword")
            }
            6 -> {
                val user = valueState.value as User
                onResult(user.id)
            }
            7 -> {
                valueState.value = false
                onResult("setPayPassword")
            }
            8 -> {
                valueState.value = false
                onResult("realNameVerify")
            }
            9 -> {
                // A missing wallet, or one without a pay password, leads to "setPayPassword".
                // Otherwise it leads to "changePayPassword".
                val wallet = valueState.value as WalletAccount?
                if (wallet != null && wallet.hasPayPassword) onResult("changePayPassword")
                else onResult("setPayPassword")
            }
            10 -> {
                val vStr = valueState.value as String
                // Blank input is dropped, and onResult is not called at all.
                if (!vStr.isBlank()) onResult(vStr)
            }
            11 -> {
                // Blank input is replaced by the fixed default string, so onResult always gets
                // called.
                val txt = (valueState.value as String).takeIf { !it.isBlank() } ?: "不当内容"
                onResult(txt)
            }
            12 -> onResult(valueState.value as String?)
            13 -> onResult(valueState.value as String?)
            14 -> {
                val pwd = valueState.value as String
                // Only a value of exactly six characters is forwarded. For example, "12345"
                // triggers nothing.
                if (pwd.length == 6) onResult(pwd)
            }
            else -> onResult(valueState.value as String?)
        }
    }
}
