package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.LoginChallengeScannedInfo
import kotlinx.coroutines.launch

/** The token of a new device's login code ("youzi-login:TOKEN", the code that YouziLinkParser sets apart from ids), or null. */
fun loginApprovalToken(scanned: String): String? =
    scanned.trim().takeIf { it.lowercase().startsWith("youzi-login:") }?.substring("youzi-login:".length)?.ifBlank { null }

/*
 * The scanResult page for a new device's login code, scanned on a device that is signed in to the
 * account: the device is looked up (loadLoginChallenge, which marks the code scanned), and the login
 * allowed (DeviceConfirmTask, over StringQueryFetcher) or refused (loginRejectHandler). No file holds this page (the first
 * commit's ScanResultScreen, app/ui/DeepLinkScreenKt.kt, is out); this is its plainest form.
 */
@Composable
fun LoginApprovalPage(token: String, onBack: () -> Unit) {
    val loading = remember { mutableStateOf(false) }
    val device = remember { mutableStateOf<LoginChallengeScannedInfo?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val done = remember { mutableStateOf("") }
    val failed = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // ui3a15: DeviceConfirmTask's states (confirming, its success and error texts)
    val confirming = remember { mutableStateOf<Boolean?>(false) }
    val confirmed = remember { mutableStateOf<String?>(null) }
    val confirmError = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(token) { loadLoginChallenge(loading, token, device, error) }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("新设备登录确认")
        }
        device.value?.let { Text(listOfNotNull(it.deviceName, it.platform, it.ipCity ?: it.ipAddress).joinToString(" · ")) }
        (error.value ?: confirmError.value ?: failed.value.ifEmpty { null })?.let { Text(it) }
        val doneText = confirmed.value ?: done.value
        if (doneText.isNotEmpty()) {
            Text(doneText)
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(enabled = !loading.value && confirming.value != true, onClick = {
                    scope.launch { DeviceConfirmTask(confirming, confirmed, confirmError, token).invoke(this) }
                }) { Text("允许登录") }
                TextButton(enabled = !loading.value, onClick = { scope.loginRejectHandler(token, done, failed) }) { Text("拒绝") }
            }
        }
    }
}
