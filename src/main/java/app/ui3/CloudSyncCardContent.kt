/*
 * Draws a cloud-sync summary card. It is a full-width gradient panel with an icon badge, a title
 * and a last-sync line, followed by two equal tiles that show the backup count and the storage
 * usage. The three constructor values are read on each composition and never changed here, so
 * updating the card means building it with new values and recomposing.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * lastSyncTime selects between two status lines, and null means no sync has happened yet.
 * storageUsage is shown exactly as given, so the caller must supply it already formatted with its
 * units.
 */
class CloudSyncCardContent(
    private val lastSyncTime: String?,
    private val backupCount: Int,
    private val storageUsage: String
) {
    
    /**
     * Declared as a ColumnScope extension, so callers can only place it inside a Column's content.
     * The body itself relies on the Row scope's weight, not on any ColumnScope member.
     */
    @Composable
    fun ColumnScope.Content() {
        // Padding comes after background, so the gradient also fills the 24dp inset.
        // linearGradient with no start or end runs diagonally across the box and spreads the three
        // colors evenly.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(Color(0xFF3B82F6), Color(0xFF06B6D4), Color(0xFF10B981))
                    )
                )
                .padding(24.dp)
        ) {
            Column {
                Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    // clip rounds the corners first, so the translucent background, even though it
                    // is drawn with RectangleShape, still ends up with 16dp rounded corners.
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color.White.copy(alpha = 0.2f), RectangleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The null contentDescription marks the icon as decorative, so
                        // accessibility services skip it and only the title text beside it is
                        // announced.
                        Icon(
                            imageVector = Icons.Default.Cloud,
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Column {
                        Text(
                            text = "云端数据同步",
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color.White
                        )
                        // A non-null lastSyncTime is inserted into the prefixed label verbatim.
                        // Null falls back to the not-yet-synced text.
                        Text(
                            text = if (lastSyncTime != null) "上次同步: $lastSyncTime" else "尚未同步",
                            fontSize = 13.sp,
                            color = Color.White.copy(alpha = 0.8f)
                        )
                    }
                }
                
                Spacer(modifier = Modifier.height(16.dp))
                
                // Both tiles take weight 1f, so they split the Row's width left after the 12dp gap
                // equally. For example, a 300dp row gives two tiles of (300 - 12) / 2 = 144dp.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White.copy(alpha = 0.1f), RectangleShape)
                            .padding(12.dp)
                    ) {
                        Column {
                            Text("备份数量", fontSize = 12.sp, color = Color.White.copy(alpha = 0.7f))
                            // The Int goes through a string template, so a count of zero shows as
                            // "0" rather than leaving the tile empty.
                            Text("$backupCount", fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color.White)
                        }
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White.copy(alpha = 0.1f), RectangleShape)
                            .padding(12.dp)
                    ) {
                        Column {
                            Text("占用空间", fontSize = 12.sp, color = Color.White.copy(alpha = 0.7f))
                            Text(storageUsage, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color.White)
                        }
                    }
                }
            }
        }
    }
}
