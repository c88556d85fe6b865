/*
 * Draws the authorisation card entirely from states the caller owns and passes in, so it keeps no
 * state of its own and recomposes when any of them changes. While loading is true only a spinner
 * shows. Afterwards the app name, the two requested items, any error and the two buttons appear.
 * The authorise button flips authorizing and clears the error before it launches
 * OAuthAuthorizeRoutine in the caller's scope. Nothing in this function sets authorizing back to
 * false, so that is left to the routine it is handed to.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ThirdPartyDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The OAuth authorisation card of app/ui/ThirdPartyDialog.kt: the app that asks (name, loaded by
 * LoadOAuthAppCoroutine), what it gets (the account's nickname and avatar), and the refuse and
 * authorise buttons. Authorising runs OAuthAuthorizeRoutine once at a time, as StateActionCallback
 * kind 4 does: it hands the code to the redirect URI and leaves through onDismiss, or shows its error.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MusicShareCardContent(
    scope: CoroutineScope,
    clientId: String?,
    redirectUri: String?,
    oauthState: String?,
    context: Context,
    onDismiss: () -> Unit,
    loading: MutableState<Boolean>,
    appIcon: MutableState<String?>,
    appName: MutableState<String>,
    nickname: MutableState<String>,
    avatar: MutableState<String>,
    username: MutableState<String>,
    errorMessage: MutableState<String?>,
    authorizing: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (loading.value) {
            CircularProgressIndicator(Modifier.size(32.dp))
            // Leaves the Column's content early, so while loading nothing below the spinner is
            // composed.
            return@Column
        }
        Text(appName.value, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF111827))
        Spacer(Modifier.height(6.dp))
        Text("申请使用你的柚子账号登录", fontSize = 14.sp, color = Color(0xFF6B7280))
        Spacer(Modifier.height(16.dp))
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The nickname is appended to the label as it stands, so an empty nickname leaves just
            // the label text.
            ThirdPartyDialog.IconWithLabel(Icons.Filled.Person, "获取你的昵称：" + nickname.value)
            ThirdPartyDialog.IconWithLabel(Icons.Filled.AccountCircle, "获取你的头像")
        }
        // The error block and its spacer exist only while errorMessage is non-null, and a new
        // authorise tap clears it at once.
        errorMessage.value?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, fontSize = 13.sp, color = Color(0xFFDC2626))
        }
        Spacer(Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Refusing sends no request; it only calls onDismiss.
            OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) { Text("拒绝") }
            Button(
                onClick = {
                    // A tap while a request runs does nothing.
                    if (!authorizing.value) {
                        // Set before the coroutine starts, so a second tap in the same frame
                        // already sees true and is ignored.
                        authorizing.value = true
                        errorMessage.value = null
                        scope.launch {
                            // A missing clientId, redirectUri or state is passed as an empty
                            // string, and the nullable error state is handed over as a non-null
                            // String state.
                            OAuthAuthorizeRoutine(
                                clientId ?: "", redirectUri ?: "", oauthState ?: "", context,
                                onDismiss, errorMessage as MutableState<String>, authorizing
                            ).run()
                        }
                    }
                },
                modifier = Modifier.weight(1f),
            ) { Text(if (authorizing.value) "授权中..." else "同意授权") }
        }
    }
}
