package O0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.video.VideoFavoriteToggleJob
import com.belleno.app.data.model.AppVersionInfo
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callbacks over four captured values that R8 merged into one class; kind picks the body.
 * Kind 4: the update dialog's dismiss. An optional update is put off (the dismissed flag is saved
 * with the screen, its version for later checks); a forced one can't be: dismissing it leaves the app.
 */
class FourValueActions(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        4 -> {
            val info = first as AppVersionInfo
            if (info.force) {
                (third as? Activity)?.finishAffinity()
            } else {
                (second as MutableState<Boolean>).value = true
                // the version put off, which AppUpdateChecker then skips (the out UiActionTask 4's write)
                info.latestVersion?.takeIf { it.isNotBlank() }?.let {
                    (third as Context).getSharedPreferences("belleno_app_update", 0).edit().putString("snoozed_version", it).apply()
                }
                (fourth as MutableState<AppVersionInfo?>).value = null
            }
            Unit
        }
        // Kind 25 (written from app/video/VideoComposables.kt's like button): the like flips at once with its count, and
        // VideoFavoriteToggleJob sends it (undone on failure).
        25 -> {
            val liked = second as MutableState<Any?>
            val count = third as MutableState<Any?>
            val next = !(liked.value as Boolean)
            liked.value = next
            count.value = maxOf(0, (count.value as Number).toInt() + if (next) 1 else -1)
            (first as CoroutineScope).launch { VideoFavoriteToggleJob(fourth as VideoItem, next, liked, count).invoke(this) }
            Unit
        }
        // MessageBubble's location card (kind 15) opens the place in a map app (geo: URI, its name as the
        // query); its contact card (kind 16) hands the card's id, name and avatar to onCardPickup.
        15 -> {
            val lat = first as Double?
            val lng = second as Double?
            val uri = if (lat != null && lng != null) "geo:$lat,$lng?q=$lat,$lng(" + Uri.encode(third as String) + ")" else "geo:0,0?q=" + Uri.encode(third as String)
            try {
                (fourth as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
            }
            Unit
        }
        16 -> {
            @Suppress("UNCHECKED_CAST")
            (first as Int?)?.let { (second as (Int, String, String) -> Unit)(it, third as String, fourth as String) }
            Unit
        }
        else -> throw IllegalStateException("O0.FourValueActions kind $kind")
    }
}
