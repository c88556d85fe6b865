package app.ui3

// A lazy list's content-type lambda under the name its callers use: app.ui.compose.ItemIndexGetter.
typealias ItemIndexLookup = app.ui.compose.ItemIndexGetter
