/*
 * Unless disabled, this passes two things to D_2.e: a flow of the owner's lifecycle states,
 * filtered to RESUMED by TransformingFlow index 0, and an OverwriteListEntry built from the
 * settings and context.
 */
package app.navigation

import S0.c0_2
import S0.i_2
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.y_2
import b6.D_2

internal class ObserveShareStateAction(
    private val enabled: Boolean,
    private val owner: y_2,
    private val context: Context,
    private val settings: c0_2<Any?>,
) {
    suspend operator fun invoke() {
        if (!enabled) {
            return
        }
        D_2.e(
            TransformingFlow<Lifecycle.State>(
                i_2.L(LifecycleStateProducer(owner, 0)),
                transformIndex = 0,
            ),
            OverwriteListEntry(null, settings, context),
        )
    }
}
