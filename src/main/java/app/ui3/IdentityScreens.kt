package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.SessionManager
import com.belleno.app.data.model.BellenoIdStatus
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The Belleno ID ("柚子号") screens, written from their callers with only the members in use: the
 * bellenoId route's body (DispatchLambda 1's ChangeIdScreen, opened by the profile editor's ID row)
 * and the error-body reader of the ID's loader, check, password check and update. The
 * step cards (BellenoIdCard) name step composables that no file holds; this is the plainest form of
 * the same steps: the status, the login password for a ticket, then the new ID checked as it is typed.
 */
object IdentityScreens {
    /** The server's message and code from an error response's JSON body; nulls where it has none. */
    @JvmStatic
    fun parseErrorBody(e: HttpException): Pair<String?, String?> = try {
        val body = JSONObject(e.response()?.errorBody()?.string().orEmpty())
        body.optString("message").ifBlank { null } to body.optString("code").ifBlank { null }
    } catch (_: Exception) {
        null to null
    }

    @Composable
    @JvmStatic
    fun ChangeIdScreen(onBack: () -> Unit) {
        val status = remember { mutableStateOf<BellenoIdStatus?>(BellenoIdSettingsScreen.status) }
        val loadError = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val ticket = remember { mutableStateOf<String?>(null) }
        val step = remember { mutableIntStateOf(0) }
        val dialog = remember { mutableIntStateOf(0) }
        val error = remember { mutableStateOf<String?>(null) }
        val passwordHint = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(false) }
        val newId = remember { mutableStateOf("") }
        val idValue = remember { mutableStateOf<String?>(null) }
        val available = remember { mutableStateOf<Boolean?>(null) }
        val availability = remember { mutableStateOf<String?>(null) }
        val checking = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) { BellenoIdLoader(status, loadError)() }
        LaunchedEffect(newId.value) { idAvailabilityCheck(newId.value.isNotBlank(), available, availability, checking, newId) }
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("返回") }
                Text("柚子号")
            }
            val pad = Modifier.padding(horizontal = 16.dp)
            val current = idValue.value ?: status.value?.bellenoId ?: SessionManager.getCurrentUser()?.bellenoId.orEmpty()
            Text("当前柚子号：$current", pad)
            status.value?.let { s ->
                s.conditions.forEach { Text((if (it.satisfied) "✓ " else "✗ ") + it.label, pad) }
                if (!s.canChange) Text("下次可修改：${s.nextChangeAt.orEmpty()}", pad)
            }
            if (loadError.value.isNotEmpty()) Text(loadError.value, pad)
            if (step.intValue != 4 || ticket.value == null || dialog.intValue == 3) {
                passwordHint.value?.let { Text(it, pad) }
                OutlinedTextField(password.value, { password.value = it }, pad.fillMaxWidth(), label = { Text("登录密码") }, singleLine = true)
                ActionButton("验证密码", password.value.isNotEmpty(), loading.value) {
                    loading.value = true
                    error.value = null
                    dialog.intValue = 0
                    scope.launch { loginWithPassword(password, ticket, step, error, loading) }
                }
            } else {
                OutlinedTextField(newId.value, { newId.value = it }, pad.fillMaxWidth(), label = { Text("新柚子号") }, singleLine = true)
                availability.value?.let { Text(it, pad) }
                ActionButton("确认修改", newId.value.isNotBlank() && available.value != false, loading.value) {
                    loading.value = true
                    error.value = null
                    scope.launch { updateBellenoId(newId, ticket, status, idValue, error, passwordHint, dialog as StateObject, loading) }
                }
            }
            error.value?.let { Text(it, pad) }
        }
    }

    /** The page's step button (ParamsComposable 0 is its restart): inert while loading. */
    @Composable
    @JvmStatic
    fun ActionButton(label: String, enabled: Boolean, loading: Boolean = false, onClick: () -> Unit) {
        Button(enabled = enabled && !loading, modifier = Modifier.padding(horizontal = 16.dp), onClick = onClick) { Text(label) }
    }
}
