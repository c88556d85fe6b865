package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.JoinGroupByInviteResult
import kotlinx.coroutines.launch

/*
 * Route scanResult/{payload} (block ui3a of AppNavGraph), where openScannedCode sends a scanned text
 * that is no user link: the text, taken as a desktop/web login's id (the legacy QR login): the scan
 * is reported (requestByAccountCoroutine), then confirmed (LoginConfirmer) or cancelled
 * (FetchUserTask); a group's invite link (…/g/ and its 32-hex token) is joined instead (FetchText).
 * The first commit's page (app/ui/DeepLinkScreenKt.kt's ScanResultScreen) stays out of the build; this is its plainest form.
 */
@Composable
fun ScanResultPage(payload: String, onBack: () -> Unit, onOAuth: Function3<String, String, String, Unit>? = null) {
    // ui3b: a new device's login code is allowed or refused on its own page
    loginApprovalToken(payload)?.let { return LoginApprovalPage(it, onBack) }
    val oauth = remember(payload) { oauthRequest(payload) }
    val confirmed = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val inviteToken = Regex("/g/([0-9a-fA-F]{32})").find(payload)?.groupValues?.get(1)
    LaunchedEffect(payload) {
        if (inviteToken == null && oauth == null) try {
            requestByAccountCoroutine(payload)
        } catch (_: Exception) {}
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("扫描结果")
        }
        Text(payload, Modifier.padding(horizontal = 16.dp))
        when {
            inviteToken != null -> Button(enabled = !loading.value, modifier = Modifier.padding(horizontal = 16.dp), onClick = {
                loading.value = true
                scope.launch {
                    message.value = try {
                        val joined = FetchText(inviteToken)() as ApiResponse<*>
                        if (joined.success) "已加入群聊 " + (joined.data as? JoinGroupByInviteResult)?.groupName.orEmpty() else joined.message ?: "加入失败"
                    } catch (e: Exception) { "加入失败" }
                    loading.value = false
                }
            }) { Text("加入群聊") }
            // core11: a third party's authorisation request opens its page (onOAuth)
            oauth != null && onOAuth != null -> Button(modifier = Modifier.padding(horizontal = 16.dp), onClick = {
                onOAuth(oauth.clientId, oauth.redirectUri, oauth.state)
            }) { Text("前往授权") }
            // end core11
            confirmed.value -> Text("已确认登录", Modifier.padding(horizontal = 16.dp))
            else -> Row(Modifier.padding(horizontal = 16.dp)) {
                Button(enabled = !loading.value, onClick = {
                    loading.value = true
                    scope.launch { LoginConfirmer(confirmed, message, loading, payload).confirm() }
                }) { Text("确认登录") }
                TextButton(onClick = {
                    scope.launch {
                        try { FetchUserTask(payload).invoke(this) } catch (_: Exception) {}
                        onBack()
                    }
                }) { Text("取消登录") }
            }
        }
        message.value?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
    }
}

// core11: ScanResultScreen's parsedOauth (app/ui/DeepLinkScreenKt.kt, out of the build), over the
// decoded text: partnerapp://oauth/authorize with client_id and redirect_uri; a missing state is "".
internal fun oauthRequest(scanned: String): OAuthQRData? = try {
    val uri = android.net.Uri.parse(android.net.Uri.decode(scanned))
    if (uri.scheme == "partnerapp" && uri.host == "oauth" && uri.path?.startsWith("/authorize") == true) {
        val clientId = uri.getQueryParameter("client_id")
        val redirect = uri.getQueryParameter("redirect_uri")
        if (clientId != null && redirect != null) OAuthQRData(clientId, redirect, uri.getQueryParameter("state") ?: "") else null
    } else null
} catch (e: Throwable) {
    null
}
// end core11
