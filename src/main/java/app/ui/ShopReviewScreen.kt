/*
 * Shows a shop's reviews with client-side filters and an image viewer, plus a form for writing a
 * new review. ShopReviewScreen keeps paging state in remembered Compose state and loads pages
 * through fetchShopReviews in a coroutine. Each page is appended to reviews, then filtered by the
 * selected chip and rendered as ReviewCard rows. A tapped thumbnail goes up through onImageClick
 * into previewImages and previewIndex, which open ImagePreviewDialog. WriteReviewScreen collects a
 * rating, text and an image list, sends them through submitShopReview, and calls onSubmitted only
 * when that call returns without throwing.
 */
package app.ui

import android.widget.Toast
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.AddAPhoto
import androidx.compose.material.icons.outlined.RateReview
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.belleno.app.data.model.ShopReview
import app.ui.theme.AppColors
import app.ui3.TopBar
import app.widgets.LoadingView
import kotlinx.coroutines.launch

// ============================================================
//  评价图片预览
// ============================================================
@Composable
fun ImagePreviewDialog(images: List<String>, initialIndex: Int, onDismiss: () -> Unit) {
    // The start index is clamped into the list's bounds, so an initialIndex of 7 with three images
    // opens on index 2; remember has no key, so a later initialIndex does not move an open dialog.
    var currentIndex by remember { mutableIntStateOf(initialIndex.coerceIn(0, images.lastIndex)) }

    Dialog(onDismissRequest = onDismiss) {
        // The full-size box closes the dialog on any tap that lands outside the image.
        Box(
            modifier = Modifier.fillMaxSize().clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // The image's own click handler takes the tap, so tapping the picture advances instead
            // of closing; the index wraps around, so with three images index 2 goes to (2 + 1) % 3
            // = 0.
            AsyncImage(
                model = images[currentIndex],
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().clickable { currentIndex = (currentIndex + 1) % images.size },
                contentScale = ContentScale.Fit
            )
            // The counter is 1-based, so index 0 of 3 reads 1/3.
            Text(
                "${currentIndex + 1}/${images.size}", fontSize = 14.sp, color = Color.White,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)
            )
        }
    }
}

