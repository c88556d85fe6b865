/*
 * Packs four callback behaviours into one two-argument function object. Each public constructor
 * stores a mode number and puts its arguments into three untyped slots, and invoke casts them back
 * by mode before updating the shared states. Modes 0, 1 and 2 clear busyState, and modes 2 and 3
 * launch FoodImageUtils work in a coroutine scope.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each slot's meaning depends on discriminator, and arguments that do not match the casts in
 * invoke throw ClassCastException.
 */
class StateUpdater2 private constructor(
    private val discriminator: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val busyState: MutableState<Any?>,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
) : (Any?, Any?) -> Unit {

    /**
     * Mode 1: primary is onSuccess, secondary is onFinished, tertiary is the fallback error text.
     */
    constructor(
        onSuccess: () -> Unit,
        onFinished: () -> Unit,
        defaultError: String,
        busyState: MutableState<Any?>,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
    ) : this(1, onSuccess, onFinished, defaultError, busyState, firstState, secondState)

    /**
     * Mode 0: primary is onComplete, secondary is the failure text, tertiary is the success text.
     */
    constructor(
        successMessage: String,
        failureMessage: String,
        onComplete: () -> Unit,
        busyState: MutableState<Any?>,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
    ) : this(0, onComplete, failureMessage, successMessage, busyState, firstState, secondState)

    /**
     * Mode 2: primary is the scope, secondary is secondIntState, tertiary is firstIntState.
     */
    constructor(
        firstIntState: MutableIntState,
        secondIntState: MutableIntState,
        busyState: MutableState<Any?>,
        scope: CoroutineScope,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
    ) : this(2, scope, secondIntState, firstIntState, busyState, firstState, secondState)

    /**
     * Mode 3: primary is extraState, secondary is the context, tertiary is the scope; any
     * discriminator other than 0, 1 or 2 takes this path.
     */
    constructor(
        scope: CoroutineScope,
        busyState: MutableState<Any?>,
        firstState: MutableState<Any?>,
        context: Context,
        secondState: MutableState<Any?>,
        extraState: MutableState<Any?>,
    ) : this(3, extraState, context, scope, busyState, firstState, secondState)

    /**
     * Modes 0 and 1 expect a Boolean plus an optional message, mode 2 expects two Ints, and the
     * last mode expects a map plus a completion callback.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (discriminator) {
            0 -> {
                val succeeded = first as Boolean
                val message = second as String?
                busyState.value = false
                // A non-null message wins and leaves secondState and onComplete untouched; (false,
                // null) stores false and the failure text, then runs onComplete.
                if (message != null) {
                    firstState.value = message
                } else {
                    secondState.value = succeeded
                    firstState.value = (if (succeeded) tertiary else secondary) as String
                    (primary as () -> Unit)()
                }
            }
            1 -> {
                val succeeded = first as Boolean
                val message = second as String?
                busyState.value = false
                // On success onSuccess runs before onFinished; on failure no callback runs, and a
                // null message falls back to the default error text.
                if (succeeded) {
                    firstState.value = false
                    (primary as () -> Unit)()
                    (secondary as () -> Unit)()
                } else {
                    firstState.value = false
                    secondState.value = message ?: tertiary as String
                }
            }
            2 -> {
                val firstValue = first as Int
                val secondValue = second as Int
                val firstIntState = tertiary as MutableIntState
                // Both counters are written before the coroutine launches.
                firstIntState.intValue = firstValue
                val secondIntState = secondary as MutableIntState
                secondIntState.intValue = secondValue
                busyState.value = false
                (primary as CoroutineScope).launch {
                    FoodImageUtils.refreshStateCoroutine(firstState, firstIntState, secondIntState, secondState)
                }
            }
            else -> {
                val data = first as Map<*, *>
                val onComplete = second as () -> Unit
                val extraState = primary as MutableState<Any?>
                val context = secondary as Context
                val scope = tertiary as CoroutineScope
                // busyState is not cleared here; it is passed on with the other states to
                // coroutineScopeRunner.
                scope.launch {
                    FoodImageUtils.coroutineScopeRunner(
                        data,
                        context,
                        onComplete,
                        busyState,
                        scope,
                        firstState,
                        secondState,
                        extraState
                    )
                }
            }
        }
    }
}
