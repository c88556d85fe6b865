/*
 * Copies a picked audio file into cache on the IO dispatcher, uploads it as a multipart part and
 * publishes the returned URL into audioUrlState. A failed upload or response parse stores an empty
 * string, while a failed copy leaves audioUrlState untouched. Both paths end with isUploadingState
 * false, and this function never sets it true.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import app.account.ui.MediaTypeParser
import app.account.ui.MultipartPartFactory
import app.api.SessionManager
import app.net.FileRequestBody
import app.snapshot.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioUploadCoroutine(
                                            context: Context,
                                            uri: Uri,
                                            isUploadingState: MutableState<Boolean>,
                                            audioUrlState: MutableState<String?>
                                        ) {
                                            val audioFile = withContext(Dispatchers.IO) { copyAudioToCache(context, uri) }
                                            // A null copy returns before any network call and
                                            // keeps whatever URL the state already held.
                                            if (audioFile == null) { isUploadingState.value = false; return }
                                            try {
                                                // The resolver may not know the type, so audio/mpeg
                                                // is used then.
                                                val audioMime = context.contentResolver.getType(uri) ?: "audio/mpeg"
                                                val body = FileRequestBody(MediaTypeParser.parse(audioMime), audioFile)
                                                val part = MultipartPartFactory.create(audioFile.name, body)
                                                val resp = SessionManager.getAuthApi().uploadFile(part, null)
                                                // If data is not a map, the cast throws and the
                                                // catch stores "" in audioUrlState.
                                                val url = (resp.data as Map<*, *>?)?.get("url")?.toString()
                                                // A missing or blank url, for example "  ", is
                                                // stored as "", so readers see an empty string
                                                // rather than null after any failed upload.
                                                audioUrlState.value = if (url != null && !url.isBlank()) url else ""
                                            } catch (_: Exception) {
                                                audioUrlState.value = ""
                                            }
                                            // Reached after both success and a caught exception,
                                            // so the flag is cleared either way.
                                            isUploadingState.value = false
                                        }
