/*
 * Flow collector whose branch selects its reaction to each value: it starts stylus handwriting on
 * the host's view, forwards a numeric value to an animator state, or captures the first value and
 * aborts collection.
 */
package app.group.ui

import android.os.Build
import android.view.View
import app.continuation.SuspendHandle
import app.core.UnitResult
import app.flow.ValueCollector
import app.flowabort.CollectionAborted
import app.platform.ValueAnimatorHolder
import kotlin.jvm.internal.Ref

class StylusHandwritingCollector(
    val branch: Int,
    val host: Any?
) : ValueCollector {

    @Suppress("UNCHECKED_CAST")
    override fun emit(value: Any?, continuation: SuspendHandle): Any? {
        when (branch) {
            0 -> {
                val access = host as InputMethodAccess
                // Below API level 34 the value is ignored and collection simply continues.
                if (Build.VERSION.SDK_INT >= 34) {
                    access.inputMethodManager().startStylusHandwriting(access.view as View)
                }
                return UnitResult.INSTANCE
            }

            1 -> {
                // Any Number is accepted and converted to Float before the update.
                val fraction = (value as Number).toFloat()
                (host as ValueAnimatorHolder).state.update(fraction)
                return UnitResult.INSTANCE
            }

            else -> {
                // keep the first value and stop collecting
                (host as Ref.ObjectRef<Any?>).element = value
                // Throwing stops the flow right after the first value has been saved.
                throw CollectionAborted(this)
            }
        }
    }
}
