/*
 * Joins a group with the given invite text and returns the raw response.
 */
package app.ui3

import app.api.SessionManager

class FetchText(private val text: String) {
    suspend operator fun invoke(): Any? {
        return SessionManager.getAuthApi().joinGroupByInvite(text)
    }
}
