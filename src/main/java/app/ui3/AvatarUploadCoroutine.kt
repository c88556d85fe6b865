/*
 * Sets a picked image as the user's avatar in two API calls: the file upload returns a URL, then a
 * profile update saves that URL as the avatar. The user state, the saved session user, the avatar
 * URL and a change timestamp are updated only when both calls succeed. A helper function on the
 * main dispatcher reports the outcome, and which one runs depends on whether the cache copy
 * existed, the chain threw or it finished. loadingState covers the whole run.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import app.account.ui.MediaTypeParser
import app.account.ui.MultipartPartFactory
import app.api.SessionManager
import app.net.FileRequestBody
import app.snapshot.MutableState
import com.belleno.app.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AvatarUploadCoroutine(
                                            context: Context,
                                            uri: Uri,
                                            loadingState: MutableState<Boolean>,
                                            appContext: Context,
                                            userState: MutableState<User?>,
                                            avatarState: MutableState<String?>,
                                            updateTimestampState: MutableState<Long>
                                        ) {
                                            loadingState.value = true
                                            // Stays false unless the profile update returns a
                                            // user, and ShowErrorToast receives it along with the
                                            // upload response.
                                            var success = false
                                            try {
                                                val file = copyUriToCache(context, uri)
                                                if (file != null) {
                                                    val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
                                                    val body = FileRequestBody(MediaTypeParser.parse(mime), file)
                                                    val part = MultipartPartFactory.create(file.name, body)
                                                    val resp2 = SessionManager.getAuthApi().uploadFile(part, null)
                                                    // A failed upload, or one with no data, skips the
                                                    // profile update and leaves success false.
                                                    if (resp2.success && resp2.data != null) {
                                                        val url = resp2.data!!["url"]?.toString()
                                                        // A missing or blank url also stops before the
                                                        // profile update.
                                                        if (!url.isNullOrBlank()) {
                                                            val resp3 = SessionManager.getAuthApi().updateUserProfile(mapOf("avatar" to url))
                                                            if (resp3.success && resp3.data != null) {
                                                                userState.value = resp3.data!!
                                                                // The user returned by the server is both shown and
                                                                // saved, so the UI and the session hold the same
                                                                // object.
                                                                SessionManager.saveUser(resp3.data!!)
                                                                avatarState.value = url
                                                                // Gives a new value on every successful update, even
                                                                // when the URL matches the previous one.
                                                                updateTimestampState.value = System.currentTimeMillis()
                                                                success = true
                                                            }
                                                        }
                                                    }
                                                    // Runs whether or not the chain succeeded, and only
                                                    // a thrown exception skips it.
                                                    withContext(Dispatchers.Main) {
                                                        ShowErrorToast(success, appContext, resp2, context)
                                                    }
                                                } else {
                                                    // A null file means the image could not be copied to
                                                    // cache, and no network call is made.
                                                    withContext(Dispatchers.Main) {
                                                        ShowToastAction(context, appContext)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                withContext(Dispatchers.Main) {
                                                    ResultData(appContext, e, context)
                                                }
                                            }
                                            // Cleared on every path that returns normally,
                                            // including the caught-exception path.
                                            loadingState.value = false
                                        }
