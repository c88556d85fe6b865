package app.chat2

/** 来电信息，包含通话 ID、类型、来电人等 */
data class IncomingCall(val callId: String, val callType: String, val fromUserId: Int, val fromUserName: String, val fromUserAvatar: String)
