package app.keyinput

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

/** The node that [KeyEventElement] creates: hands key events to its callbacks (false when unset). */
internal class KeyEventNode : Modifier.Node(), KeyInputModifierNode {
    var onKeyEvent: ((KeyEvent) -> Boolean)? = null
    var onPreviewKeyEvent: ((KeyEvent) -> Boolean)? = null

    override fun onKeyEvent(event: KeyEvent): Boolean = onKeyEvent?.invoke(event) ?: false

    override fun onPreKeyEvent(event: KeyEvent): Boolean = onPreviewKeyEvent?.invoke(event) ?: false
}
