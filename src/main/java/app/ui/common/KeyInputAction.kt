package app.ui.common

// The payment sheet's keypad input (app/ui3/PaymentSheetContent.kt builds it with kind 4) under the name its caller
// uses: app/ui2/ListContentBuilder (callback, state, kind).
typealias KeyInputAction = app.ui2.ListContentBuilder
