package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The legal hub (route legalHub, RouteComposable case 0): back, and the entries of the privacy policy
 * and the user agreement, whose callbacks (SettingsClickAction 20-22) open privacyPolicy and userAgreement,
 * and of the open-source licences (SettingsClickAction's other indexes open openSourceLicenses).
 */
@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit, onNavigate: () -> Unit, onHtmlPrivacy: () -> Unit, onLicences: () -> Unit = {}) =
    EntryPage("法律与协议", onBack, "隐私政策" to onNavigate, "用户服务协议" to onHtmlPrivacy, "开源许可" to onLicences)

/** A page of a back button, its title and its entries (the legal hub, help and feedback). */
@Composable
internal fun EntryPage(title: String, onBack: () -> Unit, vararg entries: Pair<String, () -> Unit>) {
    Column(Modifier.fillMaxSize().background(Color(0xFFF5F6F8)).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().background(Color.White).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(BackIcon, "返回") }
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.padding(top = 12.dp))
        Column(Modifier.fillMaxWidth().background(Color.White)) {
            entries.forEachIndexed { i, (label, onClick) ->
                if (i > 0) HorizontalDivider(Modifier.padding(start = 16.dp), color = Color(0xFFEEEEEE))
                LegalEntry(label, onClick)
            }
        }
    }
}

@Composable
private fun LegalEntry(title: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), fontSize = 15.sp, color = Color(0xFF111827))
        Text("›", fontSize = 18.sp, color = Color(0xFF9CA3AF))
    }
}
