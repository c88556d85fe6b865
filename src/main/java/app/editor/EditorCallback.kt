/*
 * Each case casts the argument to the type it expects and writes into the shared EditorViewModel:
 * the focus flag, the selection end coordinates, a new text value, or an IME action. An argument
 * of the wrong type throws ClassCastException.
 */
package app.editor

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

// Several editor callbacks in one class; caseIndex selects which one runs.
internal class EditorCallback(
    val owner: EditorViewModel,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Case 3 returns Unit, while any other unlisted index returns whatever handle returns.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val focused = p1 as Boolean
            owner.isFocusedState.value = focused
            Unit
        }
        1 -> {
            val coordinates = p1 as LayoutCoordinates
            owner.currentSelection()?.end = coordinates
            Unit
        }
        2 -> {
            val newValue = p1 as TextFieldValue
            // Only a real text change resets the selection mode and toolbar; a change of selection
            // alone keeps them.
            if (newValue.annotatedString.text != owner.annotatedText?.text) {
                owner.selectionMode.value = SelectionMode.None
                // A pending toolbar flag is consumed once instead of hiding the toolbar.
                if (owner.pendingToolbar.value) owner.pendingToolbar.value = false else owner.toolbarShown.value = false
            }
            // Both highlights are cleared on every value change, before the new value is
            // forwarded.
            owner.setPrimaryHighlight(TextRange.Zero)
            owner.setSecondaryHighlight(TextRange.Zero)
            owner.onValueChange.invoke(newValue)
            owner.recomposeScope.invalidate()
            Unit
        }
        3 -> {
            owner.actionRunner.handle(p1 as ImeAction)
            Unit
        }
        else -> owner.actionRunner.handle(p1 as ImeAction)
    }
}
