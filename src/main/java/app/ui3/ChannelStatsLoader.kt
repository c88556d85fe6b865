package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ChannelStats
import kotlinx.coroutines.CoroutineScope

/** Loads following, fans and likes of the channel into [statsState]; failures are ignored. */
fun channelStatsLoader(
    statsState: MutableState<Triple<Int, Int, Int>>,
): suspend CoroutineScope.() -> Unit = {
    try {
        // Any exception, or a response that is unsuccessful or has no data, leaves statsState at
        // its previous value.
        val response = SessionManager.authApi.getChannelStats(null)
        if (response.success && response.data != null) {
            val d = response.data as ChannelStats
            statsState.value = Triple(d.following, d.fans, d.likes)
        }
    } catch (_: Exception) {}
}
