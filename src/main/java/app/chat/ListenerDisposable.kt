package app.chat

// The dispose side of a DisposableEffect under the name app.ui3.StateUpdater uses (kinds 14 and 15 of ChatDisposable).
typealias ListenerDisposable = ChatDisposable
