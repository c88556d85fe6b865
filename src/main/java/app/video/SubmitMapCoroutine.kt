/*
 * Posts params through sendFeedView; any exception is swallowed.
 */
package app.video

import app.api.SessionManager

internal suspend fun submitMapCoroutine(params: Map<String, @JvmSuppressWildcards Any?>) {
    try { SessionManager.getAuthApi().sendFeedView(params) } catch (_: Exception) { }
}
