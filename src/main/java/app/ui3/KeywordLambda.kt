/*
 * Confirms a QR login for the given token through SessionManager's auth API and returns the
 * result.
 */
package app.ui3

import app.api.SessionManager

suspend fun executeHttpConfirm(token: String) = SessionManager.getAuthApi().confirmQrLogin(token)
