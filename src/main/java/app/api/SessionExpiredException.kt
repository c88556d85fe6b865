package app.api

import java.io.IOException

/** The session can't go on (token refused, account disabled); callers send the user to login. */
class SessionExpiredException(message: String) : IOException(message)
