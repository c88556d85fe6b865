package app.chat2

/** 来电信息，包含通话 ID、类型、来电人等 */
data class IncomingCall(@JvmField val callId: String, @JvmField val callType: String, @JvmField val fromUserId: Int, @JvmField val fromUserName: String, @JvmField val fromUserAvatar: String) {
    // The names under which the navigation's answer (app/navigation/IncomingCallListener.kt) reads the caller.
    val userId: Int get() = fromUserId
    val contactName: String get() = fromUserName
    val contactAvatar: String get() = fromUserAvatar
}
