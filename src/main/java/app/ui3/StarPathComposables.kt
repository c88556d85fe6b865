/*
 * Renders the star path leaderboard screen: a top bar, a gradient header, a three-slot podium, a
 * card for the signed-in user and a list of the remaining entries. StarPathBoardScreen first shows
 * the last board saved in SharedPreferences, then hands its four state holders to
 * StarPathBoardLoader.refresh, and recomposes from whatever those holders then contain. The draw
 * functions are stateless and take only the entries and flags passed to them. displayNickname
 * hides blank or account-id-like nicknames for every card, and the three colour constants tie
 * medal tints together across the podium, rank badges and header.
 */
@file:JvmName("StarPathComposables")

package app.ui3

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.asr.StarCatalog
import app.cache.GsonHolder
import app.ui.theme.AppColors
import app.components.LoadingPlaceholder
import coil.compose.AsyncImage
import com.belleno.app.data.model.StarPathBoard
import com.belleno.app.data.model.StarPathEntry
import androidx.compose.material.icons.filled.AutoAwesome

/**
 * The four MutableState holders are the only state the screen and the loader share, so the loader
 * must write results into them for the screen to change; nothing here reads from the network
 * directly.
 */
@Composable
fun StarPathBoardScreen(
    onBack: () -> Unit,
) {
    val context = LocalContext.current

    // Runs once when the screen enters composition because remember has no keys. Mode 0 is the
    // private preferences mode. A missing key gives null, and malformed JSON is swallowed by
    // runCatching, so either case falls back to a cold start rather than crashing.
    val cached = remember {
        val raw = context.applicationContext
            .getSharedPreferences("belleno_star_path_cache", 0)
            .getString("board", null)
        if (raw == null) {
            null
        } else {
            runCatching { GsonHolder.gson.fromJson(raw, StarPathBoard::class.java) }.getOrNull()
        }
    }

    // Excluded users are dropped from the cached list before the first frame, and a null cache
    // yields an empty list rather than null.
    val boardState = remember {
        mutableStateOf<List<StarPathEntry>>(filterExcludedUsers(cached?.list))
    }
    val selfState = remember { mutableStateOf(cached?.me) }
    // The initial flags are opposites. With a cache the screen counts as loaded and the header
    // spinner starts off; without one it is not loaded and the refresh counts as in progress.
    val loadedState = remember { mutableStateOf(cached != null) }
    val refreshingState = remember { mutableStateOf(cached == null) }

    // Keyed on Unit, so the refresh is started once per entry into composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        StarPathBoardLoader.refresh(context, boardState, selfState, refreshingState, loadedState)
    }

    val board = boardState.value
    // The full-screen spinner appears only on a true cold start: nothing loaded, no entries and no
    // self entry. For example, without a cache all three hold, so the spinner shows until the
    // loader fills one of them.
    val showLoading = !loadedState.value && board.isEmpty() && selfState.value == null
    val top3 = board.take(3)
    // With 5 entries, top3 is indices 0–2 and rest is 3–4. With 2 entries, both go to the podium
    // and rest is empty, so no list card is drawn.
    val rest = board.drop(minOf(3, board.size))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background()),
    ) {
        drawTopBar(title = "星途榜", onBack = onBack)
        if (showLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    LoadingPlaceholder(Modifier, size = 56)
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "正在点亮星途…",
                        color = AppColors.textSecondary(),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // refreshingState drives only the small header spinner, so a background refresh
                // over cached data never hides the content.
                drawGrowthHeader(showLoading = refreshingState.value)
                // This guard is what keeps drawPodium from indexing board[0] on an empty list.
                if (top3.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    drawPodium(board = top3)
                }
                val self = selfState.value
                if (self != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    drawLevelBackdrop(self)
                }
                when {
                    rest.isNotEmpty() -> {
                        Spacer(modifier = Modifier.height(16.dp))
                        Surface(
                            shape = RoundedCornerShape(22.dp),
                            color = AppColors.surface(),
                            border = BorderStroke(0.5.dp, AppColors.outline().copy(alpha = 0.45f)),
                        ) {
                            // The rows, with a divider between two, highlighted where the userId is the self entry's.
                            @Suppress("UNCHECKED_CAST")
                            StarPathComposable(rest, selfState as MutableState<Any?>, 2)()
                        }
                    }
                    loadedState.value && board.isEmpty() -> Text(
                        text = "还没有上榜的人",
                        color = AppColors.textSecondary(),
                        fontSize = 14.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 28.dp),
                    )
                    else -> Unit
                }
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}

/**
 * Returns a new list in the original order without the entries whose userId is in the fixed set. A
 * null input gives an empty list.
 */
fun filterExcludedUsers(list: List<StarPathEntry>?): ArrayList<StarPathEntry> {
    val excluded = setOf(18, 21, 22)
    val result = ArrayList<StarPathEntry>()
    for (item in list.orEmpty()) {
        if (item.userId in excluded) continue
        result.add(item)
    }
    return result
}

