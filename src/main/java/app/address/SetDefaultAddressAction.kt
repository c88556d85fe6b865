/*
 * Marks one address as the default on the server. It then refreshes the list through
 * loadAddresses, passing the shared busy, error and items holders and the given scope.
 */
package app.address

import android.content.Context
import android.widget.Toast
import app.api.ApiClient
import S0.c0_2
import app.ui.loadAddresses
import com.belleno.app.data.model.ShopAddress
import kotlinx.coroutines.CoroutineScope

class SetDefaultAddressAction(
    private val address: ShopAddress,
    private val busy: c0_2<Boolean>,
    private val items: c0_2<List<ShopAddress>>,
    private val error: c0_2<String?>,
    private val context: Context,
    private val scope: CoroutineScope
) {
    /**
     * On success the list reloads through loadAddresses. A non-success response shows nothing;
     * only an exception produces a toast.
     */
    suspend operator fun invoke() {
        try {
            val res = ApiClient.getAuthApi().setDefaultShopAddress(address.id)
            if (res.success) {
                Toast.makeText(context, "已设为默认", Toast.LENGTH_SHORT).show()
                loadAddresses(busy, error, items, scope)
            }
        } catch (e: Exception) {
            // The exception's own message is dropped, and the same fixed text is shown whatever
            // the cause.
            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
        }
    }
}
