package app.account.ui

import app.ui.ComposeUtils
import app.contacts.OfficialAccounts
import com.belleno.app.data.model.Friend

val Friend.displayName: String
    get() = if (OfficialAccounts.isOfficial(id)) {
        // Official ids other than 18, 21 and 22 get an empty name.
        when (id) { 18 -> "官方团队"; 21 -> "示例客服"; 22 -> "文件传输助手"; else -> "" }
    } else remark?.takeIf { !it.isBlank() }
        ?: nickname?.takeIf { !it.isBlank() }
        ?: username?.takeIf { !it.isBlank() }
        ?: bellenoId
        ?: ComposeUtils.concatIntString(id, "好友 ")

/** The name above under the form that the Kotlin callers of its JVM getter use. */
@JvmName("displayNameOf")
fun getDisplayName(friend: Friend): String = friend.displayName

/** The name above as the picker and the group friends list call it. */
fun friendDisplayName(friend: Friend): String = friend.displayName
