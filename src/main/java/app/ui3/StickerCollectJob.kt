/*
 * Ties a set of state holders to the lifecycle of the given owner. run observes
 * LifecycleStateProvider(owner, 3) through snapshotFlow, which re-evaluates when the snapshot
 * state it reads changes and emits only values that differ from the last one. Each emission goes
 * to a LifecycleGatedCollector wrapping FieldMeasureLambda, built with the scope, context and
 * every state holder.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.navigation.LifecycleGatedCollector
import app.navigation.LifecycleStateProvider
import kotlinx.coroutines.CoroutineScope

class StickerCollectJob(
    private val owner: androidx.lifecycle.y_2,
    private val scope: CoroutineScope,
    private val context: Context,
    private val enabled: MutableState<Any?>,
    private val url: MutableState<Any?>,
    private val accountEmail: MutableState<Any?>,
    private val uid: MutableState<Any?>,
    private val accountName: MutableState<Any?>,
    private val part: MutableState<Any?>,
    private val navigator: MutableState<Any?>,
    private val savedSv: MutableState<Any?>,
    private val str: MutableState<Any?>,
    private val phone: MutableState<Any?>,
    private val account: MutableState<Any?>,
    private val enabled2: MutableState<Any?>
) {
    /**
     * Suspends for as long as collection lasts. snapshotFlow never completes on its own, so run
     * returns only through cancellation or an exception from the collector.
     */
    suspend fun run() {
        snapshotFlow(
            LifecycleStateProvider(owner, 3)
        ).collect(
            LifecycleGatedCollector(
                FieldMeasureLambda(
                    scope, context, enabled, url, accountEmail, uid,
                    accountName, part, navigator, savedSv, str, phone, account, enabled2
                )
            )
        )
    }
}
