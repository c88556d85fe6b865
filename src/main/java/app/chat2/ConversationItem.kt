package app.chat2

// 会话列表项
data class ConversationItem(
    val id: Int,
    val conversationId: Int,   // 会话ID
    val chatType: String,      // 会话类型
    val name: String?,         // 用户昵称
    val avatar: String,        // 头像URL
    val lastMessage: String,   // 最后一条消息内容
    val time: String,          // 最后消息时间
    val unread: Int,           // 未读数量
    val isOnline: Boolean,     // 是否在线
    val isPinned: Boolean,     // 是否置顶
    val isMuted: Boolean,      // 是否免打扰
    val isVip: Boolean,        // 是否VIP
    val ipCity: String,        // IP城市
    val hideIP: Boolean,       // 是否隐藏IP
    val category: String,      // 分类
    val hasMention: Boolean    // 是否有@我的未读消息
) {
    // the chat view model's names: the chat's target (user or group) and its unread count
    val targetId: Int get() = id
    val unreadCount: Int get() = unread
    // social: the group page's name of chatType
    val type: String get() = chatType
}
