/*
 * Draws one of five Compose screen fragments from a single callable object: a filterable list with
 * loading and empty states, a load-more footer, a music post card with follow and like controls, a
 * two-field form with a countdown-gated send button, and a share-to-friends sheet. Each public
 * constructor fixes a variant number and packs its arguments into the same twelve untyped slots,
 * so a slot such as onShare holds a callback in one variant and a query string or VideoItem in
 * another. Callers invoke the object with a scope argument, a Composer and change flags. invoke
 * forwards these to a ComposableLambda that dispatches on the variant number, and each render
 * method casts the slots back to the types its constructor stored. The MutableState objects are
 * handed both to the composables and to the action helpers built here, so both sides work on the
 * same state objects.
 */
package app.ui3

import actions.SendShareAction
import actions.SourceClickAction
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.data.model.MusicPost
import com.belleno.app.data.model.VideoItem
import common.ClickHandler
import common.ItemsContent
import common.ListContent
import components.ShareOption
import handlers.LikeToggleAction
import kotlinx.coroutines.CoroutineScope
import share.ReportAction
import share.ShareBrushes
import share.ShareContent
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import util.ImageUrls
import widgets.LoadingView
import kotlin.jvm.functions.Function1
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone

/**
 * Content lambdas for several screens; [kind] selects which variant is drawn.
 */