/**
 * highlighted adds a 6% accent tint behind the row and bolds the nickname, but the rank badge is
 * always drawn unhighlighted here. The fixed 62dp height is applied after the horizontal padding,
 * so it is the inner row height.
 */
@Composable
fun drawSelfCard(
    selfState: StarPathEntry,
    highlighted: Boolean,
) {
    // The group title comes from StarCatalog for the entry's level and is shown before the EXP
    // value on the second line.
    val evolution = StarCatalog.groups[StarCatalog.findGroupIndex(selfState.level)]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (highlighted) AppColors.accent().copy(alpha = 0.06f) else Color.Transparent)
            .padding(horizontal = 14.dp)
            .height(62.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        drawRankBadge(rank = selfState.rank, highlighted = false)
        Spacer(modifier = Modifier.width(12.dp))
        drawAvatar(avatarUrl = selfState.avatar, size = 36)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = displayNickname(selfState.nickname, "柚子用户"),
                color = AppColors.textPrimary(),
                fontSize = 14.sp,
                fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = "${evolution.title} · EXP ${selfState.exp}",
                color = AppColors.textSecondary(),
                fontSize = 11.sp,
            )
        }
        Text(
            text = "Lv.${selfState.level}",
            color = AppColors.accent(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * The title is aligned to the centre of the full-width Box rather than placed beside the button,
 * so it stays centred on screen whatever the button's width.
 */
@Composable
fun drawTopBar(
    title: String,
    onBack: () -> Unit,
) {
    // background comes before statusBarsPadding, so the background colour also fills the area
    // behind the status bar while the content sits below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background())
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        // clip comes before clickable, so the touch ripple is confined to the 36dp circle.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(AppColors.surface())
                .clickable(onClick = onBack)
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = i4.o4_2.l(),
                contentDescription = null,
                tint = AppColors.accent(),
                modifier = Modifier.size(17.dp),
            )
        }
        Text(
            text = title,
            color = AppColors.textPrimary(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Slots are laid out in second, first, third order so the winner sits in the middle. Bottom
 * alignment lines the pillars up at their base while their heights differ. Requires at least one
 * entry; a missing second or third leaves an empty weighted Box so the first place stays centred.
 */
@Composable
fun drawPodium(board: List<StarPathEntry>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            if (board.size > 1) drawEntryRow(entry = board[1], rank = 2)
        }
        Box(modifier = Modifier.weight(1f)) {
            drawEntryRow(entry = board[0], rank = 1)
        }
        Box(modifier = Modifier.weight(1f)) {
            if (board.size > 2) drawEntryRow(entry = board[2], rank = 3)
        }
    }
}

/**
 * Any rank other than 1 or 2 gets the bronze colour and the smallest pillar.
 */
@Composable
fun drawEntryRow(
    entry: StarPathEntry,
    rank: Int,
) {
    val rankColor = when (rank) {
        1 -> GOLD_COLOR
        2 -> SILVER_COLOR
        else -> BRONZE_COLOR
    }
    val avatarSize = when (rank) {
        1 -> 68
        2 -> 54
        else -> 54
    }
    // These pillar heights make the podium steps. With the trophy and larger avatar, first place
    // also stands tallest.
    val badgeSize = when (rank) {
        1 -> 56
        2 -> 42
        else -> 34
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (rank == 1) {
            Icon(
                imageVector = Icons.Filled.EmojiEvents,
                contentDescription = null,
                tint = rankColor,
                modifier = Modifier.size(18.dp),
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The ring Box is 8dp wider than the avatar, which leaves a 4dp gap on each side. For
        // example, first place gets a 76dp ring around a 68dp avatar. Both are centred in the same
        // Box, so the avatar is drawn over the ring's interior.
        Box(contentAlignment = Alignment.Center) {
            // Gradient ring around the avatar
            Box(
                modifier = Modifier
                    .size((avatarSize + 8).dp)
                    .border(
                        width = if (rank == 1) 3.dp else 2.dp,
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                rankColor,
                                rankColor.copy(alpha = 0.35f),
                            ),
                        ),
                        shape = CircleShape,
                    ),
            )
            drawAvatar(avatarUrl = entry.avatar, size = if (rank == 1) 68 else 54)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The single-space fallback keeps a line of text height when the nickname is hidden, so
        // the podium columns stay aligned.
        Text(
            text = displayNickname(entry.nickname, " "),
            color = AppColors.textPrimary(),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = "Lv.${entry.level}",
            color = rankColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(badgeSize.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            rankColor.copy(alpha = 0.85f),
                            rankColor.copy(alpha = 0.28f),
                        ),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "$rank",
                color = Color.White,
                fontSize = if (rank == 1) 20.sp else 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * showLoading only adds a 12dp spinner beside the label; the rest of the card is identical in both
 * states.
 */
@Composable
fun drawGrowthHeader(showLoading: Boolean) {
    // shadow is placed before clip so the shadow is drawn outside the rounded shape instead of
    // being clipped away.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 18.dp,
                shape = RoundedCornerShape(26.dp),
                ambientColor = Color(0x470D9488),
                spotColor = Color(0x470D9488),
            )
            .clip(RoundedCornerShape(26.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF0F3D38),
                        Color(0xFF115E59),
                        Color(0xFF0D9488),
                    ),
                ),
            )
            .padding(20.dp),
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.AutoAwesome,
                    contentDescription = null,
                    tint = GOLD_COLOR,
                    modifier = Modifier.size(14.dp),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "成长轨道",
                    color = GOLD_COLOR,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.2.sp,
                )
                if (showLoading) {
                    Spacer(modifier = Modifier.width(8.dp))
                    CircularProgressIndicator(
                        modifier = Modifier.size(12.dp),
                        color = GOLD_COLOR,
                        strokeWidth = 1.4.dp,
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "星途榜",
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "按星途经验值排序。做每日任务，就能沿着星轨往上走。",
                color = Color.White.copy(alpha = 0.78f),
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
        }
    }
}

/**
 * Ranks 1 and 3 use the shared medal colours, while rank 2 uses its own literal colour rather than
 * SILVER_COLOR. A rank of zero or below is shown as a dash. The fixed width keeps nicknames
 * aligned from row to row, and highlighting widens it from 26dp to 32dp.
 */
@Composable
fun drawRankBadge(
    rank: Int,
    highlighted: Boolean,
) {
    val color = when (rank) {
        1 -> GOLD_COLOR
        2 -> Color(0xFF94A3B8)
        3 -> BRONZE_COLOR
        else -> AppColors.textSecondary()
    }
    Text(
        text = if (rank > 0) "$rank" else "—",
        color = color,
        fontSize = if (highlighted) 16.sp else 13.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.width(if (highlighted) 32.dp else 26.dp),
    )
}

/**
 * The avatar string goes through SessionManager.resolveUrl before Coil loads it. The image is
 * clipped to a circle at the given size in dp.
 */
@Composable
fun drawAvatar(
    avatarUrl: String?,
    size: Int,
) {
    AsyncImage(
        model = SessionManager.resolveUrl(avatarUrl),
        contentDescription = null,
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape),
    )
}

