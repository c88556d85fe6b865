/*
 * Compose calls create once. Afterwards, whenever a new element is not equal to the old one, it
 * hands the existing node to update. Equality by callback identity therefore decides when the
 * callbacks are swapped.
 */
package app.keyinput

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that creates a [KeyEventNode].
 */
internal class KeyEventElement(
    val onKeyEvent: ((KeyEvent) -> Boolean)?,
    val onPreviewKeyEvent: ((KeyEvent) -> Boolean)?,
) : ModifierNodeElement<KeyEventNode>() {

    override fun create(): KeyEventNode {
        val node = KeyEventNode()
        node.onKeyEvent = onKeyEvent
        node.onPreviewKeyEvent = onPreviewKeyEvent
        return node
    }

    /**
     * Both callbacks are reassigned on the existing node instead of creating a new node.
     */
    override fun update(node: KeyEventNode) {
        node.onKeyEvent = onKeyEvent
        node.onPreviewKeyEvent = onPreviewKeyEvent
    }

    /** Equal when both callbacks are the same instances. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyEventElement) return false
        // These are reference comparisons, so a new lambda instance, even with the same code,
        // makes the elements unequal and triggers update.
        if (onKeyEvent !== other.onKeyEvent) return false
        return onPreviewKeyEvent === other.onPreviewKeyEvent
    }

    override fun hashCode(): Int {
        val k = onKeyEvent
        val p = onPreviewKeyEvent
        // Null counts as 0, so with both callbacks null the hash is 0. Identical references give
        // equal hashes, which matches equals.
        return (k?.hashCode() ?: 0) * 31 + (p?.hashCode() ?: 0)
    }

    /** Adds "onKeyEvent"/"onPreviewKeyEvent", each only when the callback is non-null. */
    override fun InspectorInfo.inspectableProperties() {
        val props = properties
        onKeyEvent?.let {
            // When both callbacks are set, name ends up as onPreviewKeyEvent because it is
            // assigned second.
            name = "onKeyEvent"
            props["onKeyEvent"] = it
        }
        onPreviewKeyEvent?.let {
            name = "onPreviewKeyEvent"
            props["onPreviewKeyEvent"] = it
        }
    }
}
