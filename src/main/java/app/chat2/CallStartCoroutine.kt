/*
 * Runs CallSignalHandler with the call's fields and payload on the main thread, so its work on the
 * call view model happens there.
 */
package app.chat2

import app.json.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在主线程上处理通话信令
internal suspend fun startCallCoroutine(
    callId: String,
    callType: String,
    viewModel: CallViewModel,
    targetUserId: Int,
    conversationId: String,
    caller: String,
    callerAvatar: String,
    callerCity: String,
    callerCategory: String,
    payload: JsonObject
) {
    // Main.immediate skips a re-dispatch when the caller is already on the main thread, and the
    // caller suspends until run() returns.
    withContext(Dispatchers.Main.immediate) {
        CallSignalHandler(callId, callType, viewModel, targetUserId, conversationId, caller, callerAvatar, callerCity, callerCategory, payload).run()
    }
}
