package app.ui3

/** A selectable row's id, whose tap (ActionThunk 8) toggles it in the selection. */
class SelectionEntry(val item: Int)
