package app.chat

// The dispose side of a DisposableEffect under the name app.ui3.UiCallback uses: kind 18 of ChatDisposable.
typealias WindowRestore = ChatDisposable
