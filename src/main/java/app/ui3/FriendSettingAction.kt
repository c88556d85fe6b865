package app.ui3

import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User

/**
 * The clicks of the friend settings rows on the friend's page (FriendPanelContent kind 0): kind 1
 * opens the remark (target(id, name, remark)), kind 2 the permissions (target(id, name)); the name is
 * the friend's nickname, else the user's, else the page's default.
 */
class FriendSettingAction(
    private val friend: Friend?,
    private val user: User?,
    private val defaultName: String,
    private val target: Any?,
    private val userId: Int,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val name = friend?.nickname ?: user?.nickname ?: defaultName
        when (kind) {
            1 -> (target as (Any?, Any?, Any?) -> Any?).invoke(userId, name, friend?.remark ?: "")
            else -> (target as (Any?, Any?) -> Any?).invoke(userId, name)
        }
    }
}
