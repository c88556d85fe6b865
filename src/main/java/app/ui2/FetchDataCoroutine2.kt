/*
 * Uploads one multipart part through the user API and returns its result.
 */
package app.ui2

import app.api.SessionManager

suspend fun fetchDataCoroutine2(dataSource: okhttp3.MultipartBody.Part): Any? { return SessionManager.getUserApi().uploadFile(dataSource, null) }