/**
 * The summary card for the signed-in user. Unlike drawRankBadge, the rank is printed as the raw
 * number, so zero or a negative value appears as is. The Surface colour is transparent, so only
 * the gradient background Box and the gradient border are visible.
 */
@Composable
fun drawLevelBackdrop(valen: StarPathEntry) {
    val evolution = StarCatalog.groups[StarCatalog.findGroupIndex(valen.level)]
    Surface(
        shape = RoundedCornerShape(22.dp),
        color = Color.Transparent,
        border = BorderStroke(
            width = 1.dp,
            brush = Brush.linearGradient(
                colors = listOf(
                    GOLD_COLOR.copy(alpha = 0.55f),
                    AppColors.accent().copy(alpha = 0.35f),
                ),
            ),
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            GOLD_COLOR.copy(alpha = 0.18f),
                            AppColors.accent().copy(alpha = 0.10f),
                        ),
                    ),
                )
                .padding(18.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .clip(CircleShape)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        GOLD_COLOR.copy(alpha = 0.28f),
                                        AppColors.accent().copy(alpha = 0.14f),
                                    ),
                                ),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "${valen.rank}",
                            color = GOLD_COLOR,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    Column {
                        Text(
                            text = displayNickname(valen.nickname, "柚子用户"),
                            color = AppColors.textPrimary(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = "Lv.${valen.level}",
                            color = GOLD_COLOR,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                Text(
                    text = "${evolution.title} · EXP ${valen.exp}",
                    color = AppColors.textSecondary(),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Trims first, so surrounding spaces never reach the screen. Null, blank or hidden names return
 * the caller's fallback. For example, "  Alice " gives "Alice", "YZID_42" gives the fallback
 * because the yzid_ check ignores case, and "柚子号：123" gives the fallback.
 */
fun displayNickname(
    raw: String?,
    fallback: String,
): String {
    val trimmed = raw?.trim().orEmpty()
    if (trimmed.isEmpty()) return fallback
    // Nicknames that are only a generated account id fall back to the placeholder
    val hidden = listOf("柚子号：", "柚子号:", "星途号 ", "星途号：", "星途号:").any { prefix ->
        trimmed.startsWith(prefix)
    }
    if (hidden || trimmed.startsWith("yzid_", ignoreCase = true)) return fallback
    return trimmed
}

/**
 * The first-place colour, also used for the header label, icons and spinner and for the self
 * card's accents.
 */
val GOLD_COLOR = Color(0xFFE8C982)

/**
 * Used only for the second-place podium column in the shown code.
 */
val SILVER_COLOR = Color(0xFFC9D4E0)

/**
 * Used for third place on the podium and in rank badges, and as the podium colour for any rank
 * above 2.
 */
val BRONZE_COLOR = Color(0xFFD97706)
