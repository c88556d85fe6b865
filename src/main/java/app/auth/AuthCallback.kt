package app.auth

/** A login result or forced-logout callback (app.ui3.AuthCallback is one). */
typealias AuthCallback = (Any?) -> Unit
