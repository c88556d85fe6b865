/*
 * Compose screens for a paged, type-filtered favorites list and for a shop product list with a
 * cart and checkout bar, plus the row and card composables they render. FavoriteListScreen owns
 * its own list, paging and filter state. It pulls pages from SessionManager.getFavorites and hands
 * each FavoriteItem to FavoriteItemRow, whose taps go back up through onItemClick. CheckoutScreen
 * loads products from SessionManager.getProducts and keeps quantities in a snapshot map keyed by
 * product id. It renders each product with ProductCard, whose add and remove callbacks change that
 * map, and every price, per card or as the total, is integer cents formatted by yuan.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.dispatch2.CameraIcon
import app.dispatch2.EmptyFavoritesIcon
import app.dispatch2.MicIcon
import app.dispatch2.TextIcon
import app.order.ProductItem
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.belleno.app.data.model.FavoriteItem
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Shows favorites with type filter chips and loads more pages as the list is scrolled. onItemClick
 * receives a resolved image URL when an image preview is tapped, or the message id as a string
 * when a row's trailing button is tapped. When onItemClick is null, both taps do nothing.
 */
@Composable
fun FavoriteListScreen(
    onBack: () -> Unit,
    onItemClick: ((String) -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    // Holds the pages loaded so far, concatenated in order. Its size doubles as the offset of the
    // next page request.
    var favorites by remember { mutableStateOf(listOf<FavoriteItem>()) }
    var isLoading by remember { mutableStateOf(false) }
    // Takes the hasMore flag of each successful page. While it is false, the load-more sentinel
    // item is not emitted, so paging stops.
    var hasMore by remember { mutableStateOf(true) }
    var typeFilter by remember { mutableStateOf<String?>(null) }
    // Every load increments this, so a request that finishes can tell whether it is still the most
    // recent one.
    var loadToken by remember { mutableStateOf(0) }

    // Starts a load in the screen's coroutine scope. With reset, it asks for offset 0 and replaces
    // the list; otherwise it asks from the current size and appends. For example, with 20 items
    // shown, a non-reset load requests offset 20 with the filter now in effect. On failure, the
    // list and hasMore stay as they were and only isLoading is cleared.
    fun loadFavorites(reset: Boolean = true) {
        scope.launch {
            // The token is taken before the suspending call. A load started afterwards, such as
            // one from a filter change, therefore marks this one's result as stale before it
            // arrives.
            val token = ++loadToken
            isLoading = true
            val result = SessionManager.getFavorites(
                if (reset) 0 else favorites.size,
                typeFilter
            )
            // A result overtaken by a newer load is dropped, and that newer load clears isLoading.
            if (token != loadToken) return@launch
            result.onSuccess { data ->
                favorites = if (reset) data.items else favorites + data.items
                hasMore = data.hasMore
            }
            isLoading = false
        }
    }

    // Runs on entry with the null filter, and again whenever a chip changes typeFilter. Each run
    // replaces the list from offset 0 instead of appending to items of the old filter.
    LaunchedEffect(typeFilter) { loadFavorites(true) }

    Column(
        modifier = Modifier.fillMaxSize()
            .background(AppColors.bgPage)
    ) {
        // ═══ 顶部栏 ═══
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(AppColors.bgPage)
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            // The back button is pinned to the start edge, while the title column is centred
            // across the full width of the bar.
            Box(
                modifier = Modifier.size(36.dp)
                    .clip(CircleShape)
                    .background(AppColors.bgCard)
                    .clickable(onClick = onBack)
                    .align(Alignment.CenterStart),
                contentAlignment = Alignment.Center
            ) {
                Icon(BackIcon, contentDescription = null, tint = AppColors.accentGreen, modifier = Modifier.size(17.dp))
            }
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("收藏", fontSize = 17.sp, fontWeight = FontWeight.Bold, color = AppColors.contentPrimary)
                Text("MEMORY VAULT", fontSize = 9.sp, color = AppColors.contentTertiary, letterSpacing = 1.4.sp)
            }
        }

        // ═══ 过滤器 Chips ═══
        Text(
            "筛选舱",
            fontSize = 11.sp, color = AppColors.contentSecondary, letterSpacing = 1.sp,
            modifier = Modifier.padding(start = 20.dp, top = 8.dp)
        )
        Row(
            modifier = Modifier.fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip pairs a filter value sent to getFavorites with a label and an icon, and
            // the null entry means no type filter. Tapping the chip that is already selected
            // assigns an equal value, which does not change the state, so the keyed effect does
            // not reload.
            listOf(
                Triple(null, "全部", AllIcon()),
                Triple("text", "文字", TextIcon()),
                Triple("image", "图片", ImageIcon.getIcon()),
                Triple("file", "文件", FileIcon()),
                Triple("voice", "语音", VoiceIcon()),
                Triple("video", "视频", CameraIcon())
            ).forEach { (type, label, icon) ->
                val isSelected = typeFilter == type
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(50))
                        .background(if (isSelected) AppColors.accentGreen else AppColors.bgCard)
                        .clickable { typeFilter = type }
                        .padding(horizontal = 14.dp, vertical = 6.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Icon(icon,
                            contentDescription = null,
                            tint = if (isSelected) Color.White else AppColors.contentPrimary,
                            modifier = Modifier.size(11.dp)
                        )
                        Text(label,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            color = if (isSelected) Color.White else AppColors.contentPrimary
                        )
                    }
                }
            }
        }

        // ═══ 列表 ═══
        if (favorites.isEmpty() && !isLoading) {
            // 空状态
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // This decorative badge stacks a faint 92dp disc, a 64dp card-coloured disc
                // holding the icon, and a 7dp dot offset 12dp in from the top-right corner.
                Box(modifier = Modifier.size(94.dp), contentAlignment = Alignment.Center) {
                    Box(modifier = Modifier.size(92.dp).clip(CircleShape)
                        .background(AppColors.accentGreen.copy(alpha = 0.05f)))
                    Box(modifier = Modifier.size(64.dp).clip(CircleShape)
                        .background(AppColors.bgCard), contentAlignment = Alignment.Center) {
                        Icon(EmptyFavoritesIcon(), contentDescription = null, tint = AppColors.accentGreen, modifier = Modifier.size(28.dp))
                    }
                    Box(
                        modifier = Modifier.align(Alignment.TopEnd)
                            .offset((-12).dp, 12.dp)
                            .size(7.dp).clip(CircleShape).background(AppColors.accentGreen)
                    )
                }
                Spacer(Modifier.height(14.dp))
                Text("暂无收藏", fontSize = 15.sp, color = AppColors.contentSecondary)
                Text("长按聊天消息即可收藏", fontSize = 13.sp, color = AppColors.contentTertiary)
            }
        } else {
            // Shows whenever there are items, and also while a load runs against an empty list,
            // since the empty state needs both conditions.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are keyed by id, so ids must stay unique across every appended page,
                // because LazyColumn rejects duplicate keys.
                items(favorites, key = { it.id }) { item ->
                    FavoriteItemRow(
                        item = item,
                        onImageClick = { url -> onItemClick?.invoke(url) },
                        onClick = { onItemClick?.invoke(item.messageId.toString()) }
                    )
                }
                // 滚动到底部时加载下一页
                if (hasMore && !isLoading) {
                    // The sentinel item is only composed once the list is scrolled to its end, and
                    // its effect then requests the next page. It is dropped while isLoading is
                    // true. Each time it re-enters composition, with favorites.size as its key, it
                    // starts one more page load.
                    item { LaunchedEffect(favorites.size) { loadFavorites(false) } }
                }
                // Adds 80dp of trailing space after the last row and the sentinel.
                item { Spacer(Modifier.height(80.dp)) }
            }
        }
        // The spinner appears only for a load that starts from an empty list. Later page loads
        // keep the rows on screen without it.
        if (isLoading && favorites.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.accentGreen)
            }
        }
    }
}

