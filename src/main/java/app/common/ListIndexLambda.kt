package app.common

// A lazy list's content-type lambda under the name ContactListContent uses: app.ui.compose.ItemIndexGetter.
typealias ListIndexLambda = app.ui.compose.ItemIndexGetter
