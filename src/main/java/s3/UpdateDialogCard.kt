/*
 * Draws the update dialog's card as a compiled composable lambda: invoke runs the stored content,
 * which calls Card, with the caller's composer and flags. The card stacks the title, an optional
 * version label and the release notes in a white rounded column, then a right-aligned row of
 * actions. The captured info decides whether the dismiss action is shown; onUpdate and onDismiss
 * run only when their text is clicked.
 */
package s3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.AppVersionInfo

/**
 * The update dialog's card (UpdateDialogKt.UpdateDialog's content): title, version and release
 * notes, then "update now" and, for an optional update only, "later".
 */
class UpdateDialogCard(
    private val info: AppVersionInfo,
    private val onUpdate: () -> Any?,
    private val title: String,
    private val versionLabel: String,
    private val releaseNotes: String,
    private val onDismiss: () -> Any?,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Card() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Card() {
        // clip comes before background so the white fill is cut to the 16 dp corners, and padding
        // comes last so the 20 dp inset lies inside the white area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .padding(20.dp)
        ) {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1A1A1A))
            if (versionLabel.isNotEmpty()) {
                Text(versionLabel, fontSize = 13.sp, color = Color(0xFF888888))
            }
            Spacer(Modifier.height(12.dp))
            Text(releaseNotes, fontSize = 14.sp, color = Color(0xFF333333))
            Spacer(Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // A forced update gets no "later" action, so the row shows only the update action.
                if (!info.force) {
                    Text("以后再说", fontSize = 16.sp, color = Color(0xFF888888),
                        modifier = Modifier.clickable { onDismiss() }.padding(horizontal = 12.dp, vertical = 8.dp))
                }
                Text("立即更新", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF161C71),
                    modifier = Modifier.clickable { onUpdate() }.padding(horizontal = 12.dp, vertical = 8.dp))
            }
        }
    }
}
