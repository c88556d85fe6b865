package app.editor

import app.selection.SelectionEventCollector
import app.state.CollectState

// Collects the session's event flow; a shared flow never completes, so this
// suspends until the calling coroutine is cancelled.
internal suspend fun EditorSession.loadEditorData() {
    // A fresh CollectState per call, so calls never share collection state.
    val state = CollectState()
    events.flow.collect(SelectionEventCollector(state, 10, this))
}
