/*
 * Loads the wallet account and then the recharge amount options, each in its own try block so one
 * failing does not stop the other. The amounts come from a delimited string in the profile data;
 * the selected amount is kept valid against the parsed list.
 */
package app.ui3

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.WalletAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadWalletAmountsTask(
    private val walletState: MutableState<WalletAccount?>,
    private val amountsState: MutableState<List<Double>>,
    private val amountSelection: MutableDoubleState
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) { SimpleFetchCoroutine() }.let { if (it.success) walletState.value = it.data }
        } catch (e: Exception) {
            // the recharge amounts are still loaded when the wallet request fails
        }
        try {
            // A response that is not an ApiResponse throws here and is caught below, keeping the
            // old amounts.
            val incomeData = withContext(Dispatchers.IO) { (ProfileFetchTask().invoke(this) as com.belleno.app.data.model.ApiResponse<*>).data as? Map<*, *> }
            val raw = incomeData?.get("phone_recharge_amounts") as? String
            // Splits on ASCII or full-width commas and whitespace, keeps positive integers and
            // drops duplicates; "50, 100，abc 100 -5" gives [50.0, 100.0].
            val values = raw.orEmpty()
                .split(Regex("[,，\\s]+"))
                .mapNotNull { it.trim().toIntOrNull() }
                .filter { it > 0 }
                .map { it.toDouble() }
                .distinct()
            // An empty or missing string leaves the current amounts and selection unchanged.
            if (values.isNotEmpty()) {
                amountsState.value = values
                // A selection no longer offered is reset; 30.0 with [50.0, 100.0] becomes 50.0.
                if (amountSelection.doubleValue !in values) {
                    amountSelection.doubleValue = values.first()
                }
            }
        } catch (e: Exception) {
            // keep the current amounts on failure
        }
    }
}
