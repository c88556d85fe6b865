package s3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui2.AppUpdateChecker
import com.belleno.app.data.model.AppVersionInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The update check of UpdateDialogKt.UpdateChecker (its launched effect):
 * [AppUpdateChecker] (GET /api/app/version after 2 s; an update newer than this one, unless its
 * version was put off with "later" and it is not forced, goes into [updateInfo]).
 */
class UpdateCheckEffect(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val updateInfo: MutableState<AppVersionInfo?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppUpdateChecker(context, updateInfo).check()
}
