/*
 * Creates or updates a shop address from seven form state holders, choosing update when an
 * existing address was passed in and create when it is null. The saving flag is set for the whole
 * request and cleared in finally. onSaved runs only after a successful response.
 */
package app.address

import android.content.Context
import android.widget.Toast
import app.api.ApiClient
import S0.c0_2
import com.belleno.app.data.model.ShopAddress

class SaveAddressAction(
    private val address: ShopAddress?,
    private val name: c0_2<String>,
    private val phone: c0_2<String>,
    private val province: c0_2<String>,
    private val city: c0_2<String>,
    private val district: c0_2<String>,
    private val detail: c0_2<String>,
    private val isDefault: c0_2<Boolean>,
    private val saving: c0_2<Boolean>,
    private val context: Context,
    private val onSaved: () -> Unit
) {
    suspend operator fun invoke() {
        saving.value = true
        try {
            // The form values are read once, here, so edits made while the request is in flight
            // are not sent.
            val data = mapOf(
                "name" to name.value,
                "phone" to phone.value,
                "province" to province.value,
                "city" to city.value,
                "district" to district.value,
                "detail" to detail.value,
                "isDefault" to isDefault.value
            )
            val res = if (address != null) {
                ApiClient.getAuthApi().updateShopAddress(address.id, data)
            } else {
                ApiClient.getAuthApi().createShopAddress(data)
            }
            if (res.success) {
                // The toast text uses the same null check as the request, so edits and new entries
                // get different confirmation text.
                Toast.makeText(context, if (address != null) "已保存" else "已添加", Toast.LENGTH_SHORT).show()
                onSaved()
            } else {
                Toast.makeText(context, res.message ?: "保存失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Unlike the server-failure branch, this shows the exception's own message when there
            // is one.
            Toast.makeText(context, e.message ?: "网络异常", Toast.LENGTH_SHORT).show()
        } finally {
            // Because this is in finally, the flag clears even when the request throws.
            saving.value = false
        }
    }
}
