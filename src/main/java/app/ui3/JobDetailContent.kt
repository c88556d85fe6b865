/*
 * Renders three parts of a job detail screen from a Job: its tags as small teal chips, a
 * description card with an icon heading, and a publisher row with a circular avatar, names, a hint
 * and a trailing chevron. Each function is an extension on a layout scope, so the caller supplies
 * the surrounding FlowRow or Column and the chips wrap inside it. Every function dereferences a
 * nullable Job field with !!, so callers must only show a section when that field is present.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Description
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
import app.api.ApiClient
import coil.compose.AsyncImage
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.displayBellenoId

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.JobTagsContent(job: Job) {
    // Throws if job.tags is null; an empty list simply emits no chips.
    for (tag in job.tags!!) {
        // Background comes before padding, so the tinted rounded shape covers the padded area
        // around the text and not just the glyphs.
        Box(
            modifier = Modifier
                .background(Color(0xFFCCFBF1), RoundedCornerShape(8.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp)
        ) {
            Text(tag, color = Color(0xFF0D9488), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun ColumnScope.JobDescriptionCardContent(job: Job) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Icon and heading share a row centred vertically with an 8 dp gap; the heading reads "job
        // description".
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.Description,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF14B8A6)
            )
            Spacer(Modifier.width(8.dp))
            Text("职位描述", color = Color(0xFF111827), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(8.dp))
        // The description is shown in full with no line limit, and a null description throws here.
        Text(job.description!!, color = Color(0xFF6B7280), fontSize = 12.sp, lineHeight = 20.sp)
    }
}

@Composable
fun ColumnScope.JobPublisherCardContent(job: Job) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar path goes through ApiClient.resolveImageUrl before loading; sizing to 48 dp,
        // clipping to a circle and using Crop fills the circle without distorting the image.
        AsyncImage(
            model = ApiClient.resolveImageUrl(job.publisher!!.avatar),
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 makes the text column take all remaining width, which pushes the chevron to the
        // row's right edge.
        Column(Modifier.weight(1f)) {
            // Falls back to the label "recruiter" when the publisher has no nickname.
            Text(
                job.publisher!!.nickname ?: "招聘者",
                color = Color(0xFF111827),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The ID line always shows its label and falls back to "not set" when displayBellenoId
            // is null.
            Text(
                "柚子号：" + (job.publisher!!.displayBellenoId ?: "未设置"),
                color = Color(0xFF6B7280),
                fontSize = 12.sp
            )
            Spacer(Modifier.height(4.dp))
            // Hint text reads "tap to open their home page"; this row itself attaches no click
            // handling.
            Text("点击进入TA的主页", color = Color(0xFF14B8A6), fontSize = 11.sp)
        }
        Icon(
            Icons.Filled.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF9CA3AF)
        )
    }
}
