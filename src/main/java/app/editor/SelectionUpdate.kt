/*
 * The coordinates are always stored, but everything else happens only when hasSelection is true.
 * Handle and toolbar visibility is chosen from the selection mode. Then Switch.updateSelection
 * applies the value and offset mapping. Last, a focused input session receives layout data
 * computed from the stored coordinates.
 */
package app.editor

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.bounds.Contour
import app.ui.VideoDetailScreen
import app.selection.ChatSection
import app.transform.SelectionPath

// Runs when the text field is positioned: stores the new coordinates, updates
// handle and toolbar visibility and passes the new layout to the input session.
internal class SelectionUpdate(
    val viewModel: EditorViewModel,
    val hasSelection: Boolean,
    val layoutState: WindowInfo,
    val dragState: ChatSection,
    val pointerEvent: TextFieldValue,
    val textLayout: OffsetMapping,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val coordinates = p1 as LayoutCoordinates
        viewModel.coordinates = coordinates
        // The same coordinates are stored on the current selection, and the session update below
        // reads them back.
        viewModel.currentSelection()?.coordinates = coordinates
        if (hasSelection) {
            val previousSelection = viewModel.selectionMode()
            val drag = dragState
            val newSelection = pointerEvent
            if (previousSelection == SelectionMode.Selection) {
                // In selection mode the toolbar appears only when it was requested and the window
                // has focus.
                if (viewModel.toolbarRequested.value && layoutState.isWindowFocused) drag.showToolbar() else drag.hideToolbar()
                viewModel.startHandleVisible.value = VideoDetailScreen.isInsideBounds(drag, true)
                viewModel.endHandleVisible.value = VideoDetailScreen.isInsideBounds(drag, false)
                // The cursor handle shows here only when the selection is collapsed, meaning its
                // start equals its end.
                viewModel.cursorHandleVisible.value = newSelection.selection.collapsed
            } else if (viewModel.selectionMode() == SelectionMode.Cursor) {
                viewModel.cursorHandleVisible.value = VideoDetailScreen.isInsideBounds(drag, true)
            }
            Switch.updateSelection(viewModel, newSelection, textLayout)
            val current = viewModel.currentSelection()
            current?.let { sel ->
                val handler = viewModel.inputSession
                // The layout is forwarded only when an input session exists and the field is
                // focused.
                if (handler != null && viewModel.isFocused()) {
                    val bounds = sel.coordinates
                    // localBoundingBoxOf needs attached coordinates, and sel.end supplies the
                    // source box, so both must be present.
                    if (bounds != null && bounds.isAttached) {
                        val layoutCoordinate = sel.end
                        if (layoutCoordinate != null) {
                            val contour = SelectionPath(6, bounds)
                            val getBounds = Contour.calculateBounds(bounds)
                            // clipBounds is false, so the box of the end coordinates is not
                            // clipped to this layout.
                            val localPoint = bounds.localBoundingBoxOf(layoutCoordinate, false)
                            // Only forwarded while this session is still the open one.
                            handler.updateTextLayoutResult(newSelection, textLayout, sel.layoutResult, contour, getBounds, localPoint)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
