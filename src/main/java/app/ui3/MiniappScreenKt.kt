/*
 * Builds the mini-app hub screen in Jetpack Compose, together with the suspend loaders that fill
 * it. MiniappScreen keeps all screen state in remembered MutableState holders and fills them from
 * MiniappHubCache on first composition. It then passes the same holders to the loaders, which
 * overwrite them with server data and save that data back to the cache. The category chips and the
 * search box only change state: a chip click reloads the list for the new category, while the
 * keyword filters the loaded list locally. Long-pressing a card in any of the three grids stores
 * that item and opens a dialog whose actions run in the screen's coroutine scope.
 */
@file:JvmName("MiniappScreenKt")

package app.ui3

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.data.model.MiniappItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.api.SessionManager
import app.cache.MiniappHubCache
import app.account.ui.SpacerHelpers
import app.ui.theme.AppColors

/**
 * Each pair holds the value stored in selectedCategory and sent as the category, followed by the
 * chip label, and the list order is the chip order. The "all" value is handled apart:
 * loadCategoryApps sends no category for it and caches under "list_all", which is the key the
 * screen reads on start.
 */
private val categories = listOf(
    "all" to "全部",
    "tool" to "工具",
    "life" to "生活",
    "entertainment" to "娱乐",
    "shopping" to "购物",
    "finance" to "财经",
    "game" to "游戏",
    "other" to "其它",
)

/**
 * Passes every argument unchanged to BasicTextField, so the caller supplies the styling, and also
 * the placeholder through decorationBox.
 */
@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle,
    singleLine: Boolean,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = singleLine,
        decorationBox = decorationBox,
    )
}

/**
 * onBack is wired to the back arrow, and onOpenApp receives the item tapped in any grid. The state
 * lives in remembered holders, so it survives recomposition but not the screen leaving the
 * composition.
 */
