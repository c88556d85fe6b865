package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appSurface
import app.theme.textPrimary
import com.belleno.app.data.model.User

// The profile editor's cards and its edit dialog (app.ui3.ProfileScreenKt.ProfileScreen). A row
// that is edited in place hands its field key and current value to onEditField; the field keys
// are those the dialog titles name (nickname, gender, region) and that PUT /api/users/profile
// takes.

/** The gender values that the edit dialog offers and the profile stores. */
private val genders = listOf("男", "女")

@Composable
fun ProfileInfoCardContent(
    user: User?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onEditField: (String, String) -> Unit
) {
    Column {
        InfoRow(Icons.Filled.Person, "昵称", user?.nickname.orEmpty()) { onEditField("nickname", user?.nickname.orEmpty()) }
        InfoRow(Icons.Filled.Face, "性别", user?.gender.orEmpty()) { onEditField("gender", user?.gender.orEmpty()) }
        InfoRow(Icons.Filled.Place, "地区", user?.region.orEmpty()) { onEditField("region", user?.region.orEmpty()) }
        // The signature and the ID have pages of their own (routes signature and bellenoId).
        InfoRow(Icons.Filled.Edit, "个性签名", user?.signature.orEmpty(), onSecondaryClick)
        InfoRow(Icons.Filled.Badge, "柚子号", user?.bellenoId.orEmpty(), onPrimaryClick)
        DetailRow(Icons.Filled.Phone, "手机号", user?.phone.orEmpty(), null)
    }
}

@Composable
fun ProfileActionCardContent(onClick: () -> Unit) {
    InfoRow(Icons.Filled.QrCode, "我的二维码", "", onClick)
}

@Composable
fun EditFieldDialogContent(
    title: String,
    isGender: Boolean,
    text: String,
    onTextChange: (String) -> Unit,
    onDismiss: () -> Unit,
    saving: Boolean,
    initialValue: String,
    onConfirm: (String) -> Unit
) {
    Column(
        Modifier.fillMaxWidth().background(appSurface(), RoundedCornerShape(20.dp)).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(title, color = textPrimary(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        if (isGender) {
            genders.forEach { gender ->
                Row(Modifier.fillMaxWidth().clickable { onTextChange(gender) }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = text == gender, onClick = { onTextChange(gender) })
                    Text(gender, color = textPrimary())
                }
            }
        } else {
            OutlinedTextField(value = text, onValueChange = onTextChange, singleLine = true, modifier = Modifier.fillMaxWidth())
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onDismiss, enabled = !saving) { Text("取消") }
            // An unchanged or blank value has nothing to save.
            TextButton(onClick = { onConfirm(text.trim()) }, enabled = !saving && text.isNotBlank() && text != initialValue) {
                if (saving) CircularProgressIndicator(Modifier.padding(2.dp)) else Text("保存")
            }
        }
    }
}
