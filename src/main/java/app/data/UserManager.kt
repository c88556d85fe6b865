package app.data

import android.content.Context
import app.api.SessionManager
import app.chat2.FetchProfile
import app.chat2.UploadAvatar
import com.belleno.app.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The signed-in user as the profile editor (app.ui3.ProfileScreenKt) reads and changes it: the
 * stored user of SessionManager, its listeners, and the profile and upload calls. A user that the
 * server returns is saved through SessionManager.saveUser, which tells the listeners. Failures
 * return null.
 */
object UserManager {
    fun currentUser(): User? = SessionManager.getCurrentUser()

    fun addListener(listener: (User?) -> Unit) = SessionManager.addUserListener(listener)

    fun removeListener(listener: (User?) -> Unit) = SessionManager.removeUserListener(listener)

    fun resolveUrl(path: String?): String = SessionManager.resolveUrl(path)

    /** GET /api/users/profile through app.ui3.UserLoader, which saves the fresh user. */
    suspend fun refreshUser(): User? =
        androidx.compose.runtime.mutableStateOf<User?>(null).also { kotlinx.coroutines.coroutineScope { app.ui3.UserLoader(it)(this) } }.value

    /** PUT /api/users/profile with the one field: app.ui3.loginTask, which saves the returned user. */
    suspend fun updateProfile(field: String, value: String): User? {
        val user = androidx.compose.runtime.mutableStateOf<User?>(null)
        withContext(Dispatchers.IO) { app.ui3.loginTask(field, value, user, androidx.compose.runtime.mutableStateOf(true), androidx.compose.runtime.mutableStateOf(null)) }
        return user.value
    }

    /** Uploads the picked file, then sets it as the avatar; returns the uploaded address. */
    suspend fun uploadAvatar(context: Context, file: File): String? = try {
        val type = (android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/jpeg").toMediaType()
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type))
        val upload = withContext(Dispatchers.IO) { FetchProfile(part).run() }
        val url = (upload.data as Map<*, *>?)?.get("url")?.toString()
        if (!upload.success || url.isNullOrBlank()) {
            null
        } else {
            val profile = withContext(Dispatchers.IO) { UploadAvatar(url).run() }
            profile.data?.takeIf { profile.success }?.let { SessionManager.saveUser(it); url }
        }
    } catch (e: Exception) {
        null
    }
}
