/*
 * Turns raw UI callback values into writes on one shared MutableState, and the integer kind fixed
 * at construction picks the branch that invoke runs. Most branches cast the value and store it
 * directly, while others strip non-digit characters, ignore inputs over a length limit, or pass
 * the text to StringUtils.truncate. Kind 3 instead registers a kind-4 updater on
 * SessionManager.listeners so that later User values land in the same state, and it returns a
 * ChatDisposable for that listener. A value of the wrong type makes the cast throw before anything
 * is written.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.DisposableEffectScope
import app.snapshot.MutableState
import app.chat.ChatDisposable
import app.util.StringUtils
import com.belleno.app.data.model.User

// Input callback that writes into [target]; [kind] selects the filtering rule.
class FieldUpdater(
    val kind: Int,
    val target: MutableState<Any?>
) : (Any?) -> Any {

    /**
     * Runs once per incoming value. Because the target holds Any?, different kinds store a String,
     * a Boolean or a User into the same state type.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                target.value = value as String
            }
            1 -> {
                // Kinds 1 and 2 only check the value's type and then reset the target to false
                // whatever the text was. Kind 1 also accepts null.
                value as String?
                target.value = false
            }
            2 -> {
                value as String
                target.value = false
            }
            3 -> {
                value as DisposableEffectScope
                // The new listener shares this target, so anything SessionManager passes to it is
                // cast to User and stored here.
                val listener = FieldUpdater(4, target)
                SessionManager.listeners.add(listener)
                // This is the only branch whose result is not Unit. The ChatDisposable receives
                // the code 17 and the registered listener.
                return ChatDisposable(17, listener)
            }
            4 -> {
                target.value = value as User
            }
            5 -> {
                target.value = value as String
            }
            6 -> {
                target.value = value as String
            }
            7 -> {
                val newVal = value as String
                // Inputs longer than six characters are dropped, not cut. Typing '1234567' leaves
                // the previous value in place.
                if (newVal.length <= 6) target.value = newVal
            }
            8 -> {
                val newVal = value as String
                if (newVal.length <= 6) target.value = newVal
            }
            9 -> {
                val input = value as String
                val f = StringBuilder()
                for (i in 0 until input.length) {
                    val c = input[i]
                    // Keeps digits and dots in their order, so '12a.5b' becomes '12.5'.
                    // Char.isDigit also accepts non-ASCII Unicode digits.
                    if (c.isDigit() || c == '.') f.append(c)
                }
                target.value = f.toString()
            }
            10 -> {
                val input = value as String
                val f = StringBuilder()
                for (i in 0 until input.length) {
                    val c = input[i]
                    if (c.isDigit()) f.append(c)
                }
                target.value = f.toString()
            }
            11 -> {
                target.value = value as String
            }
            12 -> {
                val input = value as String
                val f = StringBuilder()
                for (i in 0 until input.length) {
                    val c = input[i]
                    if (c.isDigit()) f.append(c)
                }
                target.value = f.toString()
            }
            13 -> {
                val input = value as String
                val f = StringBuilder()
                for (i in 0 until input.length) {
                    val c = input[i]
                    if (c.isDigit()) f.append(c)
                }
                // Non-digits are filtered out first, and the remaining string then goes to
                // StringUtils.truncate with limit 6.
                target.value = StringUtils.truncate(6, f.toString())
            }
            14 -> {
                target.value = value as String
            }
            15 -> {
                target.value = value as String
            }
            16 -> {
                target.value = value as String
            }
            17 -> {
                target.value = value as String?
            }
            18 -> {
                target.value = StringUtils.truncate(20, value as String)
            }
            19 -> {
                val input = value as String
                // Uses the same keep-or-ignore rule as kind 7 but with a 20-character limit. Kind
                // 20 uses a limit of 8.
                if (input.length <= 20) target.value = input
            }
            20 -> {
                val input = value as String
                if (input.length <= 8) target.value = input
            }
            21 -> {
                target.value = value as String
            }
            22 -> {
                target.value = value as Boolean
            }
            23 -> {
                val input = value as String
                val f = StringBuilder()
                for (i in 0 until input.length) {
                    val c = input[i]
                    if (c.isDigit()) f.append(c)
                }
                val num = f.toString()
                // Keeps digits only before calling StringUtils.truncate with limit 11, so '+1
                // (555)' becomes '1555' before that call.
                target.value = StringUtils.truncate(11, num)
            }
            24 -> {
                target.value = value as Boolean
            }
            25 -> {
                val input = value as String
                if (input.length <= 6) target.value = input
            }
            26 -> {
                target.value = value as String
            }
            27 -> {
                target.value = value as String
            }
            28 -> {
                target.value = value as String
            }
            else -> {
                // Every kind outside 0 to 28, negative ones included, falls back to the
                // six-character keep-or-ignore rule.
                val input = value as String
                if (input.length <= 6) target.value = input
            }
        }
        return Unit
    }
}
