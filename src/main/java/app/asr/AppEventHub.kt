package app.asr

/** The call and friend-request screens' name for BellenoHelper (pendingCall, notifyNewFriendRequests). */
typealias AppEventHub = BellenoHelper
