package s3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.pm.PackageInfoCompat
import app.ui2.RemoteFetchCoroutine
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.AppVersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The update check of UpdateDialogKt.UpdateChecker (its launched effect): asks the backend for
 * the version after this one (GET /api/app/version) and keeps the answer in [updateInfo] when it
 * reports an update. A failed check shows nothing.
 */
class e_2(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val updateInfo: MutableState<AppVersionInfo?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pkg = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionCode = PackageInfoCompat.getLongVersionCode(pkg).toInt()
            val fetch = RemoteFetchCoroutine(versionCode, pkg.versionName ?: "")
            @Suppress("UNCHECKED_CAST")
            val response = withContext(Dispatchers.IO) { fetch(this) } as ApiResponse<AppVersionInfo>
            val info = response.data
            if (response.success && info != null && info.hasUpdate) {
                updateInfo.value = info
            }
        } catch (e: Exception) {
        }
    }
}
