package app.api

/** The realtime client's name for a token refresh result. */
typealias ResultStatus = SessionManager.RefreshResult
