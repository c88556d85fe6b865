package app.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.delay

// After a short delay, flags the state when notifications are turned off for the app.
suspend fun checkNotificationPermission(
    context: Context,
    notificationsDisabled: MutableState<Boolean>
) {
    // If the coroutine is cancelled during this wait, no check happens.
    delay(600L)

    val disabled =
        NotificationManagerCompat.from(context)
            .areNotificationsEnabled()
            .not()
    // The flag is only ever set to true here, never reset to false.
    if (disabled) {
        notificationsDisabled.value = true
    }
}
