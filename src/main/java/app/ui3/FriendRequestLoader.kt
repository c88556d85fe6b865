/*
 * Loads the conversation list through the view model, or the friend list straight from the auth
 * API when there is no view model. It sets two UI flags first from cached data, and at the end
 * always sets them to show content and not empty. A failed load with nothing cached gets one
 * forced retry, and then a main-thread toast. Every path ends by counting pending friend requests
 * for the badge and notifications.
 */
package app.ui3

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api.SessionExpiredException
import app.api.SessionManager
import app.asr.NotificationHelper
import app.chat2.ChatViewModel
import app.chat2.getConversationList
import app.snapshot.MutableState
import com.belleno.app.data.model.FriendRequest
import kotlinx.coroutines.delay
import java.util.regex.Pattern

class FriendRequestLoader(val viewModel: ChatViewModel?, val forceRefresh: Int, val hasContent: MutableState<Boolean>, val showEmpty: MutableState<Boolean>, val context: Context, val requests: MutableState<List<com.belleno.app.data.model.Friend>>) {

    suspend fun load() {
        if (this.viewModel != null) {
            this.viewModel.loadConversations()
        }
        // Data counts as present when any conversation is cached or friends are already loaded;
        // with a null view model this is false.
        val hasData = this.viewModel != null && (!this.viewModel.getConversationList().isEmpty() || this.viewModel.friendsLoaded)
        if (hasData) {
            this.hasContent.value = true
            this.showEmpty.value = false
        } else {
            this.hasContent.value = false
            this.showEmpty.value = true
        }
        // Without a view model, an unsuccessful response leaves requests unchanged and any
        // exception is swallowed.
        if (this.viewModel == null) {
            try {
                val response = SessionManager.getAuthApi().getFriends()
                if (response.success && response.data != null) {
                    this.requests.value = response.data
                }
            } catch (e: Exception) {
            }
        } else {
            // A nonzero forceRefresh forces the load; a null result skips both the retry and the
            // toast.
            var loadResult = this.viewModel.loadConversationsFromServer(this.forceRefresh != 0)
            // Nothing cached yet: retry once with a forced refresh after a short pause
            if (loadResult != null && loadResult.isFailure && !hasData) {
                delay(400L)
                loadResult = this.viewModel.loadConversationsFromServer(true)
            }
            val failure = loadResult?.exceptionOrNull()
            // Failures are only reported when no cached data is shown.
            if (failure != null && !hasData) {
                val error = if (failure is SessionExpiredException) {
                    "登录已过期，请重新登录"
                } else {
                    var message = ""
                    val msg = failure.message
                    if (msg != null) {
                        // Keeps at most 80 characters and strips quotes, e.g. He said "no" becomes
                        // " (He said no)".
                        val cleaned = Pattern.compile("[\"']").matcher(msg.take(80)).replaceAll("")
                        if (!cleaned.isBlank()) {
                            message = " (" + cleaned + ")"
                        }
                    }
                    "列表加载失败，请检查网络或重新登录" + message
                }
                // Posting to the main looper runs ToastTask on the main thread, whichever thread
                // load resumes on.
                Handler(Looper.getMainLooper()).post(ToastTask(this.context, error))
            }
        }
        // Runs after success or failure, and the flags that follow show content even when loading
        // failed.
        refreshFriendRequests(this.viewModel)
        this.showEmpty.value = false
        this.hasContent.value = true
    }

    companion object {
        /**
         * Any exception or unsuccessful response leaves the badge count and notifications as they
         * were.
         */
        suspend fun refreshFriendRequests(viewModel: ChatViewModel?) {
            try {
                val response = SessionManager.getAuthApi().getFriendRequests()
                if (response.success && response.data != null) {
                    val pending = response.data.received
                    var count = 0
                    // Only received requests with status "pending" are counted, e.g. three
                    // received with one accepted gives 2.
                    for (friendRequest in pending) {
                        if (friendRequest.status == "pending") {
                            count++
                        }
                    }
                    if (viewModel != null) {
                        // The count is stored before updateUnreadBadges so the badge refresh can
                        // read it.
                        viewModel.pendingFriendRequests = count
                        viewModel.updateUnreadBadges()
                    }
                    // The same filter builds the list passed to notifications, so its size equals
                    // count.
                    val pendingList = ArrayList<FriendRequest>()
                    for (friendRequest2 in pending) {
                        if (friendRequest2.status == "pending") {
                            pendingList.add(friendRequest2)
                        }
                    }
                    NotificationHelper.notifyNewFriendRequests(pendingList)
                }
            } catch (e: Exception) {
            }
        }
    }
}
