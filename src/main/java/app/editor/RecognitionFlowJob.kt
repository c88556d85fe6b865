package app.editor

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.selection.ChatSection
import app.session.SessionCollector
import app.snapshot.StateReader

// Follows the state as a snapshot flow; the input session is always ended
// afterwards, also when collecting fails or is cancelled.
internal suspend fun recognitionFlowJob(
    viewModel: EditorViewModel,
    editableState: State<Boolean>,
    hasSelection: TextInputService,
    layoutState: ChatSection,
    pointerEvent: ImeOptions,
) {
    try {
        // snapshotFlow emits only when the value read from the state changes.
        snapshotFlow(StateReader(25, editableState))
            .collect(SessionCollector(viewModel, hasSelection, layoutState, pointerEvent, 4))
    } finally {
        // Runs on normal return, on failure and on cancellation alike.
        Switch.cleanup(viewModel)
    }
}
