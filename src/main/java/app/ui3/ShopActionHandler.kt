/*
 * Dispatches one of three shop actions from a single no-argument callback, chosen by which
 * constructor built it: a daily check-in guarded by check-in and loading flags, a points-account
 * sign-in that shows a toast when already signed today, and deletion of a selected address. Each
 * action starts its work in the given coroutine scope and passes along the context and states it
 * received.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.address.DeleteAddressAction
import com.belleno.app.data.model.DailyTask
import com.belleno.app.data.model.LevelInfo
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopPointsAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShopActionHandler private constructor(
    private val kind: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val targetState: MutableState<Any?>,
    private val isLoadingState: MutableState<Boolean>,
    private val relatedState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * The three constructors differ only in parameter order, which selects kind 0, 1 or 2; callers
     * must use the order matching the action they want.
     */
    constructor(scope: CoroutineScope, targetState: MutableState<Any?>, isLoadingState: MutableState<Boolean>, context: Context, relatedState: MutableState<Any?>, secondaryState: MutableState<Any?>) : this(0, context, scope, targetState, isLoadingState, relatedState, secondaryState)

    constructor(context: Context, scope: CoroutineScope, targetState: MutableState<Any?>, isLoadingState: MutableState<Boolean>, relatedState: MutableState<Any?>, secondaryState: MutableState<Any?>) : this(1, context, scope, targetState, isLoadingState, relatedState, secondaryState)

    constructor(scope: CoroutineScope, targetState: MutableState<Any?>, context: Context, isLoadingState: MutableState<Boolean>, relatedState: MutableState<Any?>, secondaryState: MutableState<Any?>) : this(2, context, scope, targetState, isLoadingState, relatedState, secondaryState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val isCheckedIn = targetState.value as Boolean
                // Nothing happens when already checked in or while a check-in is loading; setting
                // the flag to true before launching makes a repeated tap in the meantime a no-op.
                if (!isCheckedIn) {
                    val loading = isLoadingState.value
                    if (!loading) {
                        isLoadingState.value = true
                        @Suppress("UNCHECKED_CAST")
                        scope.launch { CheckinRunner(context, targetState as MutableState<Boolean>, relatedState as MutableState<LevelInfo>, scope, secondaryState as MutableState<List<DailyTask>>, isLoadingState) }
                    }
                }
            }

            1 -> {
                var signed = false
                // A missing account counts as not signed today, so it goes on to launch the
                // check-in task.
                val account = targetState.value as ShopPointsAccount?
                if (account != null) {
                    signed = account.signedToday == true
                }
                if (signed) {
                    Toast.makeText(context, "今天已签到", Toast.LENGTH_SHORT).show()
                } else {
                    isLoadingState.value = true
                    @Suppress("UNCHECKED_CAST")
                    scope.launch { CheckInTask(relatedState as MutableState<Boolean>, targetState, secondaryState, isLoadingState, scope, context).execute() }
                }
            }

            else -> {
                val address = targetState.value as ShopAddress?
                if (address != null) {
                    // Clearing the selected address before launching means a second invocation
                    // finds null and starts no second deletion.
                    targetState.value = null
                    @Suppress("UNCHECKED_CAST")
                    scope.launch { DeleteAddressAction(address, isLoadingState, relatedState as MutableState<List<ShopAddress>>, secondaryState as MutableState<String?>, context, scope)() }
                }
            }
        }
    }

}
