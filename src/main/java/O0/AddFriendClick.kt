package O0

/**
 * Click callbacks that R8 merged into one class; kind picks the body. Kind 2: the add button of a
 * stranger's page (FriendProfileScreens.FriendProfileContent) hands the user's id to onAddFriend.
 */
class AddFriendClick(private val id: Int, private val kind: Int, private val target: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        2 -> {
            (target as (Any?) -> Any?).invoke(id)
            Unit
        }
        else -> throw IllegalStateException("O0.AddFriendClick kind $kind")
    }
}