@Composable
fun MiniappScreen(
    onBack: () -> Unit,
    onOpenApp: (MiniappItem) -> Unit,
) {
    // Coroutines launched from chip clicks and dialog buttons belong to this scope and are
    // cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    val keyword = remember { mutableStateOf("") }
    // Holds one of the values from categories and starts at "all", which matches the "list_all"
    // cache read on start.
    val selectedCategory = remember { mutableStateOf("all") }
    val recentApps = remember { mutableStateOf<List<MiniappItem>>(emptyList()) }
    val favorites = remember { mutableStateOf<List<MiniappItem>>(emptyList()) }
    val categoryApps = remember { mutableStateOf<List<MiniappItem>>(emptyList()) }
    // The spinner uses this flag only while categoryApps is still empty.
    val isLoading = remember { mutableStateOf(false) }
    // While non-null, this text is shown as a toast near the bottom of the screen.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // The dialog appears only when showDialog is true and selectedApp is non-null, so every
    // handler that closes it clears both holders.
    val selectedApp = remember { mutableStateOf<MiniappItem?>(null) }
    val showDialog = remember { mutableStateOf(false) }

    // Recomputed only when the keyword or the loaded list changes. The trimmed keyword is matched
    // case-insensitively against the name or the description. For example, "  Map " becomes "map"
    // and keeps an item named "Maps", and an item with a null description is matched on its name
    // alone. A blank keyword returns the list itself without filtering.
    val filteredApps = remember(keyword.value, categoryApps.value) {
        val k = keyword.value.trim().lowercase()
        if (k.isEmpty()) categoryApps.value
        else categoryApps.value.filter {
            it.name.lowercase().contains(k) || (it.description?.lowercase()?.contains(k) == true)
        }
    }

    // Runs once each time the screen enters the composition. Cached lists are applied first so the
    // grids appear before any network reply, and an empty or missing cache leaves the state as it
    // was.
    LaunchedEffect(Unit) {
        val cachedFavorites = MiniappHubCache.loadMiniapps(ctx, "favorites").orEmpty()
        if (cachedFavorites.isNotEmpty()) {
            favorites.value = cachedFavorites
        }
        val cachedRecent = MiniappHubCache.loadMiniapps(ctx, "recent").orEmpty()
        if (cachedRecent.isNotEmpty()) {
            recentApps.value = cachedRecent
        }
        val cachedAll = MiniappHubCache.loadMiniapps(ctx, "list_all").orEmpty()
        // The cached full list is applied only if nothing has filled the category list yet, so it
        // never overwrites data that is already loaded.
        if (cachedAll.isNotEmpty() && categoryApps.value.isEmpty()) {
            categoryApps.value = cachedAll
        }

        // the category list, recent and favorites load concurrently (parallelLoader2); the category
        // request reads selectedCategory at request time.
        coroutineScope { parallelLoader2(ctx, categoryApps, isLoading, selectedCategory, recentApps, favorites) }
    }

    // The root Box lets the spinner and the toast be drawn over the scrolling column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background()),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background()),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .height(56.dp)
                        .padding(horizontal = 4.dp),
                ) {
                    IconButton(onClick = onBack) {
                        Icon(AppIcons.back(), contentDescription = "返回")
                    }
                    Spacer(Modifier.weight(1f))
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("小程序", color = AppColors.textColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text("更多应用 · 无需安装", color = AppColors.mutedText(), fontSize = 11.sp)
                    }
                    Spacer(Modifier.weight(1f))
                    // balances the back button so the title stays centered
                    Spacer(Modifier.width(48.dp))
                }
            }
            // The clip comes before the background so the fill takes the rounded shape. The second
            // padding sets the space inside the drawn field, and the first sets the margin outside
            // it.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.cardBg())
                    .border(BorderStroke(0.5.dp, AppColors.border().copy(alpha = 0.45f)), RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
            ) {
                Icon(
                    imageVector = AppIcons.search(),
                    contentDescription = null,
                    tint = AppColors.mutedText(),
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.width(8.dp))
                SearchField(
                    value = keyword.value,
                    onValueChange = { keyword.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = LocalTextStyle.current.copy(color = AppColors.textColor(), fontSize = 14.sp),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box {
                            // The hint is drawn behind innerTextField in the same Box and
                            // disappears as soon as the keyword has any character, even a space.
                            if (keyword.value.isEmpty()) {
                                Text("搜索全部小程序", color = AppColors.mutedText(), fontSize = 14.sp)
                            }
                            innerTextField()
                        }
                    },
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 18.dp, vertical = 4.dp),
            ) {
                // Every unselected chip uses the same colour, so it is computed once outside the
                // loop.
                val unselectedBorder = AppColors.border().copy(alpha = 0.45f)
                categories.forEach { (value, label) ->
                    val isSelected = selectedCategory.value == value
                    // Each chip calls animateColorAsState in forEach. Because categories is a
                    // fixed list, the order of these calls stays stable across recompositions, and
                    // each animation remains tied to its own chip.
                    val chipBg by animateColorAsState(
                        if (isSelected) AppColors.activeBg() else AppColors.cardBg(),
                        label = "cat_bg",
                    )
                    val chipText by animateColorAsState(
                        if (isSelected) Color.White else AppColors.mutedText(),
                        label = "cat_text",
                    )
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(chipBg)
                            .border(
                                BorderStroke(0.5.dp, if (isSelected) Color.Transparent else unselectedBorder),
                                RoundedCornerShape(50),
                            )
                            .clickable {
                                // The state is written before the launch because loadCategoryApps
                                // reads the category from this holder when its request starts.
                                // Clicking the chip that is already selected still triggers a
                                // reload.
                                selectedCategory.value = value
                                scope.launch { loadCategoryApps(ctx, categoryApps, isLoading, selectedCategory) }
                            }
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                    ) {
                        Text(
                            label,
                            color = chipText,
                            fontSize = 13.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
            // The recent and favourite sections are left out while their lists are empty. The main
            // section is always present, even when the filter leaves it with no cards.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(top = 8.dp),
            ) {
                if (recentApps.value.isNotEmpty()) {
                    SectionTitle("最近使用")
                    SectionCard {
                        MiniappGrid(
                            apps = recentApps.value,
                            onOpenApp = onOpenApp,
                            onLongClick = {
                                selectedApp.value = it
                                showDialog.value = true
                            },
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
                if (favorites.value.isNotEmpty()) {
                    SectionTitle("我的小程序")
                    SectionCard {
                        MiniappGrid(
                            apps = favorites.value,
                            onOpenApp = onOpenApp,
                            onLongClick = {
                                selectedApp.value = it
                                showDialog.value = true
                            },
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
                // The title switches to the search-results label whenever the keyword is
                // non-empty, including a keyword of only spaces, which filters nothing.
                SectionTitle(if (keyword.value.isEmpty()) "全部小程序" else "搜索结果")
                SectionCard {
                    MiniappGrid(
                        apps = filteredApps,
                        onOpenApp = onOpenApp,
                        onLongClick = {
                            selectedApp.value = it
                            showDialog.value = true
                        },
                    )
                }
                Spacer(Modifier.height(80.dp))
            }
        }
        // The spinner shows only while a load is running and there is nothing to list. Once a
        // cached or earlier list is present, reloads happen without it.
        if (isLoading.value && categoryApps.value.isEmpty()) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 80.dp),
                contentAlignment = Alignment.Center,
            ) {
                SpacerHelpers.spinner()
            }
        }
        // Copied to a local value so the text is smart-cast to non-null inside the composables
        // below.
        val message = errorMessage.value
        if (message != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 90.dp),
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.78f))
                        .padding(horizontal = 18.dp, vertical = 10.dp),
                ) {
                    Text(message, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                }
            }
            // hide the toast again after a short while
            LaunchedEffect(message) {
                // The effect is keyed on the text, so a different message restarts the two-second
                // timer. Setting the same text again while it is shown does not restart the timer.
                delay(2000)
                errorMessage.value = null
            }
        }
    }
    // The dialog is composed outside the Box, and selected is a local copy so the lambdas below
    // keep a non-null item after the holders are cleared.
    val selected = selectedApp.value
    if (showDialog.value && selected != null) {
        AlertDialog(
            onDismissRequest = {
                showDialog.value = false
                selectedApp.value = null
            },
            confirmButton = {
                TextButton(onClick = {
                    showDialog.value = false
                    selectedApp.value = null
                }) {
                    Text("关闭")
                }
            },
            // The dialog's actions: the favourite toggle and, for a recent app, the removal of its record, which
            // report in the toast above (errorMessage, which nothing else sets).
            dismissButton = {
                Row {
                    // Matching is by id rather than by object equality, so the delete action
                    // appears for an item from any grid that also exists in the recent list.
                    if (recentApps.value.any { it.id == selected.id }) {
                        TextButton(onClick = {
                            showDialog.value = false
                            selectedApp.value = null
                            scope.launch { MiniappItemLauncher(selected, ctx, recentApps) }
                        }) { Text("删除记录") }
                    }
                    // Each action closes the dialog before launching its coroutine, and the
                    // coroutine works on the captured item. The label treats a null isFavorited
                    // the same as false.
                    TextButton(onClick = {
                        showDialog.value = false
                        selectedApp.value = null
                        scope.launch { miniappFavoriteToggle(selected, errorMessage, ctx, favorites, categoryApps) }
                    }) { Text(if (selected.isFavorited == true) "取消收藏" else "收藏") }
                }
            },
            title = { Text(selected.name) },
            text = {
                Text(selected.description ?: "", color = AppColors.mutedText(), fontSize = 13.sp)
            },
            shape = RoundedCornerShape(20.dp),
            containerColor = AppColors.cardBg(),
        )
    }
}

