package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.appSurface
import com.belleno.app.R
import com.belleno.app.data.model.User

// The profile editor's cards and its edit dialog's frame (app.ui3.ProfileScreenKt.ProfileScreen). A row
// that is edited in place hands its field key and current value to onEditField; the field keys
// are those the dialog titles name (nickname, gender, region) and that PUT /api/users/profile
// takes.

@Composable
fun ProfileInfoCardContent(
    user: User?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onEditField: (String, String) -> Unit
) {
    Column {
        InfoRow(Icons.Filled.Person, "昵称", user?.nickname.orEmpty()) { onEditField("nickname", user?.nickname.orEmpty()) }
        InfoRow(Icons.Filled.Face, "性别", genderLabel(user?.gender)) { onEditField("gender", user?.gender.orEmpty()) }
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
    text: MutableState<String>,
    onDismiss: () -> Unit,
    saving: Boolean,
    initialValue: String,
    onConfirm: (String) -> Unit
) {
    // The dialog's body is ChoiceCardContent: the gender choice or a text field.
    Column(Modifier.fillMaxWidth().background(appSurface(), RoundedCornerShape(20.dp))) {
        ChoiceCardContent(title, isGender, text, onDismiss, saving, initialValue, onConfirm)
    }
}

/** The label of the stored gender value ("male", "female", "other", as ChoiceCardContent saves it). */
@Composable
private fun genderLabel(gender: String?): String = when (gender) {
    "male" -> stringResource(R.string.gender_male)
    "female" -> stringResource(R.string.gender_female)
    "other" -> stringResource(R.string.gender_other)
    else -> gender.orEmpty()
}

@Composable
fun CancelButtonLabel() {
    Text(stringResource(R.string.cancel))
}

@Composable
fun SaveButtonLabel(saving: Boolean) {
    Text(if (saving) "保存中…" else "保存")
}
