package O0

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.AppVersionInfo

/**
 * Callbacks over four captured values that R8 merged into one class; kind picks the body.
 * Kind 4: the update dialog's dismiss. An optional update is put off (the dismissed flag is saved
 * with the screen, its version for later checks); a forced one can't be: dismissing it leaves the app.
 */
class A3_2(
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
                // core17: the version put off, which AppUpdateChecker then skips (the out UiActionTask 4's write)
                info.latestVersion?.takeIf { it.isNotBlank() }?.let {
                    (third as Context).getSharedPreferences("belleno_app_update", 0).edit().putString("snoozed_version", it).apply()
                }
                (fourth as MutableState<AppVersionInfo?>).value = null
            }
            Unit
        }
        else -> throw IllegalStateException("O0.A3_2 kind $kind")
    }
}
