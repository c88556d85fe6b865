/*
 * Acts as one function object that does one of two jobs chosen by kind: kind 0 adds rows to a lazy
 * list, and kind 1 handles a tap on an editable text field. Each public constructor fixes the kind
 * and stores its arguments in the same untyped slots. invoke casts the slots back according to the
 * kind, so each slot means something different in each mode. On a tap it moves focus or shows the
 * keyboard, then either puts a caret at the tapped character or clears an active selection.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.EditorViewModel
import app.editor.SelectionMode
import app.gesture.TextSelectionManager
import kotlin.jvm.functions.Function1

/**
 * Kind 0 fills a lazy list; kind 1 handles a tap on a text field.
 */
class LazyColumnContent private constructor(
    private val kind: Int,
    private val readOnly: Boolean,
    private val enabled: Boolean,
    private val state: Any?,
    private val focus: Any?,
    private val selection: Any?,
    private val mapping: Any?
) : Function1<Any?, Unit> {

    /**
     * Tap mode: state holds the view model, focus the requester, selection the selection manager
     * and mapping the offset mapping.
     */
    constructor(
        editorState: EditorViewModel,
        focusRequester: FocusRequester,
        readOnly: Boolean,
        enabled: Boolean,
        selectionManager: TextSelectionManager,
        offsetMapping: OffsetMapping
    ) : this(1, readOnly, enabled, editorState, focusRequester, selectionManager, offsetMapping)

    /**
     * List mode: the click callback goes into mapping and the item state into selection, so invoke
     * must read them from those slots.
     */
    constructor(
        readOnly: Boolean,
        enabled: Boolean,
        headerState: MutableState<*>,
        listState: MutableState<*>,
        onItemClick: Function1<*, *>,
        itemState: MutableState<*>
    ) : this(0, readOnly, enabled, headerState, listState, itemState, onItemClick)

    override fun invoke(receiver: Any?): Unit {
        when (kind) {
            0 -> {
                val scope = receiver as LazyListScope
                val headerItem = HeaderItem(
                    enabled, readOnly,
                    state as MutableState<Any?>,
                    focus as MutableState<Any?>
                )
                scope.item(content = headerItem)

                val onItemClick = mapping as Function1<Any?, Unit>
                val itemState = selection as MutableState<Any?>
                scope.item(content = ListItemLambda(onItemClick, itemState, 0))
                scope.item(content = ListItemLambda(onItemClick, itemState, 1))
                // The extra empty item is added only when the list is editable, which gives three
                // or four items in all.
                if (!readOnly) {
                    scope.item(content = NoopLambda)
                }
            }
            else -> {
                val tapOffset = receiver as Offset
                val editorViewModel = state as EditorViewModel

                // Focus the field first; once focused, show the keyboard unless read-only
                if (!editorViewModel.hasFocus()) {
                    (focus as FocusRequester).requestFocus()
                } else if (!readOnly) {
                    editorViewModel.keyboardController?.show()
                }

                // Focus is checked again after the request above, so the tap goes on to move the
                // cursor only if the model already reports focus and the field is enabled.
                if (!editorViewModel.hasFocus() || !enabled) return

                if (editorViewModel.selectionMode() != SelectionMode.Selection) {
                    val layoutResult = editorViewModel.layoutResult() ?: return
                    val offsetMapping = mapping as OffsetMapping
                    // The layout works on the displayed text, so the hit position is mapped back
                    // to an offset in the stored buffer before it becomes the cursor.
                    val offset = offsetMapping.transformedToOriginal(
                        layoutResult.getOffsetForPosition(tapOffset, true)
                    )
                    var editorState = editorViewModel.processor.bufferValue as TextFieldValue
                    // A range with equal start and end is a caret; for example, a tap that
                    // resolves to offset 4 gives TextRange(4, 4).
                    var newEditorState = editorState.copy(
                        selection = TextRange(offset, offset)
                    )
                    editorViewModel.onValueChange.invoke(newEditorState)
                    // On empty text the mode is left as it was.
                    if (editorViewModel.textDelegate.text.text.length > 0) {
                        editorViewModel.selectionModeState.value = SelectionMode.Cursor
                    }
                } else {
                    (selection as TextSelectionManager).deselect(tapOffset)
                }
            }
        }
    }
}
