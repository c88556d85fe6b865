/*
 * Runs three loads (tabs, device sync and account refresh) as concurrent children of the receiver
 * scope, and suspends until all have finished. The untyped states are cast to the types each
 * loader takes.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

suspend fun CoroutineScope.parallelLoader2(
    context: Context,
    tabsState: MutableState<*>,
    tabsLoadingState: MutableState<*>,
    tabsErrorState: MutableState<*>,
    deviceSyncState: MutableState<*>,
    accountState: MutableState<*>
) {
    // 三个 suspend 函数真正并行：先启动三个 Job，再 join
    val deferred1: Job = launch { LoadTabsTask(context, tabsState as MutableState<String?>, tabsLoadingState as MutableState<String?>, tabsErrorState as MutableState<String?>)() }
    val deferred2: Job = launch(block = DeviceSyncTask(deviceSyncState, context))
    val deferred3: Job = launch { refreshAccountSuspend(context, accountState as MutableState<Any>) }
    // Joining in order still waits for all three jobs. A job that has already finished returns
    // from join at once.
    deferred1.join()
    deferred2.join()
    deferred3.join()
}
