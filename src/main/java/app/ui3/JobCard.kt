/*
 * Lays out one job as a padded card. A header row puts a 56 dp logo, or a letter tile, beside the
 * title, company and subtitle. Below it, a wrapping row holds the highlight chips, and a second
 * wrapping row, filled by JobDetailContent, appears only when the job has tags. The logo URL goes
 * through SessionManager.resolveUrl before loading, and the caller supplies the avatar letter,
 * subtitle and highlight text.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.data.model.Job
import app.api.SessionManager
import app.ui.companyIcon

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.JobCard(
    job: Job,
    logoUrl: String?,
    avatarLetter: Char,
    subtitle: String,
    highlight: String,
) {
    Column(modifier = Modifier
        .padding(16.dp)
    ) {
        Row {
            // isNullOrBlank treats null, empty and whitespace-only URLs alike, so each of them
            // gets the letter tile instead of an image request.
            if (!logoUrl.isNullOrBlank()) {
                AsyncImage(
                    model = SessionManager.resolveUrl(logoUrl),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Same 56 dp size and 16 dp corner clip as the image, so the header keeps the same
                // height whichever branch is taken.
                Box(modifier = Modifier
                    .size(56.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xFF158471)), contentAlignment = Alignment.Center) {
                    Text(avatarLetter.toString(), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column whatever width is left after the 56 dp logo and the 12
            // dp spacer, so a long title wraps instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                // A null title or company name falls back to a fixed label, so the card never
                // shows an empty line there.
                Text(
                    job.title ?: "职位",
                    color = Color(0xFF111827),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(companyIcon, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color(0xFF6B7280))
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(job.companyName ?: "公司", color = Color(0xFF6B7280), fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.height(6.dp))
                Text(subtitle, color = Color(0xFFEF4444), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // FlowRow moves chips to a new line when the width runs out, with 8 dp gaps both across
        // and between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            JobHighlightChips(highlight, job)
        }
        // Comparing with true makes a null tags list count as absent, so null and empty lists both
        // skip the spacer and the second chip row.
        if (job.tags?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.height(16.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                JobDetailContent(job, 0)
            }
        }
    }
}
