/*
 * Renders a job detail page from a job id: it shows a cached job at once when one exists, fetches
 * the full record from JobApi, and lays out header, description, requirements, benefits, publisher
 * and a fixed bottom bar for contacting and applying. All screen state lives in Compose `remember`
 * slots inside JobDetailScreen, and coroutines started from its scope change those slots. The
 * report dialog reads and writes the same slots. A picker result uploads images into the report
 * list, and submission sends reason, text and image references together. A short-lived banner is
 * driven by toastMessage and clears itself after a delay.
 */
package app.ui

import android.os.Looper
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.data.JobApi
import app.data.JobCache
import app.address.LoadingPlaceholder
import theme.pageBackground as pageBackgroundColor
import theme.surfaceColor
import coil.compose.AsyncImage
import com.belleno.app.data.model.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 职位详情页及其组件 */
object JobDetailUi {

    /** 带可选图标的小标签 */
    @Composable
    fun IconTitleRow(icon: ImageVector?, title: String) {
        // The pill has a light fill with a matching rounded border and fixed padding, so its size
        // follows the text. It is used both for the address line and for each benefit entry.
        Box(
            Modifier.background(Color(0xFFF9FAFB), RoundedCornerShape(12.dp)).border(1.dp, Color(0xFFF3F4F6), RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null icon drops both the icon and its 4.dp gap, so the text starts flush
                // against the padding.
                if (icon != null) {
                    Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color(0xFF6B7280))
                    Spacer(Modifier.width(4.dp))
                }
                Text(title, color = Color(0xFF6B7280), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
        }
    }

    /**
     * JobDetailScreen renders one of two layouts: a header-only shell while loading or on error,
     * or the full page once a job is available. onPublisherClick is nullable, and every call site
     * invokes it with `?.`, so passing null makes the publisher card and the contact button do
     * nothing.
     */
    @Composable
    fun JobDetailScreen(
        jobId: Int,
        onBack: () -> Unit,
        onPublisherClick: ((Int, String, String?) -> Unit)?,
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The cache lookup is keyed on jobId, so it runs once per id rather than on every
        // recomposition. A hit seeds the page immediately and skips the loading placeholder.
        val cachedJob: Job? = remember(jobId) { JobCache.instance.get(jobId) }
        var job by remember { mutableStateOf(cachedJob) }
        // Loading starts true only when the cache had nothing. With a cache hit, the page renders
        // straight away while the fetch below refreshes it.
        var loading by remember { mutableStateOf(cachedJob == null) }
        var error by remember { mutableStateOf<String?>(null) }
        var applying by remember { mutableStateOf(false) }
        // The applied flag starts from the cached record's hasApplied. A null value counts as not
        // applied, because of the `== true` comparison.
        var applied by remember { mutableStateOf(cachedJob?.hasApplied == true) }
        var toastMessage by remember { mutableStateOf<String?>(null) }
        var showReportDialog by remember { mutableStateOf(false) }
        // The reason is held as the wire value, not the label. `fraud` is the default the dialog
        // returns to when it is dismissed.
        var reportReason by remember { mutableStateOf("fraud") }
        var reportDescription by remember { mutableStateOf("") }
        var reportSubmitting by remember { mutableStateOf(false) }
        var reportImages by remember { mutableStateOf<List<String>>(emptyList()) }
        var uploadingImages by remember { mutableStateOf(false) }

        // 选择举报截图并上传
        val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            if (uris.isNotEmpty()) {
                // Each picked URI is uploaded in turn inside one coroutine. The list grows only
                // after every upload in the batch returns. If one upload throws, the whole batch
                // is dropped, though earlier selections stay in reportImages.
                scope.launch {
                    uploadingImages = true
                    try {
                        // New results are appended to the list, so repeated picks accumulate. For
                        // example, 2 existing images plus 3 picked give 5.
                        reportImages = reportImages + uris.map { JobApi.uploadImage(context, it) }
                    } catch (e: Exception) {
                        Toast.makeText(context, e.message ?: "上传失败", Toast.LENGTH_SHORT).show()
                    } finally {
                        // Clearing the flag in finally re-enables the add-image and submit buttons
                        // whether the upload succeeded or failed.
                        uploadingImages = false
                    }
                }
            }
        }

        Brush.horizontalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))

        // The fetch restarts whenever jobId changes and is cancelled when the screen leaves
        // composition. It always runs, even after a cache hit, so the cached copy is replaced by
        // the server copy.
        LaunchedEffect(jobId) {
            try {
                val loaded = JobApi.getJobDetail(jobId)
                job = loaded
                // applied is recomputed from the fresh record, so a cached value is overwritten by
                // the server's answer.
                applied = loaded.hasApplied == true
            } catch (e: Exception) {
                // A failed fetch sets error even when a cached job is present. The condition
                // further down then shows the error shell instead of the cached content.
                error = e.message ?: "加载失败"
            } finally {
                loading = false
            }
        }

        // 提示消息自动消失
        LaunchedEffect(toastMessage) {
            // The effect is keyed on the message value. Setting a new, different message cancels
            // the pending delay and starts a fresh 2-second window. Setting null ends the effect
            // without doing anything.
            if (toastMessage != null) {
                delay(2000)
                toastMessage = null
            }
        }

        // Job being null is checked too, because a finished load can leave job null. Returning
        // early keeps the full layout from running its non-null assertion.
        if (loading || error != null || job == null) {
            Column(Modifier.fillMaxSize().background(pageBackgroundColor())) {
                Surface(color = surfaceColor(), shadowElevation = 1.dp) {
                    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                        Text("职位详情", fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE5E7EB))
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Inside this shell, loading takes priority. Otherwise the error text is
                    // shown, with a default label covering the job-null, no-error case.
                    if (loading) LoadingPlaceholder() else Text(error ?: "加载失败", color = Color(0xFF6B7280))
                }
            }
            return
        }

        val j = job!!
        // Integer division truncates to whole thousands, and null counts as 0. For example, 4500
        // and 8000 become 4 and 8, giving `4k-8k/期`.
        val salaryMin = (j.salaryMin ?: 0) / 1000
        val salaryMax = (j.salaryMax ?: 0) / 1000
        // The negotiable label appears only when both ends are at or below zero after division.
        // For example, 800 and 900 both become 0 and show it. A null minimum with a 6000 maximum
        // shows `0k-6k/期`.
        val salaryText = if (salaryMin <= 0 && salaryMax <= 0) "面议" else "${salaryMin}k-${salaryMax}k/期"
        // Null and blank parts are dropped before joining with a space. If neither city nor
        // district survives, the text is empty and the location pill is hidden.
        val addressText = listOfNotNull(j.city, j.district).filter { !it.isBlank() }.joinToString(" ")
        // Requirements arrive as one newline-separated string, and blank lines are removed. Each
        // remaining line becomes one bullet in the card below.
        val requirements = j.requirements?.split("\n")?.filter { !it.isBlank() } ?: emptyList()
        val benefits = j.benefits?.filter { !it.isBlank() } ?: emptyList()
        val companyName = j.companyName ?: "企"
        // The first character of the company name stands in for the logo when companyLogo is null
        // or blank. When the name is null, the fallback label supplies it.
        val companyInitial = companyName.first()
        val companyLogo = j.companyLogo

        Box(Modifier.fillMaxSize().background(pageBackgroundColor())) {
            Column(Modifier.fillMaxSize()) {
                Surface(color = surfaceColor(), shadowElevation = 1.dp) {
                    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                        Text(j.title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                HorizontalDivider(thickness = 0.5.dp, color = Color(0xFFE5E7EB))
                // weight(1f) gives the scrolling column the height left below the top bar. The
                // bottom bar is overlaid on the Box rather than placed in this column.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 16.dp)) {
                    // header
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = surfaceColor()),
                        border = BorderStroke(1.dp, Color(0xFFF3F4F6)),
                    ) {
                        Column(Modifier.padding(16.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box(
                                    Modifier.size(48.dp).background(Color(0xFFF3F4F6), RoundedCornerShape(12.dp)),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    if (companyLogo.isNullOrBlank()) {
                                        Text(companyInitial.toString(), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                    } else {
                                        AsyncImage(model = companyLogo, contentDescription = null, modifier = Modifier.fillMaxSize())
                                    }
                                }
                                Spacer(Modifier.width(12.dp))
                                Column {
                                    Text(j.title, color = Color(0xFF111827), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                                    Text(companyName, color = Color(0xFF6B7280), fontSize = 13.sp)
                                }
                            }
                            Spacer(Modifier.height(12.dp))
                            Text(salaryText, color = Color(0xFF14B8A6), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            if (addressText.isNotEmpty()) {
                                Spacer(Modifier.height(8.dp))
                                IconTitleRow(icon = Icons.Outlined.LocationOn, title = addressText)
                            }
                        }
                    }

                    val description = j.description
                    if (description != null && !description.isBlank()) {
                        Spacer(Modifier.height(16.dp))
                        Card(
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = surfaceColor()),
                            border = BorderStroke(1.dp, Color(0xFFF3F4F6)),
                        ) {
                            // Smart cast on the delegated property is not available here, so the
                            // elvis repeats the null handling already checked through the local
                            // description.
                            Text(j.description ?: "", modifier = Modifier.padding(16.dp), color = Color(0xFF374151), fontSize = 14.sp)
                        }
                    }

                    if (!requirements.isEmpty()) {
                        Spacer(Modifier.height(16.dp))
                        Card(
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = surfaceColor()),
                            border = BorderStroke(1.dp, Color(0xFFF3F4F6)),
                        ) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Each requirement line is prefixed with a bullet, and the card's
                                // 8.dp spacing separates the lines.
                                requirements.forEach { Text("• $it", color = Color(0xFF374151), fontSize = 14.sp) }
                            }
                        }
                    }
                    if (!benefits.isEmpty()) {
                        Spacer(Modifier.height(16.dp))
                        Card(
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = surfaceColor()),
                            border = BorderStroke(1.dp, Color(0xFFF3F4F6)),
                        ) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Benefits reuse the pill without an icon, one pill per non-blank
                                // entry.
                                benefits.forEach { IconTitleRow(icon = null, title = it) }
                            }
                        }
                    }

                    val publisher = j.publisher
                    // The publisher card appears only when the job carries a publisher. Tapping it
                    // forwards id, name and avatar.
                    if (publisher != null) {
                        Spacer(Modifier.height(16.dp))
                        Card(
                            modifier = Modifier.clickable { onPublisherClick?.invoke(publisher.id, publisher.name, publisher.avatar) },
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = surfaceColor()),
                            border = BorderStroke(1.dp, Color(0xFFF3F4F6)),
                        ) {
                            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(publisher.name, color = Color(0xFF111827), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                            }
                        }
                    }
                    Spacer(Modifier.height(16.dp))

                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        color = Color(0xFFFFFBEB),
                    ) {
                        Text("请勿向招聘方支付任何费用，谨防上当受骗", modifier = Modifier.padding(12.dp), color = Color(0xFF92400E), fontSize = 12.sp)
                    }

                    Spacer(Modifier.height(12.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("发现违规信息？", color = Color(0xFF6B7280), fontSize = 12.sp)
                        TextButton(onClick = { showReportDialog = true }) {
                            Text("举报", fontSize = 12.sp)
                        }
                    }
                    // This bottom gap reserves room so the last content can scroll clear of the
                    // overlaid action bar.
                    Spacer(Modifier.height(100.dp))
                }
            }

            // 底部操作栏
            Surface(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = surfaceColor().copy(alpha = 0.9f),
                shadowElevation = 8.dp,
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    OutlinedButton(
                        onClick = { j.publisher?.let { onPublisherClick?.invoke(it.id, it.name, it.avatar) } },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text("联系TA")
                    }
                    Button(
                        onClick = {
                            scope.launch {
                                applying = true
                                try {
                                    JobApi.applyJob(jobId)
                                    // After success, applied stays true for this screen, so the
                                    // button remains disabled with the applied label. Failure
                                    // shows the exception message in the same banner.
                                    applied = true
                                    toastMessage = "投递成功"
                                } catch (e: Exception) {
                                    toastMessage = e.message ?: "投递失败"
                                } finally {
                                    applying = false
                                }
                            }
                        },
                        enabled = !applied && !applying,
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(if (applied) "已投递" else "立即投递")
                    }
                }
            }

            // The state is copied to a local so the null check smart-casts for the Text below.
            val message = toastMessage
            if (message != null) {
                Card(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 100.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFF22C55E)),
                ) {
                    Text(message, modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), color = Color.White, fontSize = 14.sp)
                }
            }

            // The dialog needs both the flag and a publisher. If the job has no publisher, tapping
            // report sets the flag but nothing appears.
            if (showReportDialog && j.publisher != null) {
                // Each pair maps a localized label to the reason value sent with the report, and
                // the dialog lists them in this order.
                val reportReasons = listOf(
                    Pair(stringResource(2131821379), "fraud"),
                    Pair(stringResource(2131821385), "spam"),
                    Pair(stringResource(2131821380), "harassment"),
                    Pair(stringResource(2131821383), "inappropriate"),
                    Pair(stringResource(2131821381), "illegal"),
                    Pair(stringResource(2131821384), "other"),
                )
                val dialogBrush = Brush.linearGradient(listOf(Color(0xFFF0FDFA), Color(0xFFECFEFF), Color(0xFFEFF6FF)))
                Dialog(
                    onDismissRequest = {
                        if (!reportSubmitting) {
                            showReportDialog = false
                            reportDescription = ""
                            reportImages = emptyList()
                            reportReason = "fraud"
                        }
                    },
                ) {
                    Column(
                        Modifier.fillMaxWidth().background(dialogBrush, RoundedCornerShape(20.dp)).padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Tapping the row or the radio button both select the reason, and only the
                        // matching value shows as selected.
                        reportReasons.forEach { (label, value) ->
                            Row(
                                Modifier.fillMaxWidth().clickable { reportReason = value },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                RadioButton(selected = reportReason == value, onClick = { reportReason = value })
                                Text(label, fontSize = 14.sp)
                            }
                        }
                        OutlinedTextField(
                            value = reportDescription,
                            onValueChange = { reportDescription = it },
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("已添加 ${reportImages.size} 张图片", color = Color(0xFF6B7280), fontSize = 12.sp)
                            // The picker asks for any image type and is disabled during an upload,
                            // so batches do not overlap.
                            TextButton(onClick = { imagePicker.launch("image/*") }, enabled = !uploadingImages) {
                                Text(if (uploadingImages) "上传中…" else "添加图片")
                            }
                        }
                        Button(
                            onClick = {
                                j.publisher?.let { reported ->
                                    scope.launch {
                                        reportSubmitting = true
                                        try {
                                            // The report sends the whole job with the selected
                                            // reason, the free text and the uploaded image
                                            // references gathered above.
                                            JobApi.reportUser(j, context, reportReason, reportDescription, reportImages)
                                            // On success, the dialog closes, the text and images
                                            // are cleared, and the overlay banner confirms. The
                                            // reason keeps its current selection, because only
                                            // dismissal resets it.
                                            showReportDialog = false
                                            reportDescription = ""
                                            reportImages = emptyList()
                                            toastMessage = "举报已提交"
                                        } catch (e: Exception) {
                                            // A failure uses a platform Toast and leaves the
                                            // dialog open with its inputs intact, so the user can
                                            // retry.
                                            Toast.makeText(context, e.message ?: "举报失败", Toast.LENGTH_SHORT).show()
                                        } finally {
                                            reportSubmitting = false
                                        }
                                    }
                                }
                            },
                            enabled = !reportSubmitting && !uploadingImages,
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text("提交")
                        }
                    }
                }
            }
        }
    }

    /**
     * readBoolean returns the current value of the given state holder without subscribing to it in
     * any other way.
     */
    fun readBoolean(state: MutableState<Boolean>): Boolean = state.value

    fun checkMainThread() {
        // The message and the result of isMainThread are passed to Checks.checkState.
        Checks.checkState("Not in application's main thread", isMainThread())
    }

    /**
     * Comparing the main Looper's thread with the calling thread is true only when the call is
     * made on the UI thread.
     */
    fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()
}
