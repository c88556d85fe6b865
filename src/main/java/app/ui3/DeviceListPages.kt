/*
 * Shows the account's login devices under a back button and a title. The list is loaded once when
 * the page enters composition, and the page offers removal of each other device plus a sign-out of
 * all other devices. The list, the load error and two message strings are remembered states. The
 * load writes either the devices or the load error. Each button launches a task on the page's
 * coroutine scope and hands it the same devices state and one of the message states, so whatever
 * the task writes reaches the screen through recomposition.
 */
package app.ui3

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.SessionManager
import com.belleno.app.data.model.LoginDevice
import kotlinx.coroutines.launch

/*
 * Route loginDevices (AppNavGraph): the account's logged-in devices, signing out one other device
 * (LoginDeviceRemover) or all but this one (FilterCurrentDevicesTask). No file holds the page; this is
 * its plainest form.
 */
@Composable
fun LoginDevicesPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val devices = remember { mutableStateOf<List<LoginDevice>>(emptyList()) }
    val message = remember { mutableStateOf("") }
    val removeMessage = remember { mutableStateOf<String?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the load runs once when the page enters composition and not again on
    // recomposition; it is cancelled if the page leaves first.
    LaunchedEffect(Unit) {
        try {
            devices.value = SessionManager.getAuthApi().getLoginDevices().data ?: emptyList()
        } catch (e: Exception) {
            // On failure the list stays empty; the exception text is appended after a full-width
            // colon when present, e.g. a message "timeout" gives "加载登录设备失败：timeout", and a null
            // message leaves the prefix alone.
            loadError.value = "加载登录设备失败" + (e.message?.let { "：$it" } ?: "")
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("登录设备")
        }
        // Copied into a local so the null check below smart-casts.
        val loadErrorText = loadError.value
        // The error wins over the empty-list note, so a failed load never claims there are no
        // devices.
        if (loadErrorText != null) Text(loadErrorText, Modifier.padding(horizontal = 16.dp))
        else if (devices.value.isEmpty()) Text("没有其他登录设备", Modifier.padding(horizontal = 16.dp))
        LazyColumn {
            items(devices.value) { device ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Label falls back from device name to type to id; the current device is
                    // tagged and a null last-active time prints nothing.
                    Text("${device.deviceName ?: device.deviceType ?: device.id}${if (device.isCurrent) "（本机）" else ""} ${device.lastActiveAt ?: ""}", Modifier.padding(horizontal = 16.dp))
                    // The current device gets no remove button.
                    if (!device.isCurrent) {
                        TextButton(onClick = { scope.launch { LoginDeviceRemover(device, context, devices, removeMessage).remove() } }) { Text("移除") }
                    }
                }
            }
        }
        // Runs on the composition-bound scope, so leaving the page cancels a sign-out still in
        // flight.
        TextButton(onClick = { scope.launch { FilterCurrentDevicesTask(devices, message, context).run() } }) { Text("下线其他设备") }
        if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(horizontal = 16.dp))
        removeMessage.value?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
    }
}
