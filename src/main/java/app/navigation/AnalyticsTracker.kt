package app.navigation

import android.util.Log

/** Records the opening of a user's profile (the app has no analytics service: the event goes to the log). */
object AnalyticsTracker {
    fun track(userId: Int, name: String?, avatar: String?) {
        Log.d("AnalyticsTracker", "profile opened: user $userId, name ${name ?: "-"}, avatar ${if (avatar.isNullOrBlank()) "none" else "given"}")
    }
}
