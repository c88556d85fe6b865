package app.ui3

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/*
 * Route contactsImport (NavigateAction 15; block ui3a of AppNavGraph): the phone's contacts, read
 * once READ_CONTACTS is granted, matched to users (ContactMatchLoader over ContactsPhoneLoader).
 * The first commit's page (app/ui/ContactScreens.java) is out of the build; this is its plainest form.
 */
@Composable
fun ContactsImportPage(onBack: () -> Unit, onOpenUser: (Int) -> Unit) {
    val context = LocalContext.current
    val contacts = remember { mutableStateOf<List<PhoneContact>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val granted = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
    }
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted.value = it }
    LaunchedEffect(granted.value) {
        if (granted.value) ContactMatchLoader(context, contacts, loading) else request.launch(Manifest.permission.READ_CONTACTS)
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("通讯录好友")
        }
        if (!granted.value) Text("需要通讯录权限", Modifier.padding(horizontal = 16.dp))
        else if (!loading.value && contacts.value.isEmpty()) Text("通讯录为空", Modifier.padding(horizontal = 16.dp))
        LazyColumn {
            items(contacts.value) { contact ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("${contact.name} ${contact.phone}", Modifier.weight(1f))
                    val userId = contact.appUserId
                    when {
                        userId != null && !contact.isFriend -> TextButton(onClick = { onOpenUser(userId) }) { Text("查看") }
                        contact.isFriend -> Text("已是好友")
                        else -> Text("未注册")
                    }
                }
            }
        }
    }
}