/**
 * Renders one favorite as a card: the avatar, a header with the sender and time, then a preview
 * chosen by messageType. Tapping an image preview calls onImageClick with the resolved URL, and
 * the trailing close button calls onClick.
 */
@Composable
fun FavoriteItemRow(
    item: FavoriteItem,
    onImageClick: (imageUrl: String) -> Unit,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(AppColors.bgCard)
            .padding(14.dp),
        verticalAlignment = Alignment.Top
    ) {
        // 头像
        AsyncImage(
            model = SessionManager.resolveUrl(item.senderAvatar ?: ""),
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))

        // 消息内容
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A missing sender name is replaced by a fixed placeholder label.
                Text(item.senderName ?: "未知", fontSize = 14.sp, fontWeight = FontWeight.Medium,
                    color = AppColors.contentPrimary)
                // The time text is left out entirely when createdAt is null.
                item.createdAt?.let { time ->
                    val formatted = try {
                        // The input is parsed as UTC after cutting at the first dot and then at a
                        // Z, so a value ending in T14:07:09.123Z is parsed as ending in T14:07:09.
                        // The output formatter uses the device's default zone and shows only
                        // month/day and hour:minute. Any exception falls back to the first 16
                        // characters of the raw string.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        val date = sdf.parse(time.substringBefore(".").substringBefore("Z"))
                        if (date == null) time
                        else SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(date)
                    } catch (e: Exception) { time.take(16) }
                    Text(formatted, fontSize = 11.sp, color = AppColors.contentTertiary)
                }
            }
            Spacer(Modifier.height(4.dp))

            // 消息类型标签 + 预览
            when (item.messageType) {
                "image" -> {
                    // A null or blank mediaUrl yields null here, so the row falls back to the icon
                    // placeholder instead of loading an empty model.
                    val imgUrl = item.mediaUrl?.takeIf { it.isNotBlank() }?.let { SessionManager.resolveUrl(it) }
                    if (imgUrl != null) {
                        AsyncImage(
                            model = imgUrl, contentDescription = null,
                            modifier = Modifier.widthIn(max = 160.dp).heightIn(max = 120.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable { onImageClick(imgUrl) },
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(ImageIcon.getIcon(), contentDescription = null, tint = Color(0xFF3B82F6), modifier = Modifier.size(14.dp))
                            Spacer(Modifier.width(4.dp))
                            Text("[图片]", fontSize = 14.sp, color = AppColors.contentSecondary)
                        }
                    }
                }
                "file" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(FileIcon(), contentDescription = null, tint = Color(0xFF3B82F6), modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(4.dp))
                        // For files, the message content is shown on a single line, with a fixed
                        // placeholder when the content is null.
                        Text(item.content ?: "[文件]", fontSize = 14.sp, color = AppColors.contentSecondary, maxLines = 1)
                    }
                }
                "voice" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(MicIcon(), contentDescription = null, tint = AppColors.accentGreen, modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(4.dp))
                        Text("[语音消息]", fontSize = 14.sp, color = AppColors.contentSecondary)
                    }
                }
                "video" -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(CameraIcon(), contentDescription = null, tint = Color(0xFF06B6D4), modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(4.dp))
                        Text("[视频]", fontSize = 14.sp, color = AppColors.contentSecondary)
                    }
                }
                else -> {
                    // Text and any type not listed above show up to three lines of content, and
                    // empty text when the content is null.
                    Text(item.content ?: "", fontSize = 14.sp, color = AppColors.contentPrimary,
                        maxLines = 3)
                }
            }
        }

        // Invokes onClick, which FavoriteListScreen wires to onItemClick with the message id.
        IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
            Icon(Icons.Default.Close, null, tint = AppColors.contentTertiary, modifier = Modifier.size(14.dp))
        }
    }
}

