/*
 * Supplies the address screen's building blocks: a clickable rounded card, the body of one saved
 * address with its actions, the add/edit form, and the delete confirmation's buttons and message.
 * All values live in MutableState objects that the caller creates and passes in, and these
 * functions only read and write them. The form's save and the delete confirm pass those same state
 * objects, not copies, to AddressSubmitAction and ShopActionHandler.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.ShopActionHandler
import app.address.OptionRow
import app.address.AddressSubmitAction
import app.address.primaryColor
import app.ui.theme.AppColors
import com.belleno.app.data.model.ShopAddress
import kotlinx.coroutines.CoroutineScope

// The address list's pieces that AddressComposables.kt calls and no file holds.

@Composable
fun Card(modifier: Modifier, onClick: () -> Unit, cornerRadius: Int, padding: Int, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here. Clip before background keeps the surface colour inside the
    // rounded corners, and clickable before padding makes the whole card, padding included, the
    // tap target while only the content is inset.
    Column(
        modifier.clip(RoundedCornerShape(cornerRadius.dp)).background(AppColors.surfaceColor)
            .clickable { onClick() }.padding(padding.dp),
        content = content
    )
}

@Composable
fun AddressCardContent(address: ShopAddress, onEdit: () -> Unit, onDelete: () -> Unit, onSetDefault: () -> Unit) {
    // The header shows the name in bold, then the phone. A default address also gets a 默认 tag. A
    // null name or phone shows as empty text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(address.name ?: "", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        Text(address.phone ?: "", color = AppColors.borderColor, fontSize = 13.sp)
        if (address.isDefault) {
            Spacer(Modifier.width(8.dp))
            Text("默认", color = primaryColor, fontSize = 11.sp)
        }
    }
    Spacer(Modifier.height(6.dp))
    // Null or blank parts are dropped before joining. For example, province "A", a blank city,
    // district "B" and detail "C" give "A B C", with no doubled space.
    Text(
        listOf(address.province, address.city, address.district, address.detail).filterNot { it.isNullOrBlank() }.joinToString(" "),
        color = AppColors.textPrimary, fontSize = 13.sp
    )
    Spacer(Modifier.height(8.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Set-default appears only for addresses that aren't already the default, while edit and
        // delete always show.
        if (!address.isDefault) IconLabel(Icons.Outlined.LocationOn, "设为默认", onSetDefault)
        IconLabel(Icons.Outlined.Edit, "编辑", onEdit)
        IconLabel(Icons.Outlined.Delete, "删除", onDelete)
    }
}

/** The form of AddressForm: its save is AddressSubmitAction (recipient, phone, detail filled in, then SaveAddressAction). */
@Composable
fun AddressFormContent(
    existing: ShopAddress?,
    name: MutableState<String>,
    phone: MutableState<String>,
    province: MutableState<String>,
    city: MutableState<String>,
    district: MutableState<String>,
    detail: MutableState<String>,
    isDefault: MutableState<Boolean>,
    onDismiss: () -> Unit,
    context: Context,
    scope: CoroutineScope,
    onSaved: () -> Unit,
    saving: MutableState<Boolean>,
) {
    // The first padding gives the form a 16 dp outer margin. The second insets the fields inside
    // the clipped rounded surface.
    Column(
        Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(16.dp)).background(AppColors.surfaceColor).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The title depends only on whether an existing address was passed. The field states
        // arrive already filled by the caller.
        Text(if (existing != null) "编辑地址" else "新增地址", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        InputField("收件人", name.value, { name.value = it }, "姓名")
        InputField("手机号", phone.value, { phone.value = it }, "手机号", KeyboardType.Phone)
        InputField("省份", province.value, { province.value = it }, "省")
        InputField("城市", city.value, { city.value = it }, "市")
        InputField("区县", district.value, { district.value = it }, "区")
        InputField("详细地址", detail.value, { detail.value = it }, "街道、门牌号", maxLines = 2)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(isDefault.value, { isDefault.value = it })
            Text("设为默认地址", color = AppColors.textPrimary, fontSize = 13.sp)
        }
        Row {
            TextButton(onDismiss) { Text("取消") }
            Spacer(Modifier.weight(1f))
            // Taps are ignored while saving is true. Each state is cast to S0.c0_2, so the caller
            // must pass states of that type, or the cast throws ClassCastException.
            OptionRow(if (saving.value) "保存中…" else "保存", onClick = {
                if (saving.value) return@OptionRow
                AddressSubmitAction(context, scope, name as S0.c0_2<*>, phone as S0.c0_2<*>, detail as S0.c0_2<*>, existing, onSaved,
                    saving as S0.c0_2<*>, province as S0.c0_2<*>, city as S0.c0_2<*>, district as S0.c0_2<*>, isDefault as S0.c0_2<*>).invoke()
            }, Modifier.height(36.dp))
        }
    }
}

/**
 * This is a getter, so each read goes back to Icons rather than to a stored field.
 */
val EmptyAddressIcon: ImageVector get() = Icons.Outlined.LocationOn

/** Its click is ShopActionHandler kind 2 (DeleteAddressAction, which reloads the list after a success). */
@Composable
fun DeleteAddressConfirmButton(
    addresses: MutableState<List<ShopAddress>>,
    scope: CoroutineScope,
    context: Context,
    deleteTarget: MutableState<ShopAddress?>,
    loading: MutableState<Boolean>,
    err: MutableState<String?>,
) {
    // The handler is remembered per scope and context, so recompositions reuse it. It holds the
    // state objects themselves, so it always sees the current deleteTarget.
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(scope, context) {
        ShopActionHandler(scope, deleteTarget as MutableState<Any?>, context, loading, addresses as MutableState<Any?>, err as MutableState<Any?>) as () -> Unit
    }
    TextButton(onClick) { Text("删除", color = AppColors.Danger) }
}

@Composable
fun DeleteAddressDismissButton(deleteTarget: MutableState<ShopAddress?>) {
    // Dismiss only sets the target back to null and resets nothing else.
    TextButton({ deleteTarget.value = null }) { Text("取消") }
}

@Composable
fun DeleteAddressMessage(deleteTarget: MutableState<ShopAddress?>) {
    // While the target is null, the name falls back to empty text rather than "null".
    Text("确定删除 ${deleteTarget.value?.name ?: ""} 的收货地址吗？")
}