/**
 * Small muted heading with the same 18dp side inset as SectionCard, so the titles line up with the
 * cards below them.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        title,
        fontSize = 11.sp,
        color = AppColors.mutedText(),
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 6.dp),
    )
}

/**
 * Wraps a section in a full-width rounded card with a faint border, keeping the 18dp side margins
 * used throughout the screen.
 */
@Composable
fun SectionCard(content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        shape = RoundedCornerShape(20.dp),
        color = AppColors.cardBg(),
        border = BorderStroke(0.5.dp, AppColors.border().copy(alpha = 0.45f)),
    ) {
        content()
    }
}

/**
 * Lays out the apps in rows of four equal-width cells. Both taps and long presses report the item
 * of the cell that was touched.
 */
@Composable
fun MiniappGrid(
    apps: List<MiniappItem>,
    onOpenApp: (MiniappItem) -> Unit,
    onLongClick: (MiniappItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // chunked(4) splits the list into rows, so 10 apps give rows of 4, 4 and 2. The last row
        // then gets two weighted spacers, so its two cards keep a quarter of the width each. An
        // empty list draws no rows.
        apps.chunked(4).forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                row.forEach { app ->
                    Box(Modifier.weight(1f)) {
                        // Every grid cell uses a 52dp icon.
                        MiniappCard(app, 52.dp, onClick = { onOpenApp(app) }, onLongClick = { onLongClick(app) })
                    }
                }
                // pad the last row so cells keep the same width
                repeat(4 - row.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * The opt-in is needed for combinedClickable, which sends a tap to onClick and a long press to
 * onLongClick over the whole icon-and-label column. Long names are cut to one line with an
 * ellipsis.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("MiniappCard") // the Java restart lambda MiniappItemComposable calls it by this name
fun MiniappCard(
    app: MiniappItem,
    size: Dp,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(4.dp),
    ) {
        MiniappIcon(app, size)
        Text(
            app.name,
            fontSize = 12.sp,
            color = AppColors.textColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
@JvmName("MiniappIcon")
fun MiniappIcon(app: MiniappItem, size: Dp) {
    // The corner radius scales with the icon size: the 52dp grid icon gets a radius of 14.56dp.
    val corner = size * 0.28f
    val iconUrl = app.icon
    val accent = AppColors.activeBg()
    // Only http and https addresses are loaded with Coil. A null, blank or other icon value falls
    // back to the tinted placeholder tile.
    if (iconUrl != null && !iconUrl.isBlank() && (iconUrl.startsWith("http://") || iconUrl.startsWith("https://"))) {
        AsyncImage(
            model = iconUrl,
            contentDescription = app.name,
            modifier = Modifier
                .size(size)
                .clip(RoundedCornerShape(corner)),
            contentScale = ContentScale.Crop,
        )
    } else {
        // The placeholder tile uses the same size and corner as the image, and its glyph is half
        // the tile size, which is 26dp for a 52dp icon.
        Box(
            modifier = Modifier
                .size(size)
                .clip(RoundedCornerShape(corner))
                .background(accent.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                AppIcons.appPlaceholder(),
                contentDescription = app.name,
                tint = accent,
                modifier = Modifier.size(size * 0.5f),
            )
        }
    }
}

/**
 * Replaces the favourites and writes them to the cache only when the reply reports success and has
 * data. Any exception is swallowed, so the cached list already shown stays in place.
 */
suspend fun loadFavorites(context: Context, favorites: MutableState<List<MiniappItem>>) {
    try {
        val api = SessionManager.getAuthApi()
        val favResponse = api.getMiniappFavorites()
        if (favResponse.success && favResponse.data != null) {
            favorites.value = favResponse.data
            MiniappHubCache.saveMiniapps(context, "favorites", favResponse.data)
        }
    } catch (_: Exception) {}
}

/**
 * Fetches the list for the category held in the category holder at call time and stores it in apps
 * and in the cache.
 */
suspend fun loadCategoryApps(
    context: Context,
    apps: MutableState<List<MiniappItem>>,
    isLoading: MutableState<Boolean>,
    category: MutableState<String>,
) {
    // The loading flag is raised only when the list is empty, so refreshing a list that is already
    // shown does not show a spinner.
    if (apps.value.isEmpty()) {
        isLoading.value = true
    }
    try {
        val api = SessionManager.getAuthApi()
        // The category is read once before the request so the reply can be checked against it
        // later.
        val requested = category.value
        val response = api.searchMiniapps(category = if (requested == "all") null else requested)
        if (response.success && response.data != null) {
            // A reply is shown only if the selected category has not changed in the meantime. For
            // example, if "tool" is requested and the user then picks "game", the late "tool"
            // reply is not shown but is still cached under "list_tool".
            if (category.value == requested) apps.value = response.data
            MiniappHubCache.saveMiniapps(context, "list_$requested", response.data)
        }
    } catch (e: Exception) {
        // 局部刷新失败不影响其他区块
    }
    // Runs after both success and a swallowed exception, so the flag is always cleared when the
    // request ends.
    isLoading.value = false
}

/**
 * Follows the same pattern as loadFavorites, but uses the recent-apps request and the "recent"
 * cache key.
 */
suspend fun loadRecentApps(context: Context, recentApps: MutableState<List<MiniappItem>>) {
    try {
        val api = SessionManager.getAuthApi()
        val recentResponse = api.getRecentMiniapps()
        if (recentResponse.success && recentResponse.data != null) {
            recentApps.value = recentResponse.data
            MiniappHubCache.saveMiniapps(context, "recent", recentResponse.data)
        }
    } catch (_: Exception) {}
}
