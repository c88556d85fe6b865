package app.transfer

/** The speech-model download's name for SessionManager (resolveUrl, authToken). */
typealias TransferConfig = app.api.SessionManager
