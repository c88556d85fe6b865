package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.chat.ChatDisposable as ListenerDisposable
import com.belleno.app.data.model.User

/**
 * 按 kind 分派的 Compose 状态更新回调
 */
class StateUpdater(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Any? {
    /**
     * Each kind casts value to a fixed type, and a mismatch throws ClassCastException. Kinds 0 and
     * 17 return a ListenerDisposable, all others return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val disposable = value as DisposableEffectScope
                val listener = { newUser: User? ->
                    state.value = newUser
                }
                // Every call adds another listener, so two calls register two.
                SessionManager.listeners.add(listener)
                return ListenerDisposable(14, listener)
            }
            1 -> {
                val content = value as String
                state.value = content
            }
            2 -> {
                val collapsed = value as Boolean
                // Only collapsing is recorded; false leaves the state as it was.
                if (collapsed) {
                    state.value = true
                }
            }
            3 -> {
                val newQuery = value as String
                state.value = newQuery
            }
            4 -> {
                val content = value as String
                state.value = content
            }
            5 -> {
                val scope = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val items = state.value as List<Any?>
                scope.items(items) { item ->
                    StateListItem(item, state)
                }
            }
            6 -> {
                val content = value as String
                // Input over 20 characters is rejected whole, not cut, so the field keeps its old
                // text.
                if (content.length <= 20) {
                    state.value = content
                }
            }
            7 -> {
                val content = value as String
                state.value = content
            }
            8 -> {
                val content = value as String
                state.value = content
            }
            9 -> {
                val content = value as String
                // Digits only, at most 6: "12a34-5678" becomes "123456".
                state.value = buildString { content.forEach { ch -> if (ch.isDigit()) append(ch) } }.take(6)
            }
            10 -> {
                val updated = value as Boolean
                state.value = updated
            }
            11 -> {
                val content = value as String?
                state.value = content
            }
            12 -> {
                val handled = value as Boolean
                state.value = handled
            }
            13 -> {
                val content = value as String?
                state.value = content
            }
            14 -> {
                val content = value as Boolean
                state.value = content
            }
            15 -> {
                val content = value as String?
                state.value = content
            }
            16 -> {
                val item = value as PickedItem
                state.value = item
            }
            17 -> {
                val disposable = value as DisposableEffectScope
                val listener = { user: Any ->
                    state.value = user as User
                }
                // Same as kind 0; a non-User value passed to the listener throws.
                SessionManager.listeners.add(listener)
                return ListenerDisposable(15, listener)
            }
            18 -> {
                val user = value as User
                state.value = user
            }
            19 -> {
                val content = value as String
                state.value = content
            }
            20 -> {
                val content = value as EmojiItem
                state.value = content
            }
            21 -> {
                // value is ignored and the state is always reset to false.
                state.value = false
            }
            22 -> {
                val content = value as String
                // Digits and '+' survive the first pass, e.g. "+86 138-0000-0000" gives
                // "+8613800000000".
                val cleaned = buildString { content.forEach { ch -> if (ch.isDigit() || ch == '+') append(ch) } }
                // A leading '+' allows 15 digits after it; any later '+' is dropped.
                state.value = if (cleaned.startsWith("+")) {
                    "+" + buildString { cleaned.substring(1).forEach { ch -> if (ch.isDigit()) append(ch) } }.take(15)
                } else {
                    // Without a leading '+', every '+' is dropped and 11 digits are kept:
                    // "138+0000" becomes "1380000".
                    buildString { cleaned.forEach { ch -> if (ch.isDigit()) append(ch) } }.take(11)
                }
            }
            23 -> {
                val content = value as String
                state.value = buildString { content.forEach { ch -> if (ch.isDigit()) append(ch) } }.take(6)
            }
            24 -> {
                val content = value as String
                state.value = content
            }
            25 -> {
                val content = value as String
                state.value = content
            }
            26 -> {
                val loading = value as Boolean
                state.value = loading
            }
            27 -> {
                val collapsed = value as Boolean
                state.value = collapsed
            }
            28 -> {
                val collapsed = value as Boolean
                state.value = collapsed
            }
            else -> {
                // Unlisted kinds treat the value as a String.
                val content = value as String
                state.value = content
            }
        }
        return Unit
    }
}
