/*
 * After a 280 ms delay, flags the chat view model as refreshing only if its current chat id and
 * type still equal expectedId and expectedCallId.
 */
package app.chat2

import kotlinx.coroutines.delay

/**
 * 延迟 280ms 后，若当前会话仍是目标会话，则标记为刷新中
 */
class CallIdCheck(
    private val session: ChatViewModel,
    private val expectedId: Int,
    private val expectedCallId: String,
) {
    suspend fun run() {
        delay(280)
        if (session.getCurrentChatId() == expectedId &&
            session.getCurrentChatType() == expectedCallId
        ) {
            session.updateRefreshing(true)
        }
    }
}
