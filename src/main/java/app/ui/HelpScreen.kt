package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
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
 * Help and feedback (route helpFeedback, RouteComposable case 7, "帮助中心"): back, and the two entries whose
 * callbacks (ServiceClickAction 2-4) open the customer-service page and the customer-service chat.
 */
@Composable
fun HelpScreen(onBack: () -> Unit, onNavigateToOrderList: () -> Unit, onNavigateToProductPublish: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color(0xFFF5F6F8)).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().background(Color.White).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(BackIcon, "返回") }
            Text("帮助与反馈", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.padding(top = 12.dp))
        Column(Modifier.fillMaxWidth().background(Color.White)) {
            LegalEntry("客服中心", onNavigateToOrderList)
            HorizontalDivider(Modifier.padding(start = 16.dp), color = Color(0xFFEEEEEE))
            LegalEntry("联系在线客服", onNavigateToProductPublish)
        }
    }
}
