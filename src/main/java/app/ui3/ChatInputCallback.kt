/*
 * Handles two single-argument callbacks, chosen by constructor. Kind 0 takes new input text,
 * collapses a just-deleted mention, raises a flag on a group "@", stores the text and sends a
 * throttled typing notice through SocketManager. Kind 1 takes an r0.k grid and adds two fixed
 * items and one item per entry. The fields keep loose types because each kind stores different
 * values in them.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel
import app.realtime.SocketManager
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ChatInputCallback : (Any?) -> Unit {
    val targetId: Int

    val kind: Int
    /**
     * A String in kind 0; holds the CoroutineScope in kind 1.
     */
    val chatType: Any?
    val controller: Any?

    val inputText: MutableState<*>

    val typingShown: MutableState<*>

    val lastTypingTime: MutableState<*>

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val typed = p1 as String
                val current = inputText.value as String

                // Deleting the separator after "@name" removes the whole mention
                val normalized = if (
                    typed.length == current.length - 1 &&
                    current.startsWith(typed) &&
                    current.endsWith('\u2005')
                ) {
                    // Example: current is "hi @Tom" plus the separator (8 chars) and typed is "hi
                    // @Tom", so idx is 3, 8 - 3 = 5 <= 34, the label is "Tom" and the result is
                    // "hi ".
                    val idx = current.lastIndexOf('@')
                    if (idx >= 0 && current.length - idx <= 34) {
                        val label = current.substring(idx + 1, current.length - 1)
                        // An empty label, or one spanning a newline or another separator, is not a
                        // mention, so the plain deletion stands.
                        if (label.isNotEmpty() && '\n' !in label && '\u2005' !in label) {
                            current.substring(0, idx)
                        } else typed
                    } else typed
                } else typed

                // Typing "@" in a group chat opens the mention picker
                val type = chatType as String
                // Must run before inputText is overwritten below, or the comparison would never
                // match.
                if (type == "group" && typed == (inputText.value as String) + "@") {
                    (typingShown as MutableState<Boolean>).value = true
                }

                (inputText as MutableState<String>).value = normalized

                // Send the typing notice at most every two seconds
                val currentTime = System.currentTimeMillis()
                // Example: last send at 10000 and now 11500 is a 1500 gap, so nothing is sent; at
                // 12001 the gap is 2001 and a notice goes out.
                if (currentTime - (lastTypingTime.value as Number).toLong() > 2000L) {
                    (lastTypingTime as MutableState<Long>).value = currentTime
                    val payload = H6.c_2()
                    payload.v(targetId, "targetId")
                    payload.x("chatType", type)
                    SocketManager.send(payload, "typing")
                }
            }

            else -> {
                val grid = p1 as r0.k
                r0.k.r(grid, SpanFactory(20), a1.e_2(2138991165, HeaderItemContent(inputText, typingShown, 4), true))
                r0.k.r(grid, SpanFactory(21), a1.e_2(902951334, SectionItemContent(targetId, 1, chatType as CoroutineScope, lastTypingTime, typingShown), true))
                // The entry count comes from typingShown's value, read as a List in this kind.
                val entries = typingShown.value as List<*>
                val size = entries.size
                grid.s(size, null, null, ItemTypeFactory(entries, 20), a1.e_2(-1117249557, ListItemContent(5, entries, controller as Function1<*, *>), true))
            }
        }
    }

    /**
     * Kind 1 constructor; the scope is kept in chatType.
     */
    constructor(
        inputText: MutableState<*>,
        typingShown: MutableState<*>,
        scope: CoroutineScope,
        targetId: Int,
        lastTypingTime: MutableState<*>,
        controller: Function1<*, *>
    ) : super() {
        this.inputText = inputText
        this.kind = 1
        this.controller = controller
        this.chatType = scope
        this.lastTypingTime = lastTypingTime
        this.targetId = targetId
        this.typingShown = typingShown
    }

    constructor(
        chatType: String,
        controller: ChatViewModel,
        targetId: Int,
        inputText: MutableState<*>,
        typingShown: MutableState<*>,
        lastTypingTime: MutableState<*>
    ) : super() {
        this.inputText = inputText
        this.chatType = chatType
        this.lastTypingTime = lastTypingTime
        this.kind = 0
        this.controller = controller
        this.targetId = targetId
        this.typingShown = typingShown
    }
}
