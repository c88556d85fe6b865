/*
 * Builds the address screens: a full-screen list of addresses, a tappable card for each one, a
 * dialog form for adding or editing, and small label and input widgets. AddressListScreen keeps
 * the list, the loading flag, the error text and the targets of the form and delete dialogs as
 * remembered state. It hands those same state holders to loadAddresses and to the action classes,
 * which write results back into them so the screen recomposes. Loading starts on first composition
 * and runs again on retry or after a save, and a null edit target means the form adds a new
 * address.
 */
@file:JvmName("AddressComposables")
package app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.theme.AppColors
import app.address.IconTitleItem
import app.address.OptionRow as PrimaryButton
import app.address.LoadingIndicator
import app.address.NetworkErrorView
import app.address.TopAppBar
import app.address.SetDefaultAddressAction
import app.address.primaryColor as PrimaryColor
import com.belleno.app.data.model.ShopAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ---- Address card ----

@Composable
fun AddressCard(
    address: ShopAddress,
    onSelect: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onSetDefault: () -> Unit
) {
    // The whole card is the tap target for selection, while the content row gets the separate
    // edit, delete and set-default callbacks.
    Card(modifier = Modifier.fillMaxWidth(), onClick = onSelect, cornerRadius = 12, padding = 14) {
        AddressCardContent(address, onEdit, onDelete, onSetDefault)
    }
}

// ---- Address form (dialog) ----

@Composable
fun AddressForm(existing: ShopAddress?, onDismiss: () -> Unit, onSaved: () -> Unit) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember has no key, so each field is seeded from existing only when the dialog enters
    // composition; the list screen removes the form on close, so reopening it for another address
    // seeds it again.
    val name = remember { mutableStateOf(existing?.name ?: "") }
    // Every "****" run is removed from the stored phone before it is shown for editing; with no
    // existing address the field starts empty.
    val phone = remember { mutableStateOf(existing?.phone?.replace("****", "") ?: "") }
    val province = remember { mutableStateOf(existing?.province ?: "") }
    val city = remember { mutableStateOf(existing?.city ?: "") }
    val district = remember { mutableStateOf(existing?.district ?: "") }
    val detail = remember { mutableStateOf(existing?.detail ?: "") }
    // A new address starts as not default unless the user turns the switch on.
    val isDefault = remember { mutableStateOf(existing?.isDefault ?: false) }
    // Starts false on each opening and is passed down with the fields rather than kept inside the
    // form content.
    val saving = remember { mutableStateOf(false) }

    // usePlatformDefaultWidth = false lets the content set its own width instead of the platform
    // dialog width, and back press or an outside tap calls onDismiss without saving.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // All field states are passed as MutableState holders so the content can read and write
        // them directly; onSaved is kept separate from onDismiss so the caller can tell a save
        // from a cancel.
        AddressFormContent(existing, name, phone, province, city, district, detail, isDefault, onDismiss, context, scope, onSaved, saving)
    }
}

@Composable
fun IconLabel(icon: ImageVector, label: String, onClick: () -> Unit, color: Color = AppColors.borderColor) {
    // clip comes before clickable so the press ripple stays inside the pill shape;
    // RoundedCornerShape(50) is a 50 percent corner radius, which makes a fully rounded end.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50)).clickable { onClick() }
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null because the text label next to the icon carries the meaning.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
        Spacer(modifier = Modifier.width(3.dp))
        Text(label, fontSize = 12.sp, color = color)
    }
}

@Composable
@JvmName("InputField")
fun InputField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLines: Int = 1
) {
    Column {
        Text(label, color = AppColors.borderColor, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // singleLine is on only when maxLines is 1, and minLines equals maxLines, so a field with
        // maxLines 3 is always drawn three lines tall even when empty; the IME action is always
        // Next.
        OutlinedTextField(
            value = value, onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(color = AppColors.textPrimary, fontSize = 14.sp),
            placeholder = { Text(placeholder) },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Next),
            singleLine = maxLines == 1,
            maxLines = maxLines,
            minLines = maxLines,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = PrimaryColor,
                unfocusedBorderColor = AppColors.outlineColor
            )
        )
    }
}

// ---- Full-screen address list ----

