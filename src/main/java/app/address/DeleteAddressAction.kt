package app.address

import android.content.Context
import android.widget.Toast
import app.api.ApiClient
import S0.c0_2
import app.ui.loadAddresses
import com.belleno.app.data.model.ShopAddress
import kotlinx.coroutines.CoroutineScope

class DeleteAddressAction(
    private val address: ShopAddress,
    private val busy: c0_2<Boolean>,
    private val items: c0_2<List<ShopAddress>>,
    private val error: c0_2<String?>,
    private val context: Context,
    private val scope: CoroutineScope
) {
    /**
     * After a successful delete, the list is reloaded through loadAddresses instead of editing
     * items locally. Server failures show the server's message; exceptions always show fixed text.
     */
    suspend operator fun invoke() {
        try {
            val res = ApiClient.getAuthApi().deleteShopAddress(address.id)
            if (res.success) {
                Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show()
                loadAddresses(busy, error, items, scope)
            } else {
                Toast.makeText(context, res.message ?: "删除失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show()
        }
    }
}
