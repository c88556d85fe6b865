/*
 * A function object whose behavior is fixed by mode. Mode 0 treats the argument as an optional Uri
 * and, when it is non-null, launches an AvatarUploader3 block in scope with the picker, loading
 * and form states. Any other mode treats the argument as a lazy list scope and adds three items
 * built from the payload detail.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.belleno.app.data.model.ShopRFQDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RfqDetailLambda(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val position: Int,
    private val context: Context,
    private val pickerState: MutableState<Uri?>,
    private val loadingState: MutableState<Boolean>,
    private val payload: Any,
    private val formState: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            // A null Uri launches nothing.
            0 -> (p1 as Uri?)?.let { uri ->
                scope.launch(block = AvatarUploader3(context, uri, position, payload as Context, pickerState, loadingState, formState as MutableState<CreateFriendRequest?>))
            }
            else -> (p1 as androidx.compose.foundation.lazy.LazyListScope).apply {
                // In this mode payload must be ShopRFQDetailData and formState an S0.b0_2, or
                // these casts throw ClassCastException.
                val detail = payload as ShopRFQDetailData
                item {
                    RfqDetailContent(detail, 1)
                }
                item {
                    RfqDetailContent(detail, 3)
                }
                val stateHolder = formState as S0.b0_2
                item {
                    // The renderer is built and then invoked directly with the item scope, the
                    // current composer and 0.
                    RfqDetailRenderer(detail, scope, position, context, stateHolder, pickerState, loadingState, 1)(this, currentComposer, 0)
                }
            }
        }
    }
}
