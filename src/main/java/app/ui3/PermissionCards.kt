/*
 * Draws the call-permission prompt cards and the moment tab row. PermissionCards chooses a card by
 * kind, and each card has a title, an explanation and a row with a filled button and an outlined
 * button. The filled button receives only cameraFailedState, while the outlined one receives both
 * failure states and the launcher. PermissionTabs passes the current moment state to MomentTabs,
 * together with a content lambda built from the launcher, the tab state and the moment state.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.PermissionCards(
    onRequestPermissions: PermissionLauncher,
    cameraFailedState: MutableState<Boolean>,
    audioFailedState:  MutableState<Boolean>,
    kind:  Int
) {
    // kind 0 asks for camera and microphone and 1 for microphone only; any other value matches no
    // branch, so nothing is drawn.
    when (kind) {
        // 摄像头 + 麦克风权限卡片
        0 -> Column(
            Modifier.padding(24.dp),
            verticalArrangement   = Arrangement.spacedBy(12.dp),
            horizontalAlignment   = Alignment.CenterHorizontally
        ) {
            Text("需要相机和麦克风", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(
                "进行视频通话需要：\n\n" +
                "• 相机：采集您的视频画面\n" +
                "• 麦克风：采集您的声音\n\n" +
                "这两项权限仅在通话期间使用，通话结束后自动停止。",
                color      = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = 20.sp,
                style      = MaterialTheme.typography.bodyMedium
            )
            // Inside the padded column, the row fills the card width so the two weighted buttons
            // below can split it.
            Row(
                modifier              = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment     = Alignment.CenterVertically
            ) {
                // weight(1f) on both buttons gives each half of the width left after the 12.dp
                // gap; for example, a 300dp row leaves 144dp per button.
                Button(
                    onClick  = ClickAction(26, cameraFailedState),
                    content  = ComposeLambdaHolder2.lambdaPrimary,
                    modifier = Modifier.weight(1f)
                )
                // The leading number passed to PermissionRequestAction2 is 1 in this card and 2 in
                // the microphone card; the remaining arguments are the same.
                OutlinedButton(
                    onClick  = PermissionRequestAction2(1, cameraFailedState, audioFailedState, onRequestPermissions),
                    content  = ComposeLambdaHolder2.lambdaSecondary,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // 麦克风权限卡片
        1 -> Column(
            Modifier.padding(24.dp),
            verticalArrangement   = Arrangement.spacedBy(12.dp),
            horizontalAlignment   = Alignment.CenterHorizontally
        ) {
            Text("需要麦克风权限", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(
                "进行语音通话需要使用麦克风采集您的声音。\n\n" +
                "此权限仅在通话期间使用，通话结束后自动停止录音。",
                color      = MaterialTheme.colorScheme.onSurfaceVariant,
                lineHeight = 20.sp,
                style      = MaterialTheme.typography.bodyMedium
            )
            Row(
                modifier              = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment     = Alignment.CenterVertically
            ) {
                // This card takes its button content from TextStyleComposables rather than
                // ComposeLambdaHolder2, and its filled button uses ResetStateAction2 rather than
                // ClickAction.
                Button(
                    onClick  = ResetStateAction2(6, cameraFailedState),
                    content  = TextStyleComposables.bodyStyle,
                    modifier = Modifier.weight(1f)
                )
                OutlinedButton(
                    onClick  = PermissionRequestAction2(2, cameraFailedState, audioFailedState, onRequestPermissions),
                    content  = TextStyleComposables.captionStyle,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

// ========================================
// Tab 行
// ========================================

@Composable
fun PermissionTabs(
    initialData: MutableState<MomentUiState>,
    onTabChanged: PermissionLauncher,
    activeTabState: MutableState<Int>
) {
    // Reading initialData.value here makes this composable recompose when the moment state
    // changes; the state object itself also goes into HomeContentLambda.
    MomentTabs(initialData.value, HomeContentLambda(onTabChanged, activeTabState, initialData))
}
