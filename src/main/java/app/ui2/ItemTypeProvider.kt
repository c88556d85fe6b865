package app.ui2

// A lazy list's content-type lambda under the name its callers use: app.ui.compose.ItemIndexGetter.
typealias ItemTypeProvider = app.ui.compose.ItemIndexGetter
