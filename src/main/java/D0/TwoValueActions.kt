package D0

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belleno.app.data.model.AppVersionInfo

/**
 * Callbacks over a context and one value that R8 merged into one class; kind picks the body.
 * Kind 23: "update now" opens the update's download page in the browser.
 */
class TwoValueActions(private val context: Any?, private val kind: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> {
            val url = (value as AppVersionInfo).downloadUrl
            if (!url.isNullOrBlank()) {
                // Any failure, such as no browser, is dropped like MainActivity.openUrlInBrowser.
                try {
                    (context as Context).startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Exception) {
                }
            }
            Unit
        }
        else -> throw IllegalStateException("D0.TwoValueActions kind $kind")
    }
}
