/*
 * Handles a picked value in one of three ways chosen by mode: 0 treats it as a Uri and starts a
 * group avatar upload, 1 treats it as a cancellation reason for CancelOrder, and any other mode
 * treats it as a wallet password for PayWithWallet. Each action runs in a coroutine launched on
 * the given scope, and the four generic states are cast to the types that action expects.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.address.CancelOrder
import app.address.PayWithWallet
import com.belleno.app.data.model.ShopOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriPickHandler2(
    private val requestCode: Int,
    private val mode: Int,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val context: Context
) : (Any?) -> Unit {

    /**
     * This constructor fixes mode to 0, the avatar-upload path.
     */
    constructor(
        scope: CoroutineScope,
        requestCode: Int,
        context: Context,
        loadingState: MutableState<Boolean>,
        resultState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        pendingState: MutableState<Any?>
    ) : this(requestCode, 0, loadingState, resultState, errorState, pendingState, scope, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null Uri returns before loading is turned on, so nothing is started.
                val uri = value as Uri? ?: return
                loadingState.value = true
                // The unchecked casts are not verified here; if a state holds another type, the
                // failure surfaces later, where the value is read.
                val handler = GroupAvatarUploader(
                    context,
                    requestCode,
                    uri,
                    resultState as MutableState<String?>,
                    errorState as MutableState<Boolean>,
                    pendingState as MutableState<String?>,
                    loadingState
                )
                scope.launch { handler.upload() }
            }
            1 -> {
                // This cast is not nullable, so a null or non-String value throws here, unlike the
                // Uri in mode 0.
                val reason = value as String
                // This path does not set loading itself; CancelOrder is given the loading state
                // and the scope instead.
                scope.launch {
                    CancelOrder(
                        requestCode,
                        reason,
                        context,
                        scope,
                        loadingState,
                        resultState as MutableState<String?>,
                        errorState as MutableState<ShopOrder?>,
                        pendingState as MutableState<Boolean>
                    )
                }
            }
            else -> {
                val pwd = value as String
                scope.launch {
                    PayWithWallet(
                        requestCode,
                        pwd,
                        context,
                        scope,
                        loadingState,
                        resultState as MutableState<String?>,
                        errorState as MutableState<ShopOrder?>,
                        pendingState as MutableState<Boolean>
                    )
                }
            }
        }
    }
}
