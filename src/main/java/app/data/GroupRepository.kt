package app.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.asr.CallAlertManager
import app.cache.GroupCache
import app.ui3.AvatarUploader3
import app.ui3.ParallelLoader
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.SubmitReportRequest
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The group page's requests (app/ui/GroupChatScreen.kt). Each answers what the page shows: the
 * detail, an uploaded file's URL, the invite QR code, or whether the change was made; a failed or
 * refused request gives null or false.
 */
object GroupRepository {
    /** The group and its members; either is null when its request failed. */
    class Detail(val group: Group?, val members: List<GroupMember>?)

    /** Both requests run at once (app.ui3's ParallelLoader over loadGroupDetail); what came back is merged into GroupCache. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getGroupDetail(groupId: Int): Detail? = coroutineScope {
        val none = ArrayList<GroupMember>()
        val members = mutableStateOf<Any?>(none)
        val before = GroupCache.groupMap[groupId]
        ParallelLoader(before, mutableStateOf(false), groupId, members, mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(null), mutableStateOf(""), mutableStateOf(""))(this)
        // A group that came back is a new object in the cache; otherwise the cache keeps the one it had.
        val group = GroupCache.groupMap[groupId]?.group?.takeIf { it !== before?.group }
        if (members.value === none && group == null) null else Detail(group, (members.value as List<GroupMember>).takeIf { it !== none })
    }

    /** Uploads a picked file; its URL, or null. */
    suspend fun uploadImage(file: File): String? = runCatching {
        val type = if (file.extension.lowercase() == "png") "image/png" else "image/jpeg"
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type.toMediaType()))
        val response = SessionManager.getAuthApi().uploadFile(part, null)
        if (response.success) response.data?.get("url")?.toString() else null
    }.getOrNull()

    /** Uploads the new avatar and sets it on the group (app.ui3.AvatarUploader3); the avatar's URL once both are done. */
    suspend fun uploadGroupAvatar(context: Context, groupId: Int, file: File): String? {
        val url = mutableStateOf<String?>(null)
        AvatarUploader3(context, Uri.fromFile(file), groupId, context, mutableStateOf(false), mutableStateOf(null), url)()
        return url.value
    }

    suspend fun updateGroupInfo(groupId: Int, name: String, announcement: String): Boolean = runCatching {
        SessionManager.getAuthApi().updateGroup(groupId, mapOf("name" to name, "announcement" to announcement)).success
    }.getOrDefault(false)

    /** Reports the group, or one member of it when memberId is set, with the reason and images. */
    suspend fun reportGroup(groupId: Int, reason: String, description: String, memberId: Int?, images: List<String>): Boolean = runCatching {
        SessionManager.getAuthApi().submitReport(
            SubmitReportRequest(targetId = groupId, reportType = "group", reportedUserId = memberId, reason = reason,
                description = description, images = images)
        ).success
    }.getOrDefault(false)

    suspend fun leaveGroup(groupId: Int): Boolean =
        runCatching { SessionManager.getAuthApi().leaveGroup(groupId).success }.getOrDefault(false)

    suspend fun dissolveGroup(groupId: Int): Boolean =
        runCatching { SessionManager.getAuthApi().deleteGroup(groupId).success }.getOrDefault(false)

    /** The group's invite link as a QR code. */
    suspend fun getGroupQrCode(groupId: Int): Bitmap? = runCatching {
        SessionManager.getAuthApi().getGroupInviteCode(groupId).data?.inviteUrl?.let { CallAlertManager.generateQrBitmap(it) }
    }.getOrNull()

    /** Resets the invite link (the old one stops working) and gives the new one as a QR code. */
    suspend fun resetGroupQrCode(groupId: Int): Bitmap? = runCatching {
        SessionManager.getAuthApi().regenerateGroupInviteCode(groupId).data?.inviteUrl?.let { CallAlertManager.generateQrBitmap(it) }
    }.getOrNull()
}