// Yuan and two-digit cents, so 1999 cents shows as ¥19.99.
private fun yuan(cents: Int): String = "¥" + String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100)

/**
 * Renders one product row: the image, the name, an optional subtitle, and the price converted from
 * cents by yuan. The end of the row holds either quantity controls or, when hasQuantity is false,
 * a sold-out label. The card holds no state: quantity comes from the caller, and the buttons only
 * report taps through onAdd and onRemove.
 */
@Composable
fun ProductCard(
    item: ProductItem,
    quantity: Int,
    onAdd: () -> Unit,
    onRemove: () -> Unit
) {
    val accent = Color(0xFFFF5A25)
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.name,
            modifier = Modifier.size(80.dp).clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(item.name, fontWeight = FontWeight.SemiBold)
            item.subtitle?.let {
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2,
                    style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(8.dp))
            Text(yuan(item.priceCents), color = accent, fontWeight = FontWeight.Bold)
        }
        // 数量控制
        if (item.hasQuantity) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The minus button and the count appear only once at least one unit is chosen. At
                // zero, only the plus button shows, so onRemove cannot be tapped for an absent
                // entry.
                if (quantity > 0) {
                    IconButton(onClick = onRemove, modifier = Modifier.size(32.dp)) {
                        Box(modifier = Modifier.size(28.dp).clip(RoundedCornerShape(50)).background(accent.copy(alpha = 0.1f)), contentAlignment = Alignment.Center) {
                            Icon(Icons.Default.Remove, null, modifier = Modifier.size(15.dp), tint = accent)
                        }
                    }
                    Text(quantity.toString(), modifier = Modifier.widthIn(min = 24.dp), style = MaterialTheme.typography.bodyMedium)
                }
                IconButton(onClick = onAdd, modifier = Modifier.size(32.dp)) {
                    Box(modifier = Modifier.size(28.dp).clip(RoundedCornerShape(50)).background(accent), contentAlignment = Alignment.Center) {
                        Icon(Icons.Default.Add, null, modifier = Modifier.size(15.dp), tint = Color.White)
                    }
                }
            }
        } else {
            Text("售罄", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Loads the shop's products and lets the user pick quantities per product. Checkout hands
 * onCheckout a copy of the cart map, so later changes to the cart do not reach the receiver.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutScreen(shopId: Int, title: String, onBack: () -> Unit, onCheckout: (Map<String, Int>) -> Unit) {
    val scope = rememberCoroutineScope()
    val accent = Color(0xFFFF5A25)
    var products by remember { mutableStateOf(listOf<ProductItem>()) }
    // Starts as true, so the refresh indicator already shows during the first load, before the
    // LaunchedEffect has run.
    var isLoading by remember { mutableStateOf(true) }
    // 商品 id -> 已选数量
    val cart = remember(shopId) { mutableStateMapOf<String, Int>() }
    // derivedStateOf reads the snapshot map, so the count updates on every add or remove; remember
    // is keyed only on the cart instance.
    val itemCount by remember(cart) { derivedStateOf { cart.values.sum() } }
    // Reads both the products state and the cart, so it recomputes when either one changes. For
    // example, two units of a 1999-cent item plus one unit of a 250-cent item give 3998 + 250 =
    // 4248 cents, shown as ¥42.48.
    val totalCents by remember(cart) { derivedStateOf { products.sumOf { it.priceCents * (cart[it.id] ?: 0) } } }

    // Shared by the initial effect and by pull-to-refresh. A failed request keeps the previous
    // products and still clears isLoading.
    suspend fun loadProducts() {
        isLoading = true
        SessionManager.getProducts(shopId).onSuccess { products = it }
        isLoading = false
    }

    // This reloads when shopId changes, and the cart starts empty for the new shop because its
    // remember is keyed on shopId.
    LaunchedEffect(shopId) { loadProducts() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(BackIcon, contentDescription = null) }
                }
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The total is shown the same way, so 250 shows as ¥2.50.
                Text(yuan(totalCents), color = accent, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // Disabled while the cart is empty. Its label shows the total number of units, so
                // two of one product and one of another reads 3, not 2.
                Button(
                    onClick = { onCheckout(cart.toMap()) },
                    enabled = itemCount > 0,
                    colors = ButtonDefaults.buttonColors(containerColor = accent)
                ) { Text("结算 ($itemCount)") }
            }
        }
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isLoading,
            onRefresh = { scope.launch { loadProducts() } },
            modifier = Modifier.padding(padding).fillMaxSize()
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Add starts a missing entry from 0 and increments it. Remove at 1 deletes the key
                // instead of storing 0, so the map passed to onCheckout holds only positive
                // quantities.
                items(products, key = { it.id }) { product ->
                    ProductCard(
                        item = product,
                        quantity = cart[product.id] ?: 0,
                        onAdd = { cart[product.id] = (cart[product.id] ?: 0) + 1 },
                        onRemove = {
                            val current = cart[product.id] ?: 0
                            if (current <= 1) cart.remove(product.id) else cart[product.id] = current - 1
                        }
                    )
                }
            }
        }
    }
}