class MusicPostContent private constructor(
    private val kind: Int,
    private val host: Any?,
    private val context: Any?,
    private val selected: MutableState<*>,
    private val expanded: MutableState<*>,
    private val pending: MutableState<*>,
    private val subtitle: Any?,
    private val title: Any?,
    private val onShare: Any?,
    private val action: Any?,
    private val extra: Any?,
    private val onTap: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Variant 0 (list screen) stores the filter list in action, onSelect in onShare and the scope
     * in host. renderList casts them back from exactly those slots.
     */
    constructor(
        onSelect: Function1<*, *>,
        scope: CoroutineScope,
        context: Context,
        filters: List<*>,
        selected: MutableState<*>,
        expanded: MutableState<*>,
        pending: MutableState<*>,
        subtitle: MutableState<*>,
        title: MutableState<*>,
        onTap: MutableState<*>,
        extra: MutableState<*>,
    ) : this(0, scope, context, selected, expanded, pending, subtitle, title, onSelect, filters, extra, onTap)

    /**
     * Variant 1 (load-more footer) stores the query string in onShare, the SnapshotStateList in
     * action and the MutableIntState in extra. renderItem relies on these placements when it
     * builds LoadMoreAction.
     */
    constructor(
        extra: MutableIntState,
        selected: MutableState<*>,
        expanded: MutableState<*>,
        pending: MutableState<*>,
        subtitle: MutableState<*>,
        title: MutableState<*>,
        onTap: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
        items: SnapshotStateList<*>,
        query: String,
    ) : this(1, scope, context, selected, expanded, pending, subtitle, title, query, items, extra, onTap)

    /**
     * Variant 2 (post card) keeps no scope or Context. host holds the post, context the avatar
     * URL, selected the follow state, expanded the liked flag and pending the like count. action
     * holds the author name, extra the comment callback and onTap the like callback.
     */
    constructor(
        post: MusicPost,
        avatarUrl: String,
        onFollow: Function1<*, *>,
        authorName: String,
        subtitle: String,
        label: String,
        followed: MutableState<*>,
        onLike: () -> Unit,
        onComment: () -> Unit,
        liked: MutableState<*>,
        likeCount: MutableState<*>,
    ) : this(2, post, avatarUrl, followed, liked, likeCount, subtitle, label, onFollow, authorName, onComment, onLike)

    /**
     * Variant 3 (form) stores onDone in onShare and the MutableState parameter named action in the
     * action slot. renderCard reads them from there.
     */
    constructor(
        selected: MutableState<*>,
        context: Context,
        scope: CoroutineScope,
        expanded: MutableState<*>,
        pending: MutableState<*>,
        subtitle: MutableState<*>,
        onDone: () -> Unit,
        title: MutableState<*>,
        onTap: MutableState<*>,
        extra: MutableState<*>,
        action: MutableState<*>,
    ) : this(3, scope, context, selected, expanded, pending, subtitle, title, onDone, action, extra, onTap)

    /**
     * Variant 4 (share sheet) stores the VideoItem in onShare, onSent in action, the link in extra
     * and onDismiss in onTap. renderSheet must cast those slots to exactly these types.
     */
    constructor(
        selected: MutableState<*>,
        scope: CoroutineScope,
        item: VideoItem,
        onSent: () -> Unit,
        onDismiss: () -> Unit,
        context: Context,
        link: String,
        expanded: MutableState<*>,
        pending: MutableState<*>,
        subtitle: MutableState<*>,
        title: MutableState<*>,
    ) : this(4, scope, context, selected, expanded, pending, subtitle, title, item, onSent, link, onDismiss)

    // Runs the chosen variant inside the composer handed in by the caller.
    private val content: ComposableLambda = composableLambdaInstance(kind, true, @Composable { scope: Any? ->
        when (kind) {
            // Only variant 0 reads the lambda's first argument, which must be PaddingValues here;
            // the other variants ignore it.
            0 -> renderList(scope as PaddingValues)
            1 -> renderItem()
            2 -> drawCard()
            // Any variant number outside 0 to 3 falls through to the share sheet; the constructors
            // only produce 4 for it.
            3 -> renderCard()
            else -> renderSheet()
        }
    })

    /**
     * Lays out a filter row, a divider and a body in one of three states. The state is chosen from
     * the Boolean loading flag in pending and the item list in expanded.
     */
    @Composable
    private fun renderList(padding: PaddingValues) {
        val scope = host as CoroutineScope
        val ctx = context as Context
        Column(
            modifier = Modifier.padding(padding),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().background(AppColors.surface()),
            ) {
                // The remember keys are only scope and context, so the lambda keeps the filter
                // list and state objects from the first composition. A new filter list arriving
                // with the same scope and context is not picked up.
                val filterContent = remember(scope, ctx) {
                    HotelFilterContent(
                        action as List<*>, scope, ctx, selected, expanded, pending,
                        subtitle as MutableState<*>, title as MutableState<*>,
                        onTap as MutableState<*>, extra as MutableState<*>,
                    ) as LazyListScope.() -> Unit
                }
                LazyRow(
                    contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = filterContent,
                )
            }
            HorizontalDivider(color = AppColors.divider())
            // pending must hold a Boolean and expanded a List; both casts throw if anything else
            // is stored there.
            val loading = pending.value as Boolean
            // Loading only matters when there is nothing to show. With loading true and 3 items,
            // this falls through to the list branch, so the current items stay on screen during a
            // reload instead of a spinner.
            if (loading && (expanded.value as List<*>).isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingView()
                }
            } else if ((expanded.value as List<*>).isEmpty()) {
                // Not loading and no items: shows an icon, a message and a retry button, centered
                // in the remaining space.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(
                            imageVector = app.dispatch2.O6.a(),
                            contentDescription = null,
                            modifier = Modifier.size(56.dp),
                            tint = AppColors.muted(),
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = "附近暂无酒店",
                            color = AppColors.muted(),
                            fontSize = 15.sp,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The retry lambda is remembered per scope and context. It receives the
                        // shared state objects, including pending and expanded, the two that
                        // decide which branch above is drawn.
                        val retry = remember(scope, ctx) {
                            HotelReloadAction(
                                scope, 1, ctx, title as MutableState<*>, expanded, pending, selected,
                                subtitle as MutableState<*>, onTap as MutableState<*>, extra as MutableState<*>,
                            ) as () -> Unit
                        }
                        TextButton(
                            onClick = retry,
                            content = EmptyStateContent.retryButton,
                        )
                    }
                }
            } else {
                // In this variant onShare holds the item-selection callback. It is the remember
                // key for the list content, so passing a new callback rebuilds that content.
                val onSelect = onShare as Function1<*, *>
                val items = remember(onSelect) {
                    ListContent(expanded, onSelect, 1) as LazyListScope.() -> Unit
                }
                // Reached only when expanded is non-empty, whether or not a load is in progress.
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    content = items,
                )
            }
        }
    }

    /**
     * Footer that asks for the next page. A tap runs LoadMoreAction, and selected holds the
     * Boolean busy flag that swaps the label for a spinner.
     */
    @Composable
    private fun renderItem() {
        val loading = selected.value as Boolean
        val scope = host as CoroutineScope
        val query = onShare as String
        val ctx = context as Context
        // Remembered per scope, query and context, so a changed query builds a new action carrying
        // the new value.
        val loadMore = remember(scope, query, ctx) {
            LoadMoreAction(
                scope, query, ctx, action as SnapshotStateList<*>, expanded, selected,
                extra as MutableIntState, pending, subtitle as MutableState<*>,
                title as MutableState<*>, onTap as MutableState<*>, 2,
            ) as () -> Unit
        }
        // Clicks are disabled while selected is true, so a second tap cannot start another load
        // until the flag is cleared. The vertical padding comes after clickable, so it is part of
        // the tap target.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !loading, onClick = loadMore)
                .padding(vertical = 22.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The flag is read again here rather than reusing loading. Both reads come from the
            // same state in one composition, so they agree.
            if (selected.value as Boolean) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = AppColors.accent(),
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = "加载更多",
                    color = AppColors.accent(),
                    fontSize = 13.sp,
                )
            }
        }
    }

    /**
     * Post card: a header with avatar, author, subtitle, label chip and follow toggle, then an
     * optional description and a gradient track panel. Below these is a row of like, comment and
     * play counts.
     */
    @Composable
    private fun drawCard() {
        val post = host as MusicPost
        val avatarUrl = context as String
        val onFollow = onShare as Function1<*, *>
        Column(
            modifier = Modifier.padding(14.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An empty avatar URL is passed to the image loader as null rather than as the
                // empty string.
                AsyncImage(
                    model = if (avatarUrl.isEmpty()) null else avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(AppShapes.avatar(36.dp))
                        .background(AppColors.AvatarBackground),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives the name column all free width, which pushes the follow chip to
                // the right end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = action as String,
                        color = AppColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = app.ui.C4_2.m(),
                            contentDescription = null,
                            modifier = Modifier.size(11.dp),
                            tint = AppColors.TextSecondary,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = subtitle as String,
                            color = AppColors.TextSecondary,
                            fontSize = 11.sp,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(50))
                                .background(Color(0xFFCCFBF1))
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                        ) {
                            Text(
                                text = title as String,
                                color = AppColors.TagText,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
                // Remembered per post and follow callback. The follow state in selected is handed
                // to ClickAction and also picks the chip's border color, icon tint and label
                // below.
                val follow = remember(post, onFollow) {
                    ClickAction(post, onFollow, selected, 0) as () -> Unit
                }
                // The modifier order is clip, border, background, clickable, then padding. The
                // ripple stays inside the rounded shape, and the padded area is clickable too.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .border(
                            BorderStroke(1.dp, if (selected.value as Boolean) AppColors.BorderMuted else AppColors.Primary),
                            RoundedCornerShape(50),
                        )
                        .background(Color.Transparent)
                        .clickable(onClick = follow)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = app.dispatch2.Q0_2.a(),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = if (selected.value as Boolean) AppColors.TextTertiary else AppColors.Primary,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = if (selected.value as Boolean) "已关注" else "关注",
                            color = if (selected.value as Boolean) AppColors.TextTertiary else AppColors.Primary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Blank descriptions count as absent. The trailing spacer sits inside the branch, so a
            // missing description leaves a single 10dp gap above the panel.
            val description = post.description?.takeIf { it.isNotBlank() }
            if (description != null) {
                Text(
                    text = description,
                    color = AppColors.TextBody,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            // Padding comes after clip and background, so the gradient fills the whole rounded
            // panel and the content sits 14dp inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xFF158471), Color(0xFF14B8A6), Color(0xFF06B6D4)),
                        ),
                    )
                    .padding(14.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.White.copy(alpha = 0.15f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The alternate cover is used only when coverUrl is null. A non-null but
                        // blank coverUrl skips it, and the check below shows the placeholder icon.
                        // For example, coverUrl " " with coverUrlAlt set still draws the icon.
                        val coverUrl = post.coverUrl ?: post.coverUrlAlt
                        if (coverUrl != null && coverUrl.isNotBlank()) {
                            // Cover URLs go through ImageUrls.resolve before loading, while the
                            // avatar URL above is used unchanged.
                            AsyncImage(
                                model = ImageUrls.resolve(coverUrl),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Icon(
                                imageVector = app.dispatch2.F0_2.a(),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = Color.White.copy(alpha = 0.6f),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        // A missing title, or below a missing artist, falls back to the same fixed
                        // placeholder text.
                        Text(
                            text = post.title ?: "未知",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Text(
                            text = post.artist ?: "未知",
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 12.sp,
                        )
                    }
                    // The open-source button is only composed for a non-blank source URL.
                    val sourceUrl = post.sourceUrl?.takeIf { it.isNotBlank() }
                    if (sourceUrl != null) {
                        // Remembered with no keys, so the same lambda is reused while this button
                        // stays in composition.
                        val openSource = remember { SourceClickAction(23) as () -> Unit }
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clip(AppShapes.avatar(36.dp))
                                .background(Color.White.copy(alpha = 0.2f))
                                .clickable(onClick = openSource),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = app.dispatch2.M0.a(),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = Color.White,
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // In this variant onTap is the like callback, expanded the Boolean liked flag and
                // pending the numeric like count. LikeToggleAction receives all three and is
                // rebuilt only when the callback changes.
                val onLike = onTap as () -> Unit
                val toggleLike = remember(onLike) {
                    LikeToggleAction(onLike, expanded, pending, 1) as () -> Unit
                }
                // The liked flag switches both the icon and its tint, read from the same state the
                // toggle action receives.
                Icon(
                    imageVector = if (expanded.value as Boolean) i4.s6_2.a() else i4.r6_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp).clickable(onClick = toggleLike),
                    tint = if (expanded.value as Boolean) Color(0xFFEF4444) else AppColors.TextSecondary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The count is read as any Number and converted with toInt, so an Int or a Long
                // state both display. A Long beyond Int range would wrap.
                Text(
                    text = (pending.value as Number).toInt().toString(),
                    color = AppColors.TextTertiary,
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.width(16.dp))
                // extra holds the comment callback and is passed straight to clickable. Fields
                // never change after construction, so no remember is needed.
                Icon(
                    imageVector = app.ui.C5_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp).clickable(onClick = extra as () -> Unit),
                    tint = AppColors.TextSecondary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Comment and play counts come from the post, not from state, so they change only
                // when a different post is passed in.
                Text(
                    text = post.commentCount.toString(),
                    color = AppColors.TextTertiary,
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    imageVector = j4.t4_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AppColors.TextSecondary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = post.playCount.toString(),
                    color = AppColors.TextTertiary,
                    fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * Two-field form: selected holds the first field's text, expanded the second's and pending a
     * numeric countdown. The bottom row offers a secondary action and a submit button.
     */
    @Composable
    private fun renderCard() {
        val ctx = context as Context
        val scope = host as CoroutineScope
        val onDone = onShare as () -> Unit
        val accent = Color(0xFF14B8A6)
        Column(
            modifier = Modifier.padding(14.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Phone,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = accent,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(2131821126),
                    color = AppColors.TextBody,
                    fontSize = 13.sp,
                )
            }
            // TextChange is remembered with no keys. The state object it receives is a fixed field
            // of this instance and never changes, so the lambda never needs rebuilding.
            val firstChange = remember { TextChange(0, selected) as (String) -> Unit }
            OutlinedTextField(
                value = selected.value as String,
                onValueChange = firstChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                placeholder = FormContent.firstPlaceholder,
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = j4.a5.a(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = accent,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(2131820613),
                    color = AppColors.TextBody,
                    fontSize = 13.sp,
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val secondChange = remember { TextChange(1, expanded) as (String) -> Unit }
                // weight(1f) lets the second field take the row's free width, while the send-code
                // button keeps its natural size beside it.
                OutlinedTextField(
                    value = expanded.value as String,
                    onValueChange = secondChange,
                    modifier = Modifier.weight(1f),
                    textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                    placeholder = FormContent.secondPlaceholder,
                    singleLine = true,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Remembered per context and scope. It receives pending, the value that gates the
                // button below, together with the first field's state and subtitle.
                val sendCode = remember(ctx, scope) {
                    SendCodeAction(3, pending, selected, subtitle as MutableState<*>, scope, ctx) as () -> Unit
                }
                // Sending is possible only while pending reads 0, and CountdownContent reads the
                // same state for its label. For example, pending at 30 keeps the button disabled
                // until the value is back to 0.
                TextButton(
                    onClick = sendCode,
                    enabled = (pending.value as Number).toInt() == 0,
                    content = CountdownContent(20, pending) as @Composable RowScope.() -> Unit,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Remembered with no keys; it receives title and the same countdown state.
                val secondaryClick = remember {
                    ClickHandler(title as MutableState<*>, pending, 19) as () -> Unit
                }
                // Both buttons take weight(1f), so they split the row evenly. Their heights differ
                // (44dp and 50dp), and the row's Top alignment lines up their top edges.
                OutlinedButton(
                    onClick = secondaryClick,
                    modifier = Modifier.weight(1f).height(44.dp),
                    content = FormContent.secondaryButton,
                )
                // Rebuilt when context, scope or onDone changes. It receives both field states
                // plus subtitle, onTap, extra, action and onDone.
                val submit = remember(ctx, scope, onDone) {
                    SubmitAction(
                        ctx, scope, selected, subtitle as MutableState<*>, onTap as MutableState<*>,
                        extra as MutableState<*>, onDone, expanded, action as MutableState<*>,
                    ) as () -> Unit
                }
                Button(
                    onClick = submit,
                    modifier = Modifier.weight(1f).height(50.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.button()),
                    content = FormContent.primaryButton,
                )
            }
        }
    }

    /**
     * Share sheet: a header, three share options, a friend list, a send button and an optional
     * message toast. selected holds the Set of chosen friends, title the sending flag, expanded
     * the nullable message and pending the state given to the report action.
     */
    @Composable
    private fun renderSheet() {
        val ctx = context as Context
        val scope = host as CoroutineScope
        val item = onShare as VideoItem
        val link = extra as String
        val onDismiss = onTap as () -> Unit
        val onSent = action as () -> Unit
        val sending = title as MutableState<*>
        // The navigation-bar inset padding keeps the bottom send button clear of the system
        // navigation bar.
        Column(
            modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "分享给好友",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
                // The close button calls onDismiss directly, with no confirmation or state change
                // here.
                IconButton(
                    onClick = onDismiss,
                    content = ShareContent.closeButton,
                )
            }
            Divider(color = Color.White.copy(alpha = 0.08f))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
            ) {
                // The copy-link action receives expanded, the same state the toast below reads,
                // and is rebuilt when context or link changes.
                val copyLink = remember(ctx, link) { CopyLinkAction(ctx, link, expanded) as () -> Unit }
                ShareOption("🔗", "复制链接", copyLink)
                // Rebuilt whenever item, link or context changes, so the system share always uses
                // the current values.
                val systemShare = remember(item, link, ctx) { ClickAction(ctx, item, link, 11) as () -> Unit }
                ShareOption("📤", "系统分享", systemShare)
                val report = remember { ReportAction(15, pending) as () -> Unit }
                ShareOption("⚠️", "举报", report)
            }
            Divider(color = Color.White.copy(alpha = 0.08f))
            // Remembered with no keys. The friend list receives subtitle and the selected state
            // that the send button below depends on.
            val friends = remember {
                ItemsContent(subtitle as MutableState<*>, selected, 25) as LazyListScope.() -> Unit
            }
            // weight(1f) gives the list all the height left over, keeping the send button at the
            // bottom of the column.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(14.dp, 6.dp, 14.dp, 6.dp),
                content = friends,
            )
            // The brush and canSend use the same rule: sending needs at least one chosen friend
            // and no send in progress. With 2 friends and not sending, the button gets the send
            // brush and is enabled. With 0 friends, or while sending, it is gray and disabled.
            val empty = (selected.value as Collection<*>).isEmpty()
            val brush = if (!empty && !(sending.value as Boolean)) {
                ShareBrushes.send()
            } else {
                Brush.horizontalGradient(listOf(Color.Gray, Color.Gray))
            }
            // Computed from the same two states as the brush, so within one composition the color
            // and the enabled flag never disagree.
            val canSend = !(selected.value as Collection<*>).isEmpty() && !(sending.value as Boolean)
            // Rebuilt when scope, item or either callback changes. It receives the sending flag,
            // the selection, onSent and onDismiss.
            val send = remember(scope, item, onSent, onDismiss) {
                SendShareAction(scope, sending, item, selected, onSent, onDismiss, 19) as () -> Unit
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(50))
                    .background(brush)
                    .clickable(enabled = canSend, onClick = send)
                    .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                // While sending, the label shows a fixed progress text. Otherwise it embeds the
                // number of chosen friends, read by casting selected to Set. So selected must hold
                // a Set here, even though the checks above only need a Collection.
                Text(
                    text = if (sending.value as Boolean) "发送中…" else "发送给 " + (selected.value as Set<*>).size + " 个好友",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // expanded holds the toast text, and null hides it. The toast Box is emitted after the
        // column as a sibling, so its placement depends on the layout the caller puts this content
        // in.
        val message = expanded.value as String?
        if (message != null) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 56.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.85f))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(
                        text = message,
                        color = Color.White,
                        fontSize = 13.sp,
                    )
                }
            }
        }
    }

    /**
     * Bridges the untyped three-argument function to the ComposableLambda. p2 must be the current
     * Composer and p3 a Number with the change flags, converted to Int. p1 passes through as the
     * scope argument that only variant 0 reads.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        content.invoke(p1, p2 as Composer, (p3 as Number).toInt())
    }
}