@Composable
fun AddressListScreen(onBack: () -> Unit, onSelect: ((ShopAddress) -> Unit)? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These holders are passed by reference into loadAddresses and the actions, which update them
    // from their coroutines.
    val addresses = remember { mutableStateOf<List<ShopAddress>>(emptyList<ShopAddress>()) }
    val loading = remember { mutableStateOf(true) }
    val err = remember { mutableStateOf<String?>(null) }
    val showForm = remember { mutableStateOf(false) }
    // editTarget null means the form adds a new address; a non-null value means it edits that
    // address.
    val editTarget = remember { mutableStateOf<ShopAddress?>(null) }
    // The delete dialog is shown exactly while this holds an address.
    val deleteTarget = remember { mutableStateOf<ShopAddress?>(null) }

    // Load on first composition
    LaunchedEffect(Unit) {
        // The Unit key runs this once per entry into composition; the load itself is launched in
        // the remembered scope, not in this effect's coroutine.
        loadAddresses(loading, err, addresses, scope)
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        TopAppBar(title = "收货地址", onBack = onBack)

        // weight(1f) gives the box all the height left under the top bar, so the add button can be
        // aligned to its bottom edge.
        Box(modifier = Modifier.weight(1f)) {
            // The branches are checked in order: a loading flag hides any error or list, and the
            // error view wins over the empty state, which is why err.value!! below cannot be null.
            when {
                loading.value -> LoadingIndicator()
                err.value != null -> NetworkErrorView(err.value!!) {
                    // Retry: reload addresses
                    loadAddresses(loading, err, addresses, scope)
                }
                // The empty state offers its own add action that clears editTarget first, just
                // like the bottom button.
                addresses.value.isEmpty() -> IconTitleItem(
                    icon = EmptyAddressIcon,
                    title = "还没有收货地址",
                    subTitle = "点击下方按钮添加你的第一个地址",
                    actionText = "新增地址",
                    onAction = { editTarget.value = null; showForm.value = true }
                )
                else -> {
                    LazyColumn(
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Tapping a card does nothing when onSelect is null; edit sets editTarget
                        // before showForm so the form opens seeded from that address.
                        items(addresses.value) { addr ->
                            AddressCard(
                                address = addr,
                                onSelect = { onSelect?.invoke(addr) },
                                onEdit = { editTarget.value = addr; showForm.value = true },
                                onDelete = { deleteTarget.value = addr },
                                onSetDefault = {
                                    // SetDefaultAddressAction: the reload runs only after the
                                    // server accepted it; a thrown exception shows a toast.
                                    scope.launch { SetDefaultAddressAction(addr, loading, addresses, err, context, scope)() }
                                }
                            )
                        }
                    }
                }
            }

            // Add button
            if (!loading.value && err.value == null) {
                // Hidden while loading or on error, but still shown over the empty state and over
                // the list.
                PrimaryButton(
                    "+ 新增收货地址",
                    onClick = { editTarget.value = null; showForm.value = true },
                    modifier = Modifier.align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .height(48.dp)
                )
            }
        }
    }

    if (showForm.value) {
        // Dismissing only hides the form, while a save also reloads the list so the new or changed
        // address appears.
        AddressForm(editTarget.value, { showForm.value = false }) {
            showForm.value = false
            loadAddresses(loading, err, addresses, scope)
        }
    }

    if (deleteTarget.value != null) {
        // Tapping outside clears deleteTarget, which removes the dialog on the next recomposition.
        AlertDialog(
            onDismissRequest = { deleteTarget.value = null },
            confirmButton = { DeleteAddressConfirmButton(addresses, scope, context, deleteTarget, loading, err) },
            dismissButton = { DeleteAddressDismissButton(deleteTarget) },
            title = { Text("删除地址") },
            text = { DeleteAddressMessage(deleteTarget) }
        )
    }
}

// Reloads the address list in the background
@JvmName("launchInCoroutine")
fun loadAddresses(
    loading: MutableState<Boolean>,
    err: MutableState<String?>,
    addresses: MutableState<List<ShopAddress>>,
    scope: CoroutineScope
) {
    // Each call starts its own coroutine in the caller's scope, so the work is cancelled when that
    // composable leaves composition.
    // The load is LoadAddressesAction (this coroutine's body in class form).
    scope.launch { app.address.LoadAddressesAction(loading, err, addresses)() }
}
