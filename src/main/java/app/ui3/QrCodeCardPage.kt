/*
 * Shows the signed-in user's QR business card and saves it as a poster. The page starts from
 * UserManager.currentUser(), refreshes it once on entry, and derives the displayed ID from it. A
 * QR bitmap drawn by CallAlertManager.generateQrWithLogo is rebuilt only when that ID changes. The
 * save button hands the bitmap and user to saveQrPoster on the IO dispatcher, together with the
 * saving and message states, and the message is shown at the bottom.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.asr.CallAlertManager
import app.data.UserManager
import app.theme.appBackground
import com.belleno.app.data.model.getDisplayBellenoId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The QR business card (route qrCode), in its plainest form: no file holds the card screen that
 * saveQrPoster serves. The code carries the user's card link, qrlink.example/u/{id}, the form that
 * the scanner reads (app.asr.YouziLinkParser), drawn with the app's logo (CallAlertManager); the
 * save renders the poster into the gallery (saveQrPoster) and shows its message.
 */
@Composable
fun QrCodeCardPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var user by remember { mutableStateOf(UserManager.currentUser()) }
    // A null refresh keeps the user already shown, because of the elvis fallback.
    LaunchedEffect(Unit) { user = UserManager.refreshUser() ?: user }
    val saving = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // Falls back to the username when the display ID is null. With no user at all the ID is null,
    // so there is no QR and the save button stays disabled.
    val id = user?.let { it.getDisplayBellenoId() ?: it.username }
    // Keyed on id, the bitmap survives recompositions and is regenerated only for a new ID rather
    // than on every frame of state change.
    val qr = remember(id) { id?.let { CallAlertManager.generateQrWithLogo(context, "https://qrlink.example/u/$it").asImageBitmap() } }
    Column(
        Modifier.fillMaxSize().background(appBackground()).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("‹ 返回", Modifier.fillMaxWidth().clickable(onClick = onBack))
        Text("我的二维码", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(user?.nickname.orEmpty(), fontSize = 17.sp)
        Text("柚子号 · " + id.orEmpty(), fontSize = 12.sp)
        if (qr != null) Image(qr, contentDescription = "二维码", modifier = Modifier.size(240.dp))
        Text("扫一扫上面的二维码，加我为好友", fontSize = 12.sp)
        // Copying the delegated var into a val lets the click lambda null-check and pass one fixed
        // user, since a delegated property can't be smart-cast.
        val u = user
        Button(
            onClick = {
                if (qr != null && u != null) {
                    // saving is set before the launch so the button disables at once; this page
                    // never resets it, and saveQrPoster receives it.
                    saving.value = true
                    scope.launch(Dispatchers.IO) { saveQrPoster(context, qr, u, saving, message) }
                }
            },
            enabled = qr != null && !saving.value,
        ) { Text(if (saving.value) "保存中…" else "保存到相册") }
        message.value?.let { Text(it) }
    }
}
