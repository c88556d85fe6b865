package app.asr

import kotlinx.coroutines.flow.MutableSharedFlow

/** Requests to open the friend requests, from a notification or a launch extra. */
object FriendRequestEvents {
    val friendRequests = MutableSharedFlow<Unit>(replay = 1)
}
