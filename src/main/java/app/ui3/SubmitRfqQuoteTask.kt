package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopRFQDetailData
import com.belleno.app.data.model.ShopRFQQuoteData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The accept of a quote on an RFQ's detail (OrderActionHandler 3): awards the RFQ to [quote], says so, reloads the
 * detail once the server takes it (SetFlagCoroutine), and clears the quote being accepted.
 */
class SubmitRfqQuoteTask(
    private val rfqId: Int,
    private val quote: ShopRFQQuoteData,
    private val context: Context,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val detail: MutableState<ShopRFQDetailData?>,
    private val acceptingQuoteId: MutableIntState
) {
    suspend fun run() {
        try {
            val response = SessionManager.getAuthApi().awardRfq(rfqId, mapOf("quoteId" to quote.id))
            Toast.makeText(context, if (response.success) "已定标" else response.message ?: "操作失败", Toast.LENGTH_SHORT).show()
            // The detail's reload is SetFlagCoroutine: loading raised, then LoadShopRfqCoroutine.
            @Suppress("UNCHECKED_CAST")
            if (response.success) scope.launch(block = SetFlagCoroutine(rfqId, null, loading, detail, scope) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
        }
        acceptingQuoteId.intValue = 0
    }
}
