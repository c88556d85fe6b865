/*
 * Casts the device list state to a list of MiniappItem and passes it with the context to
 * loadRecentApps when invoked.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DeviceSyncTask(val deviceList: MutableState<*>, val context: Context) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        loadRecentApps(context, deviceList as MutableState<List<com.belleno.app.data.model.MiniappItem>>)
    }
}
