/*
 * Publishes a music post and picks the toast text from the response, the HTTP error body, or the
 * exception. On success it clears publishingState and starts launchStateSync with the post list
 * and flags before the toast appears. Every other outcome leaves publishingState as it was.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import app.api.SessionManager
import app.ui.launchStateSync
import com.belleno.app.data.model.MusicPost
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import androidx.compose.runtime.MutableState

/**
 * Unless cancelled, calls onComplete once, after exactly one toast for success, server rejection, HTTP error
 * or other exception.
 */
suspend fun PublishCoroutine(
    body: Map<String, Any>,
    context: Context,
    onComplete: () -> Unit,
    publishingState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    urlState: MutableState<List<MusicPost>>,
    titleState: MutableState<Boolean>,
    instrState: MutableState<String>
) {
    try {
        val resp = SessionManager.getAuthApi().publishMusic(body)
        if (resp.success) {
            publishingState.value = false
            launchStateSync(urlState, titleState, instrState, coroutineScope)
            Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show()
        } else {
            // The server message is cut to 80 characters, and a missing or blank message falls
            // back to the generic failure text.
            Toast.makeText(
                context,
                resp.message?.take(80)?.takeIf { it.isNotBlank() } ?: "发布失败",
                Toast.LENGTH_LONG
            ).show()
        }
    } catch (e: HttpException) {
        // Prefer the "message" field of the JSON error body, if there is one
        val errorMessage = try {
            // Any failure while reading or parsing the body, such as non-JSON content, gives null
            // so that the fallbacks below apply.
            e.response()?.errorBody()?.let { JsonParser.parseString(it.string()).asJsonObject }
                ?.get("message")?.takeIf { !it.isJsonNull }?.asString
        } catch (_: Exception) {
            null
        }
        // The fallback order is the body message, then the HTTP status message, then a generic
        // text carrying the status code, for example 500.
        Toast.makeText(
            context,
            errorMessage?.take(80)?.takeIf { it.isNotBlank() }
                ?: e.message().takeIf { it.isNotBlank() }
                ?: "发布失败（${e.code()}）",
            Toast.LENGTH_LONG
        ).show()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation propagates and onComplete is skipped, because the generic
        // catch below would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        Toast.makeText(
            context,
            e.message?.take(80)?.takeIf { it.isNotBlank() } ?: "发布失败，请检查网络",
            Toast.LENGTH_LONG
        ).show()
    }
    onComplete()
}
