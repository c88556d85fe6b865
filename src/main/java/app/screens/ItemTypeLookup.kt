package app.screens

// A lazy list's content-type lambda under the name LazyListBuilder (kind 0) uses: app.ui.compose.ItemIndexGetter.
typealias ItemTypeLookup = app.ui.compose.ItemIndexGetter