// ============================================================
//  商家评价列表
// ============================================================
@Composable
fun ShopReviewScreen(shopId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds every loaded page concatenated in load order; the filters below never change it.
    var reviews by remember { mutableStateOf<List<ShopReview>>(emptyList()) }
    // The number of the next page to request, starting at 1.
    var page by remember { mutableIntStateOf(1) }
    // Advanced on every reset so that results of loads started before it are ignored.
    var loadGeneration by remember { mutableIntStateOf(0) }
    // Becomes false once a page comes back empty, which removes the load-more sentinel from the
    // list.
    var hasMore by remember { mutableStateOf(true) }
    // Starts true so the first frame shows LoadingView before the launching effect has run.
    var isLoading by remember { mutableStateOf(true) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // One of the keys matched in filteredReviews; any other value shows every review.
    var filter by remember { mutableStateOf("all") }
    // A non-null list means the preview dialog is open.
    var previewImages by remember { mutableStateOf<List<String>?>(null) }
    var previewIndex by remember { mutableIntStateOf(0) }

    // With reset the page goes back to 1, so the fetched result replaces the list instead of being
    // appended; after two loaded pages page is 3, and a reset fetches page 1, replaces reviews and
    // leaves page at 2.
    fun loadReviews(reset: Boolean) {
        if (reset) {
            loadGeneration += 1
            page = 1
            hasMore = true
        }
        // isLoading is set before the coroutine starts, so the sentinel's guard sees a load in
        // progress at once and does not start a second one.
        isLoading = true
        errorMessage = null
        val generation = loadGeneration
        scope.launch {
            try {
                val result = fetchShopReviews(shopId, page)
                if (generation != loadGeneration) return@launch
                // The page value is read after the fetch, so page 1 replaces the list and every
                // later page is appended.
                reviews = if (page == 1) result else reviews + result
                hasMore = result.isNotEmpty()
                // page only advances on success, so a failed page is requested again under the
                // same number.
                page += 1
            } catch (e: Exception) {
                // The message is shown only while no reviews are loaded; a failed later page
                // leaves the current list on screen.
                if (generation == loadGeneration) errorMessage = e.message ?: e.toString()
            } finally {
                // finally clears the loading flag on both success and failure of a current load.
                if (generation == loadGeneration) isLoading = false
            }
        }
    }

    // Keyed on shopId, so recompositions do not reload, but a different shop restarts the load
    // from page 1.
    LaunchedEffect(shopId) { loadReviews(true) }

    // Filtering covers only the pages loaded so far and is recomputed when reviews or filter
    // changes; a rating of 4 falls under medium, 5 under good, and 2 or below under bad.
    val filteredReviews = remember(reviews, filter) {
        when (filter) {
            "images" -> reviews.filter { it.images.isNotEmpty() }
            "medium" -> reviews.filter { it.rating in 3..4 }
            "bad" -> reviews.filter { it.rating <= 2 }
            "good" -> reviews.filter { it.rating >= 5 }
            else -> reviews
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.pageBg)) {
        TopBar(title = "商品评价", onBack = onBack)

        // 过滤工具栏
        Row(
            modifier = Modifier.fillMaxWidth().background(AppColors.cardBg).padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Chips only change filter; no new request is made.
            FilterChip(label = "全部", selected = filter == "all", onClick = { filter = "all" })
            FilterChip(label = "有图", selected = filter == "images", onClick = { filter = "images" })
            FilterChip(label = "好评", selected = filter == "good", onClick = { filter = "good" })
            FilterChip(label = "中评", selected = filter == "medium", onClick = { filter = "medium" })
            FilterChip(label = "差评", selected = filter == "bad", onClick = { filter = "bad" })
        }
        AppDivider(0.dp)

        // weight(1f) gives the list area all the height left below the top bar and toolbar.
        Box(modifier = Modifier.weight(1f)) {
            // The checks run in order: the spinner and the error view appear only while nothing is
            // loaded, and only then is an empty filter result reported.
            if (isLoading && reviews.isEmpty()) {
                LoadingView()
            } else if (errorMessage != null && reviews.isEmpty()) {
                ErrorView(errorMessage!!, onRetry = { loadReviews(true) })
            } else if (filteredReviews.isEmpty()) {
                // The hint text differs depending on whether a filter is narrowing the list.
                EmptyView(
                    Icons.Outlined.RateReview, "暂无评价",
                    if (filter != "all") "尝试切换其它分类" else "等待用户的真实反馈"
                )
            } else {
                LazyColumn {
                    items(filteredReviews) { review ->
                        ReviewCard(review, onImageClick = { images, index ->
                            previewImages = images
                            previewIndex = index
                        })
                    }
                    // The trailing item acts as a load-more trigger: its effect runs when the item
                    // is composed near the end of the list and runs again whenever page changes.
                    // With a narrow filter the item can stay on screen, so pages keep loading
                    // until one comes back empty. After a failed load page stays the same, so the
                    // request is repeated only when the item re-enters composition.
                    if (hasMore) {
                        item {
                            // 滑到底部时加载下一页
                            LaunchedEffect(page) { if (!isLoading) loadReviews(false) }
                        }
                    }
                }
            }
        }
    }

    // The dialog sits outside the Column, so it opens over the whole screen; dismissing it clears
    // only previewImages and leaves previewIndex unchanged.
    if (previewImages != null) {
        ImagePreviewDialog(previewImages!!, previewIndex, onDismiss = { previewImages = null })
    }
}

@Composable
fun ReviewCard(review: ShopReview, onImageClick: (List<String>, Int) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.cardBg).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The pageBg background fills the avatar circle behind the image.
            AsyncImage(
                model = review.author?.avatar ?: "",
                contentDescription = null,
                modifier = Modifier.size(36.dp).clip(CircleShape).background(AppColors.pageBg),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                // A review with no author or no nickname shows the anonymous label.
                Text(text = review.author?.nickname ?: "匿名用户", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
                Spacer(Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    StarRating(review.rating, 12.dp)
                    Spacer(Modifier.width(6.dp))
                    // Shows at most the first ten characters of createdAt, and nothing when it is
                    // null.
                    Text(
                        text = review.createdAt?.take(10) ?: "",
                        fontSize = 10.sp, color = AppColors.textSecondary
                    )
                }
            }
            // The like counter is hidden when the count is zero or negative.
            if (review.likeCount > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Outlined.ThumbUp, null, modifier = Modifier.size(13.dp), tint = AppColors.textSecondary)
                    Spacer(Modifier.width(2.dp))
                    Text("${review.likeCount}", fontSize = 11.sp, color = AppColors.textSecondary)
                }
            }
        }
        // Null or blank content adds neither the spacer nor the text.
        if (review.content?.isNotBlank() == true) {
            Spacer(Modifier.height(10.dp))
            Text(text = review.content, fontSize = 13.sp, color = AppColors.textPrimary, lineHeight = 19.sp)
        }
        if (review.images.isNotEmpty()) {
            Spacer(Modifier.height(10.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The whole image list and the tapped position are passed up, so the preview opens
                // on the image that was tapped.
                itemsIndexed(review.images) { index, url ->
                    AsyncImage(
                        model = url, contentDescription = null,
                        modifier = Modifier.size(80.dp).clip(RoundedCornerShape(6.dp))
                            .clickable { onImageClick(review.images, index) },
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

@Composable
fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // clip comes before background and clickable so the fill and the ripple follow the pill shape
    // (50 percent corners); padding comes after clickable so the padded area also responds to
    // taps.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(50))
            .background(if (selected) AppColors.primaryLight else AppColors.pageBg)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
        Text(
            label, fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            color = if (selected) AppColors.primary else AppColors.textSecondary
        )
    }
}

// ============================================================
//  写评价页面
// ============================================================
@Composable
fun WriteReviewScreen(shopId: Int, onBack: () -> Unit, onSubmitted: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The rating starts at 5 and the star taps below can only set it to a value from 1 to 5.
    var rating by remember { mutableIntStateOf(5) }
    var content by remember { mutableStateOf("") }
    val images = remember { mutableStateListOf<String>() }
    var isSubmitting by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.pageBg)) {
        TopBar(title = "写评价", onBack = onBack)

        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            // 星级评分
            Box(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .background(AppColors.cardBg).padding(20.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        when (rating) {
                            // Each rating from 1 to 5 has its own label; any other value shows the
                            // prompt to rate.
                            1 -> "很不满意"; 2 -> "不太满意"; 3 -> "一般"; 4 -> "比较满意"; 5 -> "非常满意"; else -> "请评分"
                        },
                        fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary
                    )
                    Spacer(Modifier.height(12.dp))
                    Row {
                        // Star i is filled when i < rating and a tap sets rating to i + 1, so
                        // tapping the third star (i = 2) gives rating 3 with stars 0 to 2 filled.
                        for (i in 0 until 5) {
                            Icon(
                                if (i < rating) Icons.Filled.Star else Icons.Outlined.StarBorder,
                                null, modifier = Modifier.size(36.dp)
                                    .clickable { rating = i + 1 }
                                    .padding(2.dp),
                                tint = if (i < rating) AppColors.warning else AppColors.textSecondary
                            )
                        }
                    }
                }
            }

            // 评价内容
            Spacer(Modifier.height(12.dp))
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .background(AppColors.cardBg).padding(16.dp)
            ) {
                Text("评价内容", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
                Spacer(Modifier.height(8.dp))
                // An edit that would go past 500 characters is dropped entirely rather than cut,
                // so a paste that brings the text to 501 characters leaves the earlier text
                // unchanged.
                OutlinedTextField(
                    value = content, onValueChange = { if (it.length <= 500) content = it },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                    textStyle = LocalTextStyle.current.copy(color = AppColors.textPrimary, fontSize = 13.sp),
                    placeholder = { Text("分享一下您的使用体验吧...", color = AppColors.textSecondary) },
                    minLines = 5,
                    shape = RoundedCornerShape(8.dp),
                    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = AppColors.primary, unfocusedBorderColor = AppColors.border)
                )
                Row(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
                    Spacer(Modifier.weight(1f))
                    // The counter reads the same content state that the 500-character limit
                    // checks.
                    Text("${content.length}/500", fontSize = 10.sp, color = AppColors.textSecondary)
                }
            }

            // 图片上传
            Spacer(Modifier.height(12.dp))
            Box(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .background(AppColors.cardBg).padding(16.dp)
            ) {
                Column {
                    Text("添加图片", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
                    Spacer(Modifier.height(10.dp))
                    // Tapping this tile only shows a short Toast message.
                    Box(
                        modifier = Modifier.size(80.dp).clip(RoundedCornerShape(8.dp))
                            .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                            .clickable {
                                Toast.makeText(context, "暂不支持上传图片", Toast.LENGTH_SHORT).show()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(Icons.Outlined.AddAPhoto, null, modifier = Modifier.size(24.dp), tint = AppColors.textSecondary)
                            Spacer(Modifier.height(4.dp))
                            Text("添加图片", fontSize = 10.sp, color = AppColors.textSecondary)
                        }
                    }
                }
            }
        }

        // 发布按钮
        Box(
            modifier = Modifier.fillMaxWidth().background(AppColors.cardBg)
                .navigationBarsPadding().padding(16.dp)
        ) {
            // isSubmitting is set before the coroutine starts, so the button is disabled and
            // relabelled at once and a second tap cannot send a duplicate.
            PrimaryButton(
                text = if (isSubmitting) "提交中…" else "发布评价",
                onClick = {
                    isSubmitting = true
                    scope.launch {
                        try {
                            // toList hands the call a snapshot of the image list taken when the
                            // tap is handled.
                            submitShopReview(shopId, rating, content, images.toList())
                            onSubmitted()
                        } catch (e: Exception) {
                            // Any failure is shown as a Toast and the form stays filled in, so it
                            // can be sent again.
                            Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
                        } finally {
                            // The flag is cleared even after onSubmitted has run, and after a
                            // failure it makes the button usable again.
                            isSubmitting = false
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().height(46.dp),
                enabled = !isSubmitting
            )
        }
    }
}
