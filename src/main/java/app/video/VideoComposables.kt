/*
 * Builds the Compose screens of a vertical video feed. showCollectionScreen reorders a
 * VideoFeedArgs list and hands it to showVideoFeed, which pages through the videos and opens a
 * comment, reward or share sheet from three nullable holders that it also passes into
 * VideoPageContent. showVideoOverlay draws one video: its own ExoPlayer from createPlayer, a set
 * of per-video states keyed on item.id, the action column, the info column, the bullet layer and,
 * on request, the bullet input sheet. Every composable here follows one pattern: it turns changed
 * into per-parameter change bits, skips the body when all parameters report unchanged, otherwise
 * rebuilds each cached value whose inputs differ, and ends by registering a restart lambda that
 * calls it again with the same arguments. Two caches live outside any call and are shared: the
 * comment icon vector in CommentIconCache.a and the single SimpleCache in VideoCacheHolder.cache,
 * which every player from createPlayer reads through.
 */
@file:JvmName("VideoComposables")

package app.video

import O0.FourValueActions
import O0.I2_2
import O0.N6
import O0.U3_2
import O0.z4_2
import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.common.ComposeHelpers
import app.ui2.ListLambda
import app.common.PageCountProvider
import app.ui2.PlayerViewFactory
import app.common.TapGestureHandler
import app.feed.BulletSentAction
import app.feed.FollowAction
import app.ui3.BackActionHandler
import app.feed.NoOpAction
import app.feed.PageKeyProvider
import app.feed.TextMapper
import coil.compose.SingletonAsyncImageKt
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belleno.app.data.model.VideoBullet
import o0.align
import com.belleno.app.data.model.VideoItem
import app.ui.CommentIconCache
import k4.U2_2
import k4.b4_2
import k4.c3_2
import java.io.File
import java.util.concurrent.atomic.AtomicLong
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Diamond
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Lock

/**
 * Six hex strings passed to C5.o_2.h. Each has exactly six digits after the hash, so parseColor
 * takes its six-digit branch for every entry, and the first entry equals the "#FFFFFF" default
 * that showCommentInput puts in its color holder.
 */
@JvmField
val colorPalette: List<String> = C5.o_2.h(
    "#FFFFFF",
    "#FF4D6A",
    "#FFB020",
    "#16C39B",
    "#3DB7FF",
    "#A675FF"
)

/**
 * Shows the bullet input as a U3_2.a sheet whose content is a ComposeCardLambda. The change bits
 * are laid out by role, not by declaration order: videoId has the lowest slot, then position, then
 * onSent, then onDismiss, even though changed sits between position and onDismiss in the
 * signature. A caller that passes changed = 0, as showVideoOverlay does, has all four parameters
 * compared on every call.
 */
fun showCommentInput(videoId: Int, position: Int, changed: Int, onDismiss: O5.a_2, composer: S0.o_2, onSent: (String) -> Unit) {
    val composerImpl = composer as S0.t_2
    composerImpl.e0(-342689873)
    // Each parameter owns a three-bit slot. When its slot in changed is zero the parameter is
    // compared here and reports 4 for different or 2 for same, scaled by 8 for each later slot
    // (32/16, 256/128, 2048/1024); a non-zero slot in changed is kept as the caller's own verdict.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.e(videoId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(position)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onSent)) 256 else 128)
    }
    val flags = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.i(onDismiss)) 2048 else 1024) else dirty
    // 0x493 keeps bit 0 plus the 'same' bit of each of the four slots, and the result equals 1170
    // (0x492) only when bit 0 is clear and the parameters reported 2, 16, 128 and 1024. Example: a
    // changed videoId puts 4 in the low slot, the masked value drops to 0x490, and the body runs.
    if ((flags and 0x493) == 1170 && composerImpl.F()) {
        composerImpl.W()
    } else {
        // The sheet state and the coroutine scope come before the four input holders because all
        // of them are handed to the card content. The scope is replaced only when the value read
        // back equals S0.n_2.a, so later recompositions of this call site reuse one scope object.
        val peekState = U3_2.f(6, 2, composerImpl, true)
        var scopeValue = composerImpl.Q()
        val empty = S0.n_2.a
        if (scopeValue === empty) {
            scopeValue = S0.i_2.p(composerImpl)
            composerImpl.n0(scopeValue)
        }
        val scope = scopeValue as Y5.x_2
        // The four holders for the card are made in this group without keys: text starting empty,
        // color starting "#FFFFFF", a loading flag starting false and an error message starting
        // null. None is keyed on videoId or position, so a change of either while the sheet stays
        // shown keeps their current values.
        composerImpl.c0(-491506671)
        var textValue = composerImpl.Q()
        if (textValue === empty) {
            textValue = S0.i_2.C("")
            composerImpl.n0(textValue)
        }
        val getState = textValue as S0.c0_2<Any?>
        var colorValue = androidx.media3.extractor.b_2.j(composerImpl, false, -491505096)
        if (colorValue === empty) {
            colorValue = S0.i_2.C("#FFFFFF")
            composerImpl.n0(colorValue)
        }
        val hint2One = colorValue as S0.c0_2<Any?>
        var loadingValue = androidx.media3.extractor.b_2.j(composerImpl, false, -491503244)
        if (loadingValue === empty) {
            loadingValue = S0.i_2.C(false)
            composerImpl.n0(loadingValue)
        }
        val isLoading = loadingValue as S0.c0_2<Any?>
        var errorValue = androidx.media3.extractor.b_2.j(composerImpl, false, -491501572)
        if (errorValue === empty) {
            errorValue = S0.i_2.C(null)
            composerImpl.n0(errorValue)
        }
        val errorMessage = errorValue as S0.c0_2<Any?>
        composerImpl.t()
        // Arguments go to U3_2.a by position: onDismiss first, the sheet state third, the packed
        // color 4279374362L seventh and the card lambda fourteenth. The first change-bit word
        // moves onDismiss's slot down into the first slot, because (flags shr 9) and 0xe turns
        // 2048 into 4 and 1024 into 2, and 0x180000 is ORed in as preset bits.
        U3_2.a(
            onDismiss,
            null,
            peekState,
            0.0f,
            false,
            null,
            graphicslayer.C_2.d(4279374362L),
            0L,
            0.0f,
            0L,
            null,
            null,
            null,
            a1.RememberComposableLambda.d(
                -1678714995,
                ComposeCardLambda(videoId, position, onDismiss, getState, hint2One, isLoading, errorMessage, scope, onSent),
                composerImpl
            ),
            composerImpl,
            ((flags shr 9) and 0xe) or 0x180000,
            3078,
            7098
        )
    }
    // Runs whether or not the body was skipped. ScopedContentLambda gets the original arguments
    // plus changed and the tag 3, so a later recomposition of this scope repeats the call with the
    // same values.
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        endRestart.updateScope(app.ui3.ScopedContentLambda(videoId, position, onSent, onDismiss, changed, 3) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Draws a count button with a comment icon, a bar across the icon when enabled is false, and the
 * formatted count under it; showVideoOverlay passes the bullet count and the bullets-on flag. Taps
 * and long presses both go through one TapGestureHandler installed with pointerInput.
 */
fun showCommentButton(count: Int, enabled: Boolean, onClick: O5.a_2, onLongClick: O5.a_2, composer: S0.o_2, changed: Int) {
    val composerImpl = composer as S0.t_2
    composerImpl.e0(-527994937)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.e(count)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onLongClick)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composerImpl.F()) {
        composerImpl.W()
    } else {
        val centerHorizontally = g1.c_2.s
        val modifier = g1.o_2.a
        composerImpl.c0(-112863016)
        // The handler is rebuilt only when onClick reported 256 or onLongClick reported 2048.
        // showVideoOverlay passes changed = 384, which presets onClick's slot, and 384 and 0x380
        // is 384, not 256, so from there only a new onLongClick or a read equal to S0.n_2.a
        // rebuilds the handler.
        val handlerChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var handlerValue = composerImpl.Q()
        if (handlerChanged != 0 || handlerValue === S0.n_2.a) {
            handlerValue = TapGestureHandler(onLongClick, 2, onClick)
            composerImpl.n0(handlerValue)
        }
        val handler = handlerValue as PointerInputEventHandler
        composerImpl.t()
        // enabled is the pointerInput key, so toggling it cancels the running gesture block and
        // starts it again with the current handler; the handler instance itself is not rebuilt for
        // that reason.
        val gestureModifier = modifier.pointerInput(enabled, handler)
        // Every layout node in this document is emitted with the same sequence: g0, then
        // l(factory) or q0 depending on the composer flag, then the G1.g_2 setters for policy,
        // locals, hash, key and modifier in that order, with a matching s() closing the node
        // later.
        val columnPolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composerImpl, 48)
        val hashCode = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.m()
        val columnModifier = g1.a_2.d(composerImpl, gestureModifier)
        val factory = G1.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        val setPolicy = G1.g_2.f
        S0.i_2.K(setPolicy, composerImpl, columnPolicy)
        val setLocals = G1.g_2.e
        S0.i_2.K(setLocals, composerImpl, localMap)
        val setHash = G1.g_2.g
        S0.i_2.x(composerImpl, hashCode, setHash)
        val setKey = G1.g_2.h
        S0.i_2.G(composerImpl, setKey)
        val setModifier = G1.g_2.d
        S0.i_2.K(setModifier, composerImpl, columnModifier)
        // The inner box stacks the icon and the optional bar in one place, so the 36 by 2 bar lies
        // across the 32-unit icon rather than below it.
        val boxPolicy = o0.t_2.d(g1.c_2.e, false)
        val boxHash = java.lang.Long.hashCode(composerImpl.T)
        val boxLocals = composerImpl.m()
        val boxModifier = g1.a_2.d(composerImpl, modifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        S0.i_2.K(setPolicy, composerImpl, boxPolicy)
        S0.i_2.K(setLocals, composerImpl, boxLocals)
        i4.k0_2.s(boxHash, composerImpl, setHash, composerImpl, setKey)
        S0.i_2.K(setModifier, composerImpl, boxModifier)
        // The icon vector is built on first use and stored in CommentIconCache.a, so every later call reuses
        // that one instance.
        var commentIcon = CommentIconCache.a
        // The path data runs only while CommentIconCache.a is null. The stored vector does not
        // depend on enabled or count, which is why the tint for each call is passed separately
        // when the icon is drawn.
        if (commentIcon == null) {
            val builder = t1.e_2("AutoMirrored.Filled.Comment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val solidColor = graphicslayer.W_2(n1.t_2.b)
            val pathBuilder = B.p_2.e(21.99f, 4.0f)
            pathBuilder.d(0.0f, -1.1f, -0.89f, -2.0f, -1.99f, -2.0f)
            pathBuilder.g(4.0f, 2.0f)
            pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            pathBuilder.n(12.0f)
            pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pathBuilder.f(14.0f)
            B.p_2.v(pathBuilder, 4.0f, 4.0f, -0.01f, -18.0f)
            pathBuilder.i(18.0f, 14.0f)
            B.p_2.r(pathBuilder, 6.0f, 14.0f, -2.0f, 12.0f)
            B.p_2.p(pathBuilder, 2.0f, 18.0f, 11.0f)
            pathBuilder.g(6.0f, 11.0f)
            B.p_2.u(pathBuilder, 6.0f, 9.0f, 12.0f, 2.0f)
            pathBuilder.i(18.0f, 8.0f)
            pathBuilder.g(6.0f, 8.0f)
            B.p_2.u(pathBuilder, 6.0f, 6.0f, 12.0f, 2.0f)
            t1.e_2.a(builder, pathBuilder.a, 0, solidColor)
            commentIcon = builder.b()
            CommentIconCache.a = commentIcon
        }
        // Enabled draws with n1.t_2.f as it is; disabled passes 0.35f and that same color through
        // n1.t_2.c, the same call used to dim colors in showVideoOverlay.
        val tint = if (enabled) n1.t_2.f else n1.t_2.c(0.35f, n1.t_2.f)
        I2_2.a(commentIcon, null, o0.K0.o(modifier, 32f), tint, composerImpl, 432, 0)
        composerImpl.c0(1378893313)
        if (!enabled) {
            // strike bar over the icon while bullets are off
            o0.t_2.a(i0.z.g(o0.K0.p(modifier, 36f, 2f), graphicslayer.C_2.d(4294921578L), graphicslayer.C_2.b), composerImpl, 6)
        }
        composerImpl.t()
        composerImpl.s()
        // A spacer of height 2 and a count at size 12 follow, the same values showIconButton uses,
        // so this button lines up with the other buttons in the action column.
        o0.b_2.h(composerImpl, o0.K0.g(modifier, 2f))
        N6.c(formatViews(count), null, n1.t_2.f, b4_2.b(12), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058)
        composerImpl.s()
    }
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        endRestart.updateScope { c, _ -> showCommentButton(count, enabled, onClick, onLongClick, c as S0.o_2, S0.i_2.N(changed or 1)) }
    }
}

/**
 * Draws a 96-unit Favorite icon placed at x, y. Its scale and alpha come from two animatables and
 * its placement from a third, offset, starting at 0.5, 1 and 0. A keyed effect runs
 * RunThenCallback(...).run() with onDone and the three animatables, and key is the effect key.
 */
fun showPulsingDots(x: Float, y: Float, key: Int, onDone: O5.a_2, composer: S0.o_2, changed: Int) {
    val composerImpl = composer as S0.t_2
    composerImpl.e0(445337702)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.d(x)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.d(y)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.e(key)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onDone)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composerImpl.F()) {
        composerImpl.W()
    } else {
        composerImpl.c0(1634454965)
        // keyBits is key's slot. All three animatables are recreated together when key reported
        // 256, so a new key resets scale to 0.5, alpha to 1 and offset to 0 before the effect
        // restarts. Example: showVideoOverlay passes changed = 3072, which leaves key's slot at
        // zero, so key is compared and a new key yields 256.
        val keyBits = dirty and 0x380
        val scaleChanged = keyBits == 256
        var scaleValue = composerImpl.Q()
        val empty = S0.n_2.a
        if (scaleChanged || scaleValue === empty) {
            scaleValue = g0.e_2.a(0.5f)
            composerImpl.n0(scaleValue)
        }
        val scale = scaleValue as g0.d_2
        composerImpl.t()
        composerImpl.c0(1634457683)
        val alphaChanged = keyBits == 256
        var alphaValue = composerImpl.Q()
        if (alphaChanged || alphaValue === empty) {
            alphaValue = g0.e_2.a(1.0f)
            composerImpl.n0(alphaValue)
        }
        val alpha = alphaValue as g0.d_2
        composerImpl.t()
        composerImpl.c0(1634460499)
        val offsetChanged = keyBits == 256
        var offsetValue = composerImpl.Q()
        if (offsetChanged || offsetValue === empty) {
            offsetValue = g0.e_2.a(0.0f)
            composerImpl.n0(offsetValue)
        }
        val offset = offsetValue as g0.d_2
        composerImpl.t()
        composerImpl.c0(1634463986)
        // onDone can only force a rebuild by reporting 2048. From showVideoOverlay its slot
        // arrives preset as 0xc00, and 3072 and 0x1c00 is 3072, so there only new animatable
        // instances or an empty read rebuild the effect.
        val effectChanged = ((dirty and 0x1c00) == 2048) or (composerImpl.i(scale) or composerImpl.i(alpha) or composerImpl.i(offset))
        var effectValue = composerImpl.Q()
        if (effectChanged || effectValue === empty) {
            effectValue = effect { RunThenCallback(onDone, offset as Any as Animatable<Float, *>, alpha as Any as Animatable<Float, *>, scale as Any as Animatable<Float, *>).run() }
            composerImpl.n0(effectValue)
        }
        val effect = effectValue as O5.d_2
        composerImpl.t()
        S0.i_2.f(effect, composerImpl, key)
        val heartIcon = Icons.Filled.Favorite
        val heartColor = graphicslayer.C_2.d(4294921578L)
        // The same scale value is passed for the two arguments after the 96-unit size modifier,
        // and alpha for the third, so both scale arguments always carry one value.
        val layered = graphicslayer.C_2.B(
            o0.K0.o(g1.o_2.a, 96f),
            (scale.d() as Number).toFloat(),
            (scale.d() as Number).toFloat(),
            (alpha.d() as Number).toFloat(),
            0.0f, 0.0f, 0.0f, null, false, 524280
        )
        composerImpl.c0(1634493065)
        // HeartLayoutModifier captures x and y by value, so it is rebuilt when y reported 32 or x
        // reported 4, and also when the offset animatable is a different instance.
        val layoutChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or composerImpl.i(offset)
        var layoutValue = composerImpl.Q()
        if (layoutChanged || layoutValue === empty) {
            layoutValue = HeartLayoutModifier(x, y, offset)
            composerImpl.n0(layoutValue)
        }
        val placement = layoutValue as HeartLayoutModifier
        composerImpl.t()
        I2_2.a(heartIcon, null, E1.A_2.l(layered, placement), heartColor, composerImpl, 3120, 0)
    }
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        // The restart goes through ListLambda with x, y, key, onDone and the original changed, so
        // the recomposed call sees the same inputs.
        endRestart.f(ListLambda(x, y, key, onDone, changed))
    }
}

/**
 * Pages through videos with a pager whose page count comes from PageCountProvider and whose page
 * keys come from PageKeyProvider; both are rebuilt when the list instance differs, and every page
 * is drawn by the VideoPageContent lambda. Three nullable holders are made here and passed into
 * VideoPageContent: an Int video id that opens CommentSheet, a VideoItem that opens RewardSheet
 * and a VideoItem that opens VideoShareSheet.
 */
fun showVideoFeed(
    videos: List<VideoItem>,
    isActive: Boolean,
    requestKey: Int,
    sourceTag: String,
    onUser: (String) -> Unit,
    onCollection: (String) -> Unit,
    onLoadMore: O5.a_2,
    onBack: O5.a_2,
    onToast: (String) -> Unit,
    composer: S0.o_2,
    changed: Int
) {
    val composerImpl = composer as S0.t_2
    composerImpl.e0(-1617926292)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(videos)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(isActive)) 32 else 16)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(sourceTag)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onUser)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onCollection)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onLoadMore)) 1048576 else 524288)
    }
    val flags = if ((0x6000000 and changed) == 0) dirty or (if (composerImpl.i(onToast)) 67108864 else 33554432) else dirty
    // 0x2092413 against 34153490 (0x2092412) checks that bit 0 is clear and that videos, isActive,
    // sourceTag, onUser, onCollection, onLoadMore and onToast each reported their 'same' value;
    // those are the slots whose bits are computed above.
    if ((flags and 0x2092413) == 34153490 && composerImpl.F()) {
        composerImpl.W()
    } else {
        // The empty case registers its own restart lambda before returning, because the restart
        // block at the end of the function is not reached on this path.
        if (videos.isEmpty()) {
            val endRestart = composerImpl.u()
            if (endRestart != null) {
                endRestart.updateScope { c, _ -> showVideoFeed(videos, isActive, requestKey, sourceTag, onUser, onCollection, onLoadMore, onBack, onToast, c as S0.o_2, S0.i_2.N(changed or 1)) }
            }
            return
        }
        // The count lambda is rebuilt whenever the videos instance differs, so the pager sees a
        // new count after the caller supplies a different list.
        composerImpl.c0(-258726736)
        val videosChanged = composerImpl.i(videos)
        var countValue = composerImpl.Q()
        val empty = S0.n_2.a
        if (videosChanged || countValue === empty) {
            countValue = PageCountProvider(videos, 4)
            composerImpl.n0(countValue)
        }
        val pageCount = countValue as O5.a_2
        composerImpl.t()
        // The initial page 0 and the count lambda go to u0.L_2.b; the pager state it returns keys
        // the load-more effect and is handed to the pager and to the page content.
        val pagerState = u0.L_2.b(0, pageCount, composerImpl, 0, 3)
        var scopeValue = composerImpl.Q()
        if (scopeValue === empty) {
            scopeValue = S0.i_2.p(composerImpl)
            composerImpl.n0(scopeValue)
        }
        val scope = scopeValue as Y5.x_2
        composerImpl.c0(-258723135)
        // LoadMoreEffect is rebuilt when the pager state or the list differs or when onLoadMore
        // reported 1048576 in its slot 0x380000; it then goes to S0.i_2.f with pagerState as the
        // key.
        val loadMoreChanged = composerImpl.g(pagerState) or composerImpl.i(videos) or ((flags and 0x380000) == 1048576)
        var loadMoreValue = composerImpl.Q()
        if (loadMoreChanged || loadMoreValue === empty) {
            loadMoreValue = LoadMoreEffect(pagerState, videos, onLoadMore, null)
            composerImpl.n0(loadMoreValue)
        }
        val loadMore = loadMoreValue as O5.d_2
        composerImpl.t()
        S0.i_2.f(loadMore, composerImpl, pagerState)
        composerImpl.c0(-258715640)
        // All three holders start null; a non-null value is what opens the matching sheet further
        // down, and the dismiss callbacks built there get the same holders.
        var commentValue = composerImpl.Q()
        if (commentValue === empty) {
            commentValue = S0.i_2.C(null)
            composerImpl.n0(commentValue)
        }
        val getState = commentValue as S0.c0_2<Any?>
        var firstSheetValue = androidx.media3.extractor.b_2.j(composerImpl, false, -258713650)
        if (firstSheetValue === empty) {
            firstSheetValue = S0.i_2.C(null)
            composerImpl.n0(firstSheetValue)
        }
        val getState2 = firstSheetValue as S0.c0_2<Any?>
        var secondSheetValue = androidx.media3.extractor.b_2.j(composerImpl, false, -258711410)
        if (secondSheetValue === empty) {
            secondSheetValue = S0.i_2.C(null)
            composerImpl.n0(secondSheetValue)
        }
        val getState3 = secondSheetValue as S0.c0_2<Any?>
        composerImpl.t()
        val background = i0.z.g(o0.K0.c, n1.t_2.b, graphicslayer.C_2.b)
        composerImpl.c0(-258703470)
        val keyChanged = composerImpl.i(videos)
        var keyValue = composerImpl.Q()
        if (keyChanged || keyValue === empty) {
            keyValue = PageKeyProvider(videos, 3)
            composerImpl.n0(keyValue)
        }
        val pageKey = keyValue as PageKeyProvider
        composerImpl.t()
        // The pager call receives the pager state first, the full-size black background second,
        // the literal 1 fifth, the key provider eleventh and the page lambda fifteenth. The page
        // lambda captures all three sheet holders along with the list, isActive, the pager state,
        // sourceTag and both navigation callbacks.
        android.support.v4.media.session.b_2.b(
            pagerState, background, null, null, 1, 0.0f, null, null, false, false, pageKey, null, null, null,
            a1.RememberComposableLambda.d(
                91301211,
                VideoPageContent(videos, isActive, pagerState, sourceTag, onUser, onCollection, getState, getState2, getState3),
                composerImpl
            ),
            composerImpl,
            24624,
            24576
        )
        composerImpl.c0(-258684765)
        // A non-null id builds its dismiss callback once (StateSetter tag 17 over the same holder)
        // and composes CommentSheet with the id and that callback.
        if (getState.value != null) {
            val videoId = (getState.value as Int?)!!
            composerImpl.c0(-258681030)
            var dismissValue = composerImpl.Q()
            if (dismissValue === empty) {
                dismissValue = StateSetter(17, getState)
                composerImpl.n0(dismissValue)
            }
            val dismiss = dismissValue as O5.a_2
            composerImpl.t()
            (@Composable { app.ui.CommentSheet(videoId, dismiss) } as (Composer, Int) -> Unit)(composerImpl, 48)
        }
        // The reward block's group is opened inside i4.k0_2.g, which also receives getState2 and
        // whose result is compared with null; the item read from getState2 goes to RewardSheet
        // with a once-built dismiss (tag 18) and a toast adapter.
        if (i4.k0_2.g(composerImpl, false, -258678754, getState2) != null) {
            val videoItem = (getState2.value as VideoItem?)!!
            composerImpl.c0(-258675498)
            var dismissValue = composerImpl.Q()
            if (dismissValue === empty) {
                dismissValue = StateSetter(18, getState2)
                composerImpl.n0(dismissValue)
            }
            val dismiss = dismissValue as O5.a_2
            composerImpl.t()
            composerImpl.c0(-258673996)
            // Both toast adapters depend only on onToast, so they are rebuilt when onToast
            // reported 67108864 in slot 0xe000000. From showCollectionScreen that slot arrives
            // preset as 0x6000000, which never equals 67108864, so the first adapter built is
            // kept.
            val toastChanged = (flags and 0xe000000) == 67108864
            var toastValue = composerImpl.Q()
            if (toastChanged || toastValue === empty) {
                toastValue = e1.IntArgumentCallbacks(16, onToast)
                composerImpl.n0(toastValue)
            }
            val toast = toastValue as e1.IntArgumentCallbacks
            composerImpl.t()
            (@Composable { app.ui.RewardSheet(videoItem, dismiss, toast) } as (Composer, Int) -> Unit)(composerImpl, 48)
        }
        // This closes the group opened before the comment sheet check, so the share sheet block
        // below sits outside it.
        composerImpl.t()
        // The share sheet uses the third holder, a dismiss built with tag 19 and a ToastCallback
        // with tag 0 in place of the IntArgumentCallbacks used for rewards.
        if (getState3.value != null) {
            val videoItem = (getState3.value as VideoItem?)!!
            composerImpl.c0(-258668456)
            var dismissValue = composerImpl.Q()
            if (dismissValue === empty) {
                dismissValue = StateSetter(19, getState3)
                composerImpl.n0(dismissValue)
            }
            val dismiss = dismissValue as O5.a_2
            composerImpl.t()
            composerImpl.c0(-258666986)
            val toastChanged = (flags and 0xe000000) == 67108864
            var toastValue = composerImpl.Q()
            if (toastChanged || toastValue === empty) {
                toastValue = ToastCallback(0, onToast)
                composerImpl.n0(toastValue)
            }
            val toast = toastValue as O5.a_2
            composerImpl.t()
            (@Composable { app.ui.VideoShareSheet(videoItem, dismiss, toast) } as (Composer, Int) -> Unit)(composerImpl, 48)
        }
    }
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        endRestart.updateScope { c, _ -> showVideoFeed(videos, isActive, requestKey, sourceTag, onUser, onCollection, onLoadMore, onBack, onToast, c as S0.o_2, S0.i_2.N(changed or 1)) }
    }
}

/**
 * Draws one video page inside a full-screen box: two g2.l_2.a views built by PlayerViewFactory
 * over one ExoPlayer, the bullet layer, a gesture layer, an optional speed badge, the heart burst,
 * a 280-high shade at the bottom, the action column and the info column, followed by the bullet
 * input sheet when it is open. Most holders, the bullet list, both counters and the player are
 * keyed on item.id, while the bullets-on, speed, heart and heart-key holders are made without that
 * key.
 */
@Suppress("UNCHECKED_CAST")
fun showVideoOverlay(
    item: VideoItem,
    isActive: Boolean,
    sourceTag: String,
    onUser: O5.a_2,
    onComment: O5.a_2,
    onTip: O5.a_2,
    onShare: O5.a_2,
    onCollection: O5.a_2,
    composer: S0.o_2,
    changed: Int
) {
    val composerImpl = composer as S0.t_2
    composerImpl.e0(-447897677)
    var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.i(item)) 4 else 2) else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(isActive)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(sourceTag)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onUser)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onComment)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onTip)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onShare)) 1048576 else 524288)
    }
    // The last slot belongs to onCollection; i3 carries all eight slots and is the word every
    // later check of caller bits reads.
    val i3 = if ((0xc00000 and changed) == 0) dirty or (if (composerImpl.i(onCollection)) 8388608 else 4194304) else dirty
    // 0x492493 against 4793490 (0x492492) passes only when bit 0 is clear and each of the eight
    // parameters reported its 'same' value.
    if ((i3 and 0x492493) == 4793490 && composerImpl.F()) {
        composerImpl.W()
    } else {
        val context = composerImpl.k(LocalContext) as Context
        var scopeValue = composerImpl.Q()
        val empty = S0.n_2.a
        if (scopeValue === empty) {
            scopeValue = S0.i_2.p(composerImpl)
            composerImpl.n0(scopeValue)
        }
        val scope = scopeValue as Y5.x_2
        // This key and the keys below all read item.id, so each holder is rebuilt from the new
        // item's fields when the id changes, while a different VideoItem with the same id keeps
        // the existing holders and their values.
        val likedKey = item.id
        composerImpl.c0(-1891802278)
        val likedChanged = composerImpl.e(likedKey)
        var likedValue = composerImpl.Q()
        if (likedChanged || likedValue === empty) {
            likedValue = S0.i_2.C(item.isLiked)
            composerImpl.n0(likedValue)
        }
        val getState = likedValue as S0.c0_2<Any?>
        composerImpl.t()
        val likeCountKey = item.id
        composerImpl.c0(-1891799888)
        val likeCountChanged = composerImpl.e(likeCountKey)
        var likeCountValue = composerImpl.Q()
        if (likeCountChanged || likeCountValue === empty) {
            // The item may carry two count fields and the larger one wins. Example: likeCount 0
            // and likes 12 start the holder at 12; the comment and share counts below use the same
            // max rule.
            likeCountValue = S0.i_2.C(Math.max(item.likeCount, item.likes))
            composerImpl.n0(likeCountValue)
        }
        val getState2 = likeCountValue as S0.c0_2<Any?>
        composerImpl.t()
        val commentCountKey = item.id
        composerImpl.c0(-1891796714)
        val commentCountChanged = composerImpl.e(commentCountKey)
        var commentCountValue = composerImpl.Q()
        if (commentCountChanged || commentCountValue === empty) {
            commentCountValue = S0.i_2.C(Math.max(item.commentCount, item.comments))
            composerImpl.n0(commentCountValue)
        }
        val getState3 = commentCountValue as S0.c0_2<Any?>
        composerImpl.t()
        val shareCountKey = item.id
        composerImpl.c0(-1891793422)
        val shareCountChanged = composerImpl.e(shareCountKey)
        var shareCountValue = composerImpl.Q()
        if (shareCountChanged || shareCountValue === empty) {
            shareCountValue = S0.i_2.C(Math.max(item.shareCount, item.shares))
            composerImpl.n0(shareCountValue)
        }
        val getState4: S0.j1_2<Any?> = shareCountValue as S0.c0_2<Any?>
        composerImpl.t()
        val followedKey = item.id
        composerImpl.c0(-1891790323)
        val followedChanged = composerImpl.e(followedKey)
        var followedValue = composerImpl.Q()
        if (followedChanged || followedValue === empty) {
            // Followed starts true only for a non-null author whose isFollowed is true; a missing
            // author starts as not followed.
            val author = item.author
            followedValue = androidx.media3.extractor.b_2.g(author != null && author.isFollowed, composerImpl)
        }
        val getState5 = followedValue as S0.c0_2<Any?>
        composerImpl.t()
        val bulletsKey = item.id
        composerImpl.c0(-1891786408)
        val bulletsChanged = composerImpl.e(bulletsKey)
        var bulletsValue = composerImpl.Q()
        if (bulletsChanged || bulletsValue === empty) {
            // The bullet list starts empty for each id; the same instance is handed to
            // loadBulletsCoroutine, to showBulletList and to BulletSentAction.
            bulletsValue = S0.i_2.B<Any?>()
            composerImpl.n0(bulletsValue)
        }
        val list = bulletsValue as e1.r_2
        composerImpl.t()
        val positionKey = item.id
        composerImpl.c0(-1891783122)
        val positionChanged = composerImpl.e(positionKey)
        val positionValue = composerImpl.Q()
        val getState6 = (if (positionChanged || positionValue === empty) ComposeHelpers.rememberIntState(0, composerImpl) else positionValue) as S0.c0_2<Any?>
        composerImpl.t()
        val bulletCountKey = item.id
        composerImpl.c0(-1891781058)
        val bulletCountChanged = composerImpl.e(bulletCountKey)
        var bulletCountValue = composerImpl.Q()
        if (bulletCountChanged || bulletCountValue === empty) {
            // The bullet count starts at item.bulletCount and is the value the bullet button
            // shows; BulletSentAction receives this same holder.
            bulletCountValue = S0.i_2.C(item.bulletCount)
            composerImpl.n0(bulletCountValue)
        }
        val getState7: S0.j1_2<Any?> = bulletCountValue as S0.c0_2<Any?>
        composerImpl.t()
        val bulletInputKey = item.id
        composerImpl.c0(-1891778382)
        val bulletInputChanged = composerImpl.e(bulletInputKey)
        var bulletInputValue = composerImpl.Q()
        if (bulletInputChanged || bulletInputValue === empty) {
            bulletInputValue = S0.i_2.C(false)
            composerImpl.n0(bulletInputValue)
        }
        val getState8 = bulletInputValue as S0.c0_2<Any?>
        // These four holders are read with ComposeHelpers.nextGroupValue and no item.id compare:
        // bullets-on starts true, the speed flag false, the heart position null and the heart key
        // 0 in an int holder from S0.i_2.A.
        var bulletsOnValue = ComposeHelpers.nextGroupValue(-1891774713, composerImpl)
        if (bulletsOnValue === empty) {
            bulletsOnValue = S0.i_2.C(true)
            composerImpl.n0(bulletsOnValue)
        }
        val getState9 = bulletsOnValue as S0.c0_2<Any?>
        var speedValue = ComposeHelpers.nextGroupValue(-1891771352, composerImpl)
        if (speedValue === empty) {
            speedValue = S0.i_2.C(false)
            composerImpl.n0(speedValue)
        }
        val getState10 = speedValue as S0.c0_2<Any?>
        var heartValue = ComposeHelpers.nextGroupValue(-1891768452, composerImpl)
        if (heartValue === empty) {
            heartValue = S0.i_2.C(null)
            composerImpl.n0(heartValue)
        }
        val getState11 = heartValue as S0.c0_2<Any?>
        var heartKeyValue = ComposeHelpers.nextGroupValue(-1891765881, composerImpl)
        if (heartKeyValue === empty) {
            heartKeyValue = S0.i_2.A(0)
            composerImpl.n0(heartKeyValue)
        }
        val stateHolder = heartKeyValue as S0.b0_2
        composerImpl.t()
        val loadBulletsKey = item.id
        composerImpl.c0(-1891763600)
        // The loader lambda captures item and the list cast to SnapshotStateList<VideoBullet>; it
        // is rebuilt when item or the list differs and is passed to S0.i_2.f with item.id as the
        // key.
        val loadBulletsChanged = composerImpl.i(item) or composerImpl.g(list)
        var loadBulletsValue = composerImpl.Q()
        if (loadBulletsChanged || loadBulletsValue === empty) {
            loadBulletsValue = effect { loadBulletsCoroutine(item, list as SnapshotStateList<VideoBullet>) }
            composerImpl.n0(loadBulletsValue)
        }
        val loadBullets = loadBulletsValue as O5.d_2
        composerImpl.t()
        S0.i_2.f(loadBullets, composerImpl, loadBulletsKey)
        val firstCounterKey = item.id
        composerImpl.c0(-1891746074)
        val firstCounterChanged = composerImpl.e(firstCounterKey)
        var firstCounterValue = composerImpl.Q()
        if (firstCounterChanged || firstCounterValue === empty) {
            // Two AtomicLong counters per id, both starting at 0. PlayWhenReadyCoroutine and
            // PlaybackTracker receive them in the same order, al2 then al, so both objects work on
            // the same two counters.
            firstCounterValue = AtomicLong(0L)
            composerImpl.n0(firstCounterValue)
        }
        val al = firstCounterValue as AtomicLong
        composerImpl.t()
        val secondCounterKey = item.id
        composerImpl.c0(-1891743226)
        val secondCounterChanged = composerImpl.e(secondCounterKey)
        var secondCounterValue = composerImpl.Q()
        if (secondCounterChanged || secondCounterValue === empty) {
            secondCounterValue = AtomicLong(0L)
            composerImpl.n0(secondCounterValue)
        }
        val al2 = secondCounterValue as AtomicLong
        composerImpl.t()
        val commentOpenKey = item.id
        composerImpl.c0(-1891740462)
        val commentOpenChanged = composerImpl.e(commentOpenKey)
        var commentOpenValue = composerImpl.Q()
        if (commentOpenChanged || commentOpenValue === empty) {
            commentOpenValue = S0.i_2.C(false)
            composerImpl.n0(commentOpenValue)
        }
        val getState12 = commentOpenValue as S0.c0_2<Any?>
        composerImpl.t()
        val shareOpenKey = item.id
        composerImpl.c0(-1891738382)
        val shareOpenChanged = composerImpl.e(shareOpenKey)
        var shareOpenValue = composerImpl.Q()
        if (shareOpenChanged || shareOpenValue === empty) {
            shareOpenValue = S0.i_2.C(false)
            composerImpl.n0(shareOpenValue)
        }
        val getState13 = shareOpenValue as S0.c0_2<Any?>
        composerImpl.t()
        val tapFlagKey = item.id
        composerImpl.c0(-1891736174)
        val tapFlagChanged = composerImpl.e(tapFlagKey)
        var tapFlagValue = composerImpl.Q()
        if (tapFlagChanged || tapFlagValue === empty) {
            tapFlagValue = S0.i_2.C(false)
            composerImpl.n0(tapFlagValue)
        }
        val getState14 = tapFlagValue as S0.c0_2<Any?>
        composerImpl.t()
        val userOpenKey = item.id
        composerImpl.c0(-1891733870)
        val userOpenChanged = composerImpl.e(userOpenKey)
        var userOpenValue = composerImpl.Q()
        if (userOpenChanged || userOpenValue === empty) {
            userOpenValue = S0.i_2.C(false)
            composerImpl.n0(userOpenValue)
        }
        val getState15 = userOpenValue as S0.c0_2<Any?>
        composerImpl.t()
        val pausedKey = item.id
        composerImpl.c0(-1891731758)
        val pausedChanged = composerImpl.e(pausedKey)
        var pausedValue = composerImpl.Q()
        if (pausedChanged || pausedValue === empty) {
            pausedValue = S0.i_2.C(false)
            composerImpl.n0(pausedValue)
        }
        val getState16 = pausedValue as S0.c0_2<Any?>
        composerImpl.t()
        val playerKey = item.id
        composerImpl.c0(-1891728207)
        val playerChanged = composerImpl.e(playerKey)
        var playerValue = composerImpl.Q()
        if (playerChanged || playerValue === empty) {
            // createPlayer runs again for each new item.id, so each video id gets its own
            // ExoPlayer, while all players read through the one disk cache that createPlayer
            // shares.
            playerValue = createPlayer(context)
            composerImpl.n0(playerValue)
        }
        val exoPlayer = playerValue as ExoPlayer
        composerImpl.t()
        val videoUrl = item.videoUrl
        composerImpl.c0(-1891725040)
        val itemChanged = composerImpl.i(item)
        val activeBits = i3 and 0x70
        // activeBits is isActive's slot, and 32 means isActive was compared and differs. The
        // prepare lambda captures item, isActive and the player, and goes to S0.i_2.g with
        // videoUrl and isActive as its two keys.
        val prepareChanged = (activeBits == 32) or itemChanged or composerImpl.i(exoPlayer)
        var prepareValue = composerImpl.Q()
        if (prepareChanged || prepareValue === empty) {
            prepareValue = effect { preparePlayerCoroutine(item, isActive, exoPlayer) }
            composerImpl.n0(prepareValue)
        }
        val prepare = prepareValue as O5.d_2
        composerImpl.t()
        S0.i_2.g(videoUrl, isActive, prepare, composerImpl)
        composerImpl.c0(-1891712537)
        // PlayWhenReadyCoroutine gets the player, isActive and both counters, and is passed to
        // S0.i_2.f with isActive alone as the key.
        val progressChanged = composerImpl.i(exoPlayer) or (activeBits == 32) or composerImpl.i(al2) or composerImpl.i(al)
        var progressValue = composerImpl.Q()
        if (progressChanged || progressValue === empty) {
            progressValue = PlayWhenReadyCoroutine(exoPlayer, isActive, al2, al, null)
            composerImpl.n0(progressValue)
        }
        val progress = progressValue as O5.d_2
        composerImpl.t()
        S0.i_2.f(progress, composerImpl, isActive)
        val reportKey = item.id
        composerImpl.c0(-1891700380)
        // The tracker is rebuilt when any captured value changes: either counter, item, the
        // player, sourceTag (256 in slot 0x380) or any of the seven flag holders for liked,
        // comment open, share open, followed, tap, user open and paused. It goes to S0.i_2.d with
        // item.id as the key.
        val reportChanged = composerImpl.i(al2) or composerImpl.i(al) or composerImpl.i(item) or composerImpl.i(exoPlayer) or
            ((i3 and 0x380) == 256) or composerImpl.g(getState) or composerImpl.g(getState12) or composerImpl.g(getState13) or
            composerImpl.g(getState5) or composerImpl.g(getState14) or composerImpl.g(getState15) or composerImpl.g(getState16)
        var reportValue = composerImpl.Q()
        if (reportChanged || reportValue === empty) {
            reportValue = PlaybackTracker(al2, al, item, exoPlayer, sourceTag, getState, getState12, getState13, getState5, getState14, getState15, getState16)
            composerImpl.n0(reportValue)
        }
        val report = reportValue as PlaybackTracker
        composerImpl.t()
        S0.i_2.d(reportKey, { _: Any? -> report }, composerImpl)
        val pauseKey = item.id
        composerImpl.c0(-1891661040)
        val pauseChanged = (activeBits == 32) or composerImpl.i(exoPlayer) or composerImpl.g(getState16)
        var pauseValue = composerImpl.Q()
        if (pauseChanged || pauseValue === empty) {
            // The paused holder is cast to a Boolean holder here and the position holder to an Int
            // holder below before capture; both effects use item.id and isActive as their keys.
            pauseValue = effect { playbackPositionPoller(isActive, exoPlayer, getState16 as S0.c0_2<Boolean>) }
            composerImpl.n0(pauseValue)
        }
        val pause = pauseValue as O5.d_2
        composerImpl.t()
        S0.i_2.g(pauseKey, isActive, pause, composerImpl)
        val positionEffectKey = item.id
        composerImpl.c0(-1891648604)
        val positionEffectChanged = (activeBits == 32) or composerImpl.g(getState6) or composerImpl.i(exoPlayer)
        var positionEffectValue = composerImpl.Q()
        if (positionEffectChanged || positionEffectValue === empty) {
            positionEffectValue = effect { playbackProgressPoller(isActive, exoPlayer, getState6 as S0.c0_2<Int>) }
            composerImpl.n0(positionEffectValue)
        }
        val positionEffect = positionEffectValue as O5.d_2
        composerImpl.t()
        S0.i_2.g(positionEffectKey, isActive, positionEffect, composerImpl)
        val modifier = g1.o_2.a
        val fillMax = o0.K0.d(modifier)
        val rootModifier = i0.z.h(graphicslayer.C_2.u(), fillMax)
        val topStart = g1.c_2.a
        val rootPolicy = o0.t_2.d(topStart, false)
        val rootHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
        val rootLocals = composerImpl.A()
        val rootMaterialized = g1.a_2.d(composerImpl, rootModifier)
        // The root box fills the screen and places children at top start; children emitted later
        // are drawn above earlier ones, so the player views come first and the action and info
        // columns last.
        val rootFactory = ComposeHelpers.startNode(G1.h_2.W, composerImpl)
        if (composerImpl.E()) {
            composerImpl.l(rootFactory)
        } else {
            composerImpl.q0()
        }
        ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setBoxNode(composerImpl, rootPolicy, composerImpl, rootLocals, rootHash), composerImpl, composerImpl, rootMaterialized)
        val boxScope = o0.y_2.a
        val playerModifier = o0.K0.d(modifier)
        composerImpl.c0(-305772831)
        val viewFactoryChanged = composerImpl.i(exoPlayer)
        var viewFactoryValue = composerImpl.Q()
        if (viewFactoryChanged || viewFactoryValue === empty) {
            viewFactoryValue = PlayerViewFactory(exoPlayer, 8)
            composerImpl.n0(viewFactoryValue)
        }
        val viewFactory = viewFactoryValue as PlayerViewFactory
        composerImpl.t()
        composerImpl.c0(-305756921)
        val viewUpdateChanged = composerImpl.i(exoPlayer)
        var viewUpdateValue = composerImpl.Q()
        if (viewUpdateChanged || viewUpdateValue === empty) {
            viewUpdateValue = PlayerViewFactory(exoPlayer, 9)
            composerImpl.n0(viewUpdateValue)
        }
        val viewUpdate = viewUpdateValue as PlayerViewFactory
        composerImpl.t()
        // The first player view is built and updated by PlayerViewFactory tags 8 and 9, both
        // rebuilt only when the player instance changes.
        g2.l_2.a(viewFactory, playerModifier, viewUpdate, composerImpl, 48, 0)
        val secondViewModifier = o0.K0.d(modifier)
        composerImpl.c0(-305737252)
        val secondFactoryChanged = composerImpl.i(exoPlayer)
        var secondFactoryValue = composerImpl.Q()
        if (secondFactoryChanged || secondFactoryValue === empty) {
            secondFactoryValue = PlayerViewFactory(exoPlayer, 10)
            composerImpl.n0(secondFactoryValue)
        }
        val secondFactory = secondFactoryValue as PlayerViewFactory
        composerImpl.t()
        composerImpl.c0(-305722875)
        val secondUpdateChanged = composerImpl.i(exoPlayer)
        var secondUpdateValue = composerImpl.Q()
        if (secondUpdateChanged || secondUpdateValue === empty) {
            secondUpdateValue = PlayerViewFactory(exoPlayer, 11)
            composerImpl.n0(secondUpdateValue)
        }
        val secondUpdate = secondUpdateValue as PlayerViewFactory
        composerImpl.t()
        // A second view over the same player uses tags 10 and 11, with the same rebuild rule as
        // the first pair.
        g2.l_2.a(secondFactory, secondViewModifier, secondUpdate, composerImpl, 48, 0)
        composerImpl.c0(-305717638)
        // Bullets are drawn only for the active page with bullets switched on; the position comes
        // from the Int holder that the position effect receives, so showBulletList gets a new
        // position whenever that holder changes.
        if (getState9.value as Boolean && isActive) {
            showBulletList(list, (getState6.value as Number).toInt(), o0.K0.d(modifier), composerImpl, 384)
        }
        composerImpl.t()
        val gestureModifier = o0.K0.d(modifier)
        val gestureKey = item.id
        composerImpl.c0(-305704532)
        // The gesture handler captures scope, the heart holder, the heart key, the tap flag,
        // liked, like count, item, the speed flag and the player, yet only six of them trigger a
        // rebuild; the heart and speed holders and the heart key are unkeyed and stay the same
        // instances anyway.
        val gestureChanged = composerImpl.g(getState14) or composerImpl.g(getState) or composerImpl.g(getState2) or
            composerImpl.i(scope) or composerImpl.i(item) or composerImpl.i(exoPlayer)
        var gestureValue = composerImpl.Q()
        if (gestureChanged || gestureValue === empty) {
            gestureValue = OverlayGestureHandler(scope, getState11, stateHolder, getState14, getState, getState2, item, getState10, exoPlayer)
            composerImpl.n0(gestureValue)
        }
        val handler = gestureValue as PointerInputEventHandler
        composerImpl.t()
        // item.id keys pointerInput, so a new id restarts the gesture block even when the handler
        // instance is reused.
        o0.t_2.a(gestureModifier.pointerInput(gestureKey, handler), composerImpl, 0)
        composerImpl.c0(-305658866)
        val speedUp = getState10.value as Boolean
        val topCenter = g1.c_2.b
        // The badge is aligned top-center, padded 60 from the top after o0.b_2.I, clipped with
        // x0.e_2.a(50) and shows a constant label at size 13 while the speed flag is true.
        if (speedUp) {
            val badgeShape = k1.h_2.c(o0.b_2.G(o0.b_2.I(boxScope.align(modifier, topCenter)), 0.0f, 60f, 0.0f, 0.0f, 13), x0.e_2.a(50))
            val badgeModifier = o0.b_2.D(i0.z.h(n1.t_2.c(0.6f, graphicslayer.C_2.u()), badgeShape), 14f, 8f)
            val badgePolicy = o0.t_2.d(topStart, false)
            val badgeHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
            val badgeLocals = composerImpl.A()
            val badgeMaterialized = g1.a_2.d(composerImpl, badgeModifier)
            val badgeFactory = G1.g_2.b()
            composerImpl.g0()
            if (composerImpl.E()) {
                composerImpl.l(badgeFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.x(composerImpl, ComposeHelpers.setBoxNode(composerImpl, badgePolicy, composerImpl, badgeLocals, badgeHash), G1.g_2.c())
            S0.i_2.G(composerImpl, G1.g_2.a())
            S0.i_2.K(G1.g_2.e(), composerImpl, badgeMaterialized)
            N6.c("2x \u500d\u901f \u25b6\u25b6", null, graphicslayer.C_2.y(), b4_2.b(13), null, c3_2.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058)
            composerImpl.s()
        }
        composerImpl.t()
        // When the heart holder has a pair, its first and second values become x and y and the
        // heart key becomes the animation key; the clear callback (StateSetter 23) is built once
        // and passed as onDone with changed 3072.
        val pair = heartPosition(getState11)
        composerImpl.c0(-305641184)
        if (pair != null) {
            val floatValue = (pair.a as Number).toFloat()
            val floatValue2 = (pair.b as Number).toFloat()
            val tapKey = heartKey(stateHolder)
            composerImpl.c0(1376660696)
            var clearHeartValue = composerImpl.Q()
            if (clearHeartValue === empty) {
                clearHeartValue = StateSetter(23, getState11)
                composerImpl.n0(clearHeartValue)
            }
            val clearHeart = clearHeartValue as O5.a_2
            composerImpl.t()
            showPulsingDots(floatValue, floatValue2, tapKey, clearHeart, composerImpl, 3072)
        }
        composerImpl.t()
        // The shade fills the width at height 280, is aligned bottom-center and gets a two-color
        // brush from app.push3.U_2.u; it is emitted before both columns, so they draw above it.
        val shadeModifier = o0.K0.g(o0.K0.f(modifier), 280f)
        val bottomCenter = g1.c_2.h
        o0.t_2.a(
            i0.z.f(
                boxScope.align(shadeModifier, bottomCenter),
                app.push3.U_2.u(C5.o_2.h(n1.t_2(graphicslayer.C_2.x()), n1.t_2(n1.t_2.c(0.6f, graphicslayer.C_2.u())))),
                null,
                6
            ),
            composerImpl,
            0
        )
        // The action column is aligned with g1.c_2.i, has 12 and 28 as its third and fourth
        // padding values, centers its children horizontally and spaces them 18 apart.
        val actionsAligned = o0.b_2.w(boxScope.align(modifier, g1.c_2.i))
        val smallIcon = 12f
        val bottomInset = 28f
        val actionsModifier = o0.b_2.G(actionsAligned, 0.0f, 0.0f, smallIcon, bottomInset, 3)
        val centerHorizontally = g1.c_2.s
        val actionsPolicy = o0.C_2.a(o0.m_2.i(18f), centerHorizontally, composerImpl, 54)
        val actionsHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
        val actionsLocals = composerImpl.A()
        val actionsMaterialized = g1.a_2.d(composerImpl, actionsModifier)
        val actionsFactory = G1.g_2.b()
        composerImpl.g0()
        if (composerImpl.E()) {
            composerImpl.l(actionsFactory)
        } else {
            composerImpl.q0()
        }
        ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setColumnNode(composerImpl, actionsPolicy, composerImpl, actionsLocals, actionsHash), composerImpl, composerImpl, actionsMaterialized)
        // A 48 by 60 box holds the 48-unit avatar at its top, leaving 12 below; the 22-unit follow
        // badge is aligned bottom-center there, so it spans 38 to 60 and overlaps the avatar's
        // lower edge by 10.
        val avatarSize = 48f
        val avatarSlot = o0.K0.p(modifier, avatarSize, 60f)
        val avatarSlotPolicy = o0.t_2.d(topCenter, false)
        val avatarSlotHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
        val avatarSlotLocals = composerImpl.A()
        val avatarSlotMaterialized = g1.a_2.d(composerImpl, avatarSlot)
        val avatarSlotFactory = G1.g_2.b()
        composerImpl.g0()
        if (composerImpl.E()) {
            composerImpl.l(avatarSlotFactory)
        } else {
            composerImpl.q0()
        }
        ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setBoxNode(composerImpl, avatarSlotPolicy, composerImpl, avatarSlotLocals, avatarSlotHash), composerImpl, composerImpl, avatarSlotMaterialized)
        val avatarClip = k1.h_2.c(o0.K0.o(modifier, avatarSize), x0.e_2.e())
        val avatarBackground = i0.z.h(n1.t_2.c(0.12f, graphicslayer.C_2.y()), avatarClip)
        val borderWidth = 2f
        val avatarBorder = i0.z.i(avatarBackground, borderWidth, graphicslayer.C_2.y(), x0.e_2.e())
        composerImpl.c0(1160375015)
        // The avatar reaches onUser through BackActionHandler with the user-open holder and tag 8;
        // the name text below uses the same pair with tag 7, and both are rebuilt when onUser
        // reported 2048 or the holder differs.
        val userOpenStateChanged = composerImpl.g(getState15)
        val userBits = i3 and 0x1c00
        val avatarClickChanged = userOpenStateChanged or (userBits == 2048)
        var avatarClickValue = composerImpl.Q()
        if (avatarClickChanged || avatarClickValue === empty) {
            avatarClickValue = BackActionHandler(onUser, getState15, 8)
            composerImpl.n0(avatarClickValue)
        }
        val avatarClick = avatarClickValue as O5.a_2
        composerImpl.t()
        val avatarModifier = i0.z.o(avatarBorder, false, null, avatarClick, 15)
        val center = g1.c_2.e
        val avatarPolicy = o0.t_2.d(center, false)
        val avatarHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
        val avatarLocals = composerImpl.A()
        val avatarMaterialized = g1.a_2.d(composerImpl, avatarModifier)
        val avatarFactory = G1.g_2.b()
        composerImpl.g0()
        if (composerImpl.E()) {
            composerImpl.l(avatarFactory)
        } else {
            composerImpl.q0()
        }
        ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setBoxNode(composerImpl, avatarPolicy, composerImpl, avatarLocals, avatarHash), composerImpl, composerImpl, avatarMaterialized)
        val author = item.author
        // normalizeUrl is applied to the avatar string, which is null when there is no author;
        // AsyncImage then gets the result with the crop value and the clipped full-size modifier.
        val avatarUrl = author?.avatar.normalizeUrl()
        val crop = E1.h_2.a
        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
            avatarUrl,
            null,
            k1.h_2.c(o0.K0.d(modifier), x0.e_2.e()),
            null,
            null,
            null,
            crop,
            0.0f,
            null,
            0,
            false,
            null,
            composerImpl,
            1572912,
            0,
            4024
        )
        composerImpl.s()
        val followClip = k1.h_2.c(boxScope.align(o0.K0.o(modifier, 22f), bottomCenter), x0.e_2.e())
        // The badge color follows the followed flag: the dimmed form of C_2.y() when followed,
        // otherwise the packed color 4294913365L; the label below switches between ✓ and + on the
        // same flag.
        val followBackground = i0.z.h(
            if (getState5.value as Boolean) n1.t_2.c(0.35f, graphicslayer.C_2.y()) else graphicslayer.C_2.d(4294913365L),
            followClip
        )
        composerImpl.c0(1160403087)
        val followChanged = composerImpl.g(getState5) or composerImpl.i(scope) or composerImpl.i(item)
        var followValue = composerImpl.Q()
        if (followChanged || followValue === empty) {
            // FollowAction gets the scope, the followed holder and item with tag 12, and is
            // rebuilt when any of the three differs.
            followValue = FollowAction(scope, getState5, item, 12)
            composerImpl.n0(followValue)
        }
        val follow = followValue as O5.a_2
        composerImpl.t()
        val followModifier = i0.z.o(followBackground, false, null, follow, 15)
        val followPolicy = o0.t_2.d(center, false)
        val followHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
        val followLocals = composerImpl.A()
        val followMaterialized = g1.a_2.d(composerImpl, followModifier)
        val followFactory = G1.g_2.b()
        composerImpl.g0()
        if (composerImpl.E()) {
            composerImpl.l(followFactory)
        } else {
            composerImpl.q0()
        }
        ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setBoxNode(composerImpl, followPolicy, composerImpl, followLocals, followHash), composerImpl, composerImpl, followMaterialized)
        N6.c(
            if (getState5.value as Boolean) "✓" else "+",
            null,
            graphicslayer.C_2.y(),
            b4_2.b(13),
            null,
            c3_2.b(),
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            1597824,
            0,
            262058
        )
        composerImpl.s()
        composerImpl.s()
        // likedOf is read twice, once for the icon and once for the tint; the liked tint is the
        // same packed value 4294921578L that showPulsingDots and the strike bar use.
        val likeIcon = if (likedOf(getState)) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder
        val likeCount = likeCountOf(getState2)
        val likeTint = if (likedOf(getState)) graphicslayer.C_2.d(4294921578L) else graphicslayer.C_2.y()
        composerImpl.c0(1376769961)
        val likeChanged = composerImpl.g(getState) or composerImpl.g(getState2) or composerImpl.i(scope) or composerImpl.i(item)
        var likeValue = composerImpl.Q()
        if (likeChanged || likeValue === empty) {
            // FourValueActions with tag 25 gets scope, the liked and like-count holders and item,
            // the same two holders the gesture handler receives.
            likeValue = FourValueActions(scope, getState, getState2, item, 25)
            composerImpl.n0(likeValue)
        }
        val like = likeValue as O5.a_2
        composerImpl.t()
        showIconButton(likeIcon, likeCount, likeTint, like, composerImpl, 0, 0)
        val commentIcon = Icons.Filled.Chat
        val commentCount = commentCountOf(getState3)
        composerImpl.c0(1376792614)
        // The comment button opens through BackActionHandler with the comment-open holder and tag
        // 9; onComment counts as changed when it reported 16384 in slot 0xe000.
        val commentChanged = composerImpl.g(getState12) or ((i3 and 0xe000) == 16384)
        var commentValue = composerImpl.Q()
        if (commentChanged || commentValue === empty) {
            commentValue = BackActionHandler(onComment, getState12, 9)
            composerImpl.n0(commentValue)
        }
        val comment = commentValue as O5.a_2
        composerImpl.t()
        // Passing 0L with defaults 4 lets showIconButton substitute its own default tint n1.t_2.f;
        // the share button below does the same.
        showIconButton(commentIcon, commentCount, 0L, comment, composerImpl, 0, 4)
        // The bullet count shown comes from the holder started at item.bulletCount, not from the
        // size of the bullet list.
        val bulletCount = (getState7.value as Number).toInt()
        val bulletsOn = getState9.value as Boolean
        composerImpl.c0(1376801512)
        var toggleValue = composerImpl.Q()
        if (toggleValue === empty) {
            toggleValue = StateSetter(20, getState9)
            composerImpl.n0(toggleValue)
        }
        val toggleBullets = toggleValue as O5.a_2
        composerImpl.t()
        composerImpl.c0(1376803678)
        val openInputChanged = composerImpl.g(getState8)
        var openInputValue = composerImpl.Q()
        if (openInputChanged || openInputValue === empty) {
            openInputValue = StateSetter(21, getState8)
            composerImpl.n0(openInputValue)
        }
        val openInput = openInputValue as O5.a_2
        composerImpl.t()
        // A tap toggles through StateSetter 20 on the bullets-on holder and a long press goes
        // through StateSetter 21 on the input holder; changed = 384 presets onClick's slot, so the
        // once-built toggle callback is never compared.
        showCommentButton(bulletCount, bulletsOn, toggleBullets, openInput, composerImpl, 384)
        // onTip is passed straight through. ((i3 shr 6) and 0x1c00) moves onTip's slot 0x70000
        // into showIconButton's onClick slot, so 131072 becomes 2048 and 65536 becomes 1024, and
        // 0x180 presets the tint slot.
        showIconButton(Icons.Filled.Diamond, item.tipDiamondTotal, graphicslayer.C_2.d(4294956800L), onTip, composerImpl, ((i3 shr 6) and 0x1c00) or 0x180, 0)
        val shareIcon = j4.g5_2.a()
        val shareCount = (getState4.value as Number).toInt()
        composerImpl.c0(1376818745)
        // The share action wraps onShare with scope, the share-open holder, item and the
        // share-count holder (tag 21); onShare counts as changed at 1048576 in slot 0x380000.
        val shareChanged = ((i3 and 0x380000) == 1048576) or composerImpl.g(getState13) or composerImpl.i(scope) or
            composerImpl.i(item) or composerImpl.g(getState4)
        var shareValue = composerImpl.Q()
        if (shareChanged || shareValue === empty) {
            shareValue = O0.FiveValueActions(onShare, scope, getState13, item, getState4, 21)
            composerImpl.n0(shareValue)
        }
        val share = shareValue as O5.a_2
        composerImpl.t()
        showIconButton(shareIcon, shareCount, 0L, share, composerImpl, 0, 4)
        composerImpl.s()
        // The info column is aligned with g1.c_2.g and padded 16 on the first side, 90 on the
        // third and 28 at the bottom.
        val infoModifier = o0.b_2.G(o0.b_2.w(boxScope.align(modifier, g1.c_2.g)), 16f, 0.0f, 90f, bottomInset, 2)
        val infoPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composerImpl, 0)
        val infoHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
        val infoLocals = composerImpl.A()
        val infoMaterialized = g1.a_2.d(composerImpl, infoModifier)
        val infoFactory = G1.g_2.b()
        composerImpl.g0()
        if (composerImpl.E()) {
            composerImpl.l(infoFactory)
        } else {
            composerImpl.q0()
        }
        ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setColumnNode(composerImpl, infoPolicy, composerImpl, infoLocals, infoHash), composerImpl, composerImpl, infoMaterialized)
        // A missing author or nickname falls back to a constant literal name, and the shown text
        // always starts with @.
        val username = item.author?.nickname ?: "用户"
        val str = "@$username"
        val nameWeight = c3_2.b()
        composerImpl.c0(1376848200)
        val nameClickChanged = composerImpl.g(getState15) or (userBits == 2048)
        var nameClickValue = composerImpl.Q()
        if (nameClickChanged || nameClickValue === empty) {
            nameClickValue = BackActionHandler(onUser, getState15, 7)
            composerImpl.n0(nameClickValue)
        }
        val nameClick = nameClickValue as O5.a_2
        composerImpl.t()
        N6.c(str, i0.z.o(modifier, false, null, nameClick, 15), graphicslayer.C_2.y(), b4_2.b(16), null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262056)
        val gap = 6f
        o0.b_2.h(composerImpl, o0.K0.g(modifier, gap))
        // title is preferred over description, and the text is drawn only when V5.q_2.E returns
        // false for it; with both null the empty string is what reaches that test.
        val title = item.title ?: item.description ?: ""
        composerImpl.c0(1376853968)
        if (!V5.q_2.E(title)) {
            N6.c(title, null, n1.t_2.c(0.95f, graphicslayer.C_2.y()), b4_2.b(14), null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composerImpl, 24960, 24960, 241642)
        }
        composerImpl.t()
        composerImpl.c0(1376864097)
        // Tags are shown only for a non-null, non-empty list; C5.n_2.J receives the tags, a
        // one-space string and the TextMapper built once with tag 19.
        val tags = item.tags
        if (tags != null && !tags.isEmpty()) {
            o0.b_2.h(composerImpl, o0.K0.g(modifier, 4f))
            val allTags = item.tags as Iterable<String>
            composerImpl.c0(1376868558)
            var tagMapperValue = composerImpl.Q()
            if (tagMapperValue === empty) {
                tagMapperValue = TextMapper(19)
                composerImpl.n0(tagMapperValue)
            }
            val tagMapper = tagMapperValue as TextMapper
            composerImpl.t()
            N6.c(C5.n_2.J(allTags, " ", null, null, tagMapper, 30), null, graphicslayer.C_2.y(), b4_2.b(13), null, c3_2.c(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 1597824, 24960, 241578)
        }
        composerImpl.t()
        val location = item.location
        // location name, then city, then the region; blank values are skipped
        val placeName = location?.name?.takeUnless { V5.q_2.E(it) }
            ?: location?.city?.takeUnless { V5.q_2.E(it) }
            ?: item.region?.takeUnless { V5.q_2.E(it) }
        val bgmName = item.bgm?.name?.takeUnless { V5.q_2.E(it) }
        composerImpl.c0(1376887638)
        val centerVertically = g1.c_2.k
        // The meta row appears when at least one of the place and music names passed its filter;
        // each part gets its own row with an emoji, a 2-unit spacer and its text sized through
        // o0.K0.t with 140.
        if (placeName != null || bgmName != null) {
            o0.b_2.h(composerImpl, o0.K0.g(modifier, gap))
            val metaPolicy = o0.F0_2.a(o0.m_2.i(10f), centerVertically, composerImpl, 54)
            val metaHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
            val metaLocals = composerImpl.A()
            val metaMaterialized = g1.a_2.d(composerImpl, modifier)
            val metaFactory = G1.g_2.b()
            composerImpl.g0()
            if (composerImpl.E()) {
                composerImpl.l(metaFactory)
            } else {
                composerImpl.q0()
            }
            ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setRowNode(composerImpl, metaPolicy, composerImpl, metaLocals, metaHash), composerImpl, composerImpl, metaMaterialized)
            composerImpl.c0(1160565393)
            if (placeName != null) {
                val placePolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48)
                val placeHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
                val placeLocals = composerImpl.A()
                val placeMaterialized = g1.a_2.d(composerImpl, modifier)
                val placeFactory = G1.g_2.b()
                composerImpl.g0()
                if (composerImpl.E()) {
                    composerImpl.l(placeFactory)
                } else {
                    composerImpl.q0()
                }
                ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setRowNode(composerImpl, placePolicy, composerImpl, placeLocals, placeHash), composerImpl, composerImpl, placeMaterialized)
                N6.c("📍", null, 0L, b4_2.b(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24582, 0, 262126)
                o0.b_2.h(composerImpl, o0.K0.s(modifier, borderWidth))
                val placeColor = n1.t_2.c(0.85f, graphicslayer.C_2.y())
                val placeSize = b4_2.b(11)
                N6.c(placeName, o0.K0.t(modifier, 0.0f, 140f, 1), placeColor, placeSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 25008, 24960, 241640)
                composerImpl.s()
            }
            composerImpl.t()
            composerImpl.c0(1160584241)
            if (bgmName != null) {
                val bgmPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48)
                val bgmHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
                val bgmLocals = composerImpl.A()
                val bgmMaterialized = g1.a_2.d(composerImpl, modifier)
                val bgmFactory = G1.g_2.b()
                composerImpl.g0()
                if (composerImpl.E()) {
                    composerImpl.l(bgmFactory)
                } else {
                    composerImpl.q0()
                }
                ComposeHelpers.finishNode(composerImpl, ComposeHelpers.setRowNode(composerImpl, bgmPolicy, composerImpl, bgmLocals, bgmHash), composerImpl, composerImpl, bgmMaterialized)
                N6.c("🎵", null, 0L, b4_2.b(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24582, 0, 262126)
                o0.b_2.h(composerImpl, o0.K0.s(modifier, borderWidth))
                val bgmColor = n1.t_2.c(0.85f, graphicslayer.C_2.y())
                val bgmSize = b4_2.b(11)
                N6.c(bgmName, o0.K0.t(modifier, 0.0f, 140f, 1), bgmColor, bgmSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 25008, 24960, 241640)
                composerImpl.s()
            }
            composerImpl.t()
            composerImpl.s()
        }
        composerImpl.t()
        val collection = item.collection
        composerImpl.c0(1376937525)
        // The collection chip calls onCollection directly when clicked, shows the collection title
        // or a constant fallback, and adds a lock icon for paid collections.
        if (collection != null) {
            o0.b_2.h(composerImpl, o0.K0.g(modifier, gap))
            val chipClip = k1.h_2.c(modifier, x0.e_2.a(50))
            val chipClickable = i0.z.o(i0.z.h(n1.t_2.c(0.15f, graphicslayer.C_2.y()), chipClip), false, null, onCollection, 15)
            val lockSize = 10f
            val chipModifier = o0.b_2.D(chipClickable, lockSize, 5f)
            val chipPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composerImpl, 48)
            val chipHash = java.lang.Long.hashCode(S0.i_2.v(composerImpl))
            val chipLocals = composerImpl.A()
            val chipMaterialized = g1.a_2.d(composerImpl, chipModifier)
            val chipFactory = G1.g_2.b()
            composerImpl.g0()
            if (composerImpl.E()) {
                composerImpl.l(chipFactory)
            } else {
                composerImpl.q0()
            }
            S0.i_2.x(composerImpl, ComposeHelpers.setRowNode(composerImpl, chipPolicy, composerImpl, chipLocals, chipHash), G1.g_2.c())
            S0.i_2.G(composerImpl, G1.g_2.a())
            S0.i_2.K(G1.g_2.e(), composerImpl, chipMaterialized)
            I2_2.a(Icons.Filled.PlaylistPlay, null, o0.K0.o(modifier, smallIcon), graphicslayer.C_2.y(), composerImpl, 3504, 0)
            val chipGap = 4f
            o0.b_2.h(composerImpl, o0.K0.s(modifier, chipGap))
            val collectionTitle = collection.title
            N6.c(collectionTitle ?: "合集", null, graphicslayer.C_2.y(), b4_2.b(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122)
            composerImpl.c0(-1651250531)
            // isPurchased != true treats null like false, so a paid collection with isPurchased
            // null still shows the lock; only the exact type "paid" counts.
            if (collection.type == "paid" && collection.isPurchased != true) {
                o0.b_2.h(composerImpl, o0.K0.s(modifier, chipGap))
                I2_2.a(Icons.Filled.Lock, null, o0.K0.o(modifier, lockSize), graphicslayer.C_2.y(), composerImpl, 3504, 0)
            }
            composerImpl.t()
            composerImpl.s()
        }
        composerImpl.t()
        // These two s() calls close the info column and then the root box, so the input sheet
        // below is composed outside the box.
        composerImpl.s()
        composerImpl.s()
        // The input sheet appears while the input flag is true and receives item.id and the
        // current value of the position holder.
        if (bulletInputVisible(getState8)) {
            val videoId = item.id
            val position = (getState6.value as Number).toInt()
            composerImpl.c0(-1891178880)
            // BulletSentAction gets the shared bullet list and the bullet-count holder (tag 4);
            // the close callback is StateSetter 22 on the input flag.
            val sentChanged = composerImpl.g(list) or composerImpl.g(getState7)
            var sentValue = composerImpl.Q()
            if (sentChanged || sentValue === empty) {
                sentValue = BulletSentAction(list, 4, getState7)
                composerImpl.n0(sentValue)
            }
            val onSent = sentValue as (String) -> Unit
            composerImpl.t()
            composerImpl.c0(-1891175231)
            val closeChanged = composerImpl.g(getState8)
            var closeValue = composerImpl.Q()
            if (closeChanged || closeValue === empty) {
                closeValue = StateSetter(22, getState8)
                composerImpl.n0(closeValue)
            }
            val close = closeValue as O5.a_2
            composerImpl.t()
            // changed = 0 here, so showCommentInput compares all four of its parameters on every
            // call.
            showCommentInput(videoId, position, 0, close, composerImpl, onSent)
        }
    }
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        endRestart.f { c, _ -> showVideoOverlay(item, isActive, sourceTag, onUser, onComment, onTip, onShare, onCollection, c as S0.o_2, S0.i_2.N(changed or 1)) }
    }
}

/**
 * A plain cast of the holder's value: a null or non-Boolean value throws rather than giving false.
 */
fun likedOf(state: S0.c0_2<Any?>): Boolean {
    return state.value as Boolean
}

/**
 * Any Number is accepted and truncated by toInt: a stored Double 3.7 gives 3, and a Long beyond
 * the Int range keeps only its low 32 bits.
 */
fun likeCountOf(state: S0.c0_2<Any?>): Int {
    return (state.value as Number).toInt()
}

/**
 * The same cast as likeCountOf, used for the comment button's count.
 */
fun commentCountOf(state: S0.c0_2<Any?>): Int {
    return (state.value as Number).toInt()
}

/**
 * Reads the input flag that StateSetter 21 and 22 receive; showVideoOverlay composes
 * showCommentInput only while this is true.
 */
fun bulletInputVisible(state: S0.c0_2<Any?>): Boolean {
    return state.value as Boolean
}

/**
 * Returns the heart holder's value as a nullable B5.l_2; showVideoOverlay calls showPulsingDots
 * only when this is non-null.
 */
fun heartPosition(state: S0.c0_2<Any?>): B5.l_2? {
    return state.value as B5.l_2?
}

/**
 * Casts the holder made by S0.i_2.A to S0.k0_2 and returns its e(); a holder of any other type
 * fails the cast.
 */
fun heartKey(state: S0.b0_2): Int {
    return (state as S0.k0_2).e()
}

/**
 * Draws one action button: a clickable column with a 32-unit icon and the formatted count below
 * it. Bit 4 of defaults means the caller left tint unset; the tint slot is then preset to 0x180
 * and the color becomes n1.t_2.f inside the body.
 */
fun showIconButton(icon: t1.f_2, count: Int, tint: Long, onClick: O5.a_2, composer: S0.o_2, changed: Int, defaults: Int) {
    var color = tint
    val composerImpl = composer as S0.t_2
    composerImpl.e0(207492708)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.g(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(count)) 32 else 16)
    }
    val tintDefault = defaults and 4
    if (tintDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(color)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 2048 else 1024)
    }
    // This is the same four-slot test as in showCommentButton; with tint defaulted its slot is
    // 0x180, whose 128 bit matches the 1170 pattern, so a defaulted tint never stops the skip.
    if ((dirty and 0x493) == 1170 && composerImpl.F()) {
        composerImpl.W()
    } else {
        // The default is applied only inside the body, so on the skip path color keeps the 0L
        // passed in; the restart lambda receives that value together with defaults, and the next
        // run applies the default again.
        if (tintDefault != 0) {
            color = n1.t_2.f
        }
        val centerHorizontally = g1.c_2.s
        val modifier = g1.o_2.a
        val clickable = i0.z.o(modifier, false, null, onClick, 15)
        val columnMeasurePolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composerImpl, 48)
        val hashCode = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.m()
        val columnModifier = g1.a_2.d(composerImpl, clickable)
        val factory = G1.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        S0.i_2.K(G1.g_2.f, composerImpl, columnMeasurePolicy)
        S0.i_2.K(G1.g_2.e, composerImpl, localMap)
        S0.i_2.x(composerImpl, hashCode, G1.g_2.g)
        S0.i_2.G(composerImpl, G1.g_2.h)
        S0.i_2.K(G1.g_2.d, composerImpl, columnModifier)
        // Change bits for the icon: icon's slot stays in place (dirty and 0xe), tint's slot 0x380
        // moves up three bits to 0x1c00 so 256 becomes 2048, and 0x1b0 presets the second and
        // third slots.
        I2_2.a(icon, null, o0.K0.o(modifier, 32f), color, composerImpl, (dirty and 0xe) or 0x1b0 or ((dirty shl 3) and 0x1c00), 0)
        o0.b_2.h(composerImpl, o0.K0.g(modifier, 2f))
        N6.c(formatViews(count), null, n1.t_2.f, b4_2.b(12), null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058)
        composerImpl.s()
    }
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        endRestart.f(ListContentLambda(icon, count, color, onClick, changed, defaults))
    }
}

/**
 * Builds a full-screen black box holding the feed and a back button drawn on top of it. The video
 * list is built once per args.requestId, rotated so that the chosen start index comes first or
 * copied unchanged into an e1.r_2; an empty list shows a centered z4_2.a in place of the feed.
 */
@Suppress("UNCHECKED_CAST")
fun showCollectionScreen(args: VideoFeedArgs, onBack: O5.a_2, onUser: (String) -> Unit, onCollection: (String) -> Unit, composer: S0.o_2, changed: Int) {
    val composerImpl = composer as S0.t_2
    composerImpl.e0(1406407778)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(args)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onUser)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onCollection)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composerImpl.F()) {
        composerImpl.W()
    } else {
        composerImpl.c0(-1396572560)
        val requestId = args.requestId
        // requestId is compared as a Long, so a new request id rebuilds the list even when
        // args.videos is the same list, and an unchanged id keeps the old list even if args.videos
        // changed.
        val requestChanged = composerImpl.f(requestId)
        var listValue = composerImpl.Q()
        val empty = S0.n_2.a
        if (requestChanged || listValue === empty) {
            val videos = args.videos
            // A negative result from C5.o_2.f is raised to 0, so the upper bound given to U2_2.g
            // is never below its lower bound 0.
            val lastIndex = C5.o_2.f(videos)
            val maxIndex = if (lastIndex < 0) 0 else lastIndex
            val start = U2_2.g(args.startIndex, 0, maxIndex)
            // rotate the list so that playback starts at the chosen video
            if (start > 0 && !videos.isEmpty()) {
                // Example: four videos and start 2 give subList(2, 4), the third and fourth items,
                // followed by subList(0, 2), the first two; both go to C5.n_2.O in that order and
                // its result to C5.n_2.Z.
                listValue = C5.n_2.Z(C5.n_2.O(videos.subList(start, videos.size), videos.subList(0, start)))
            } else {
                // Start 0, or an empty list, copies the videos unchanged into a new e1.r_2.
                val stateList = e1.r_2()
                listValue = stateList
                stateList.addAll(videos)
            }
            composerImpl.n0(listValue)
        }
        val list = listValue as List<VideoItem>
        composerImpl.t()
        val modifier = g1.o_2.a
        val fillMaxSize = o0.K0.c
        val black = n1.t_2.b
        val rectangle = graphicslayer.C_2.b
        val background = i0.z.g(fillMaxSize, black, rectangle)
        val boxPolicy = o0.t_2.d(g1.c_2.a, false)
        val hashCode = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.m()
        val boxModifier = g1.a_2.d(composerImpl, background)
        val factory = G1.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        val setPolicy = G1.g_2.f
        S0.i_2.K(setPolicy, composerImpl, boxPolicy)
        val setLocals = G1.g_2.e
        S0.i_2.K(setLocals, composerImpl, localMap)
        val setHash = G1.g_2.g
        S0.i_2.x(composerImpl, hashCode, setHash)
        val setKey = G1.g_2.h
        S0.i_2.G(composerImpl, setKey)
        val setModifier = G1.g_2.d
        S0.i_2.K(setModifier, composerImpl, boxModifier)
        val boxScope = o0.y_2.a
        val isEmpty = list.isEmpty()
        val center = g1.c_2.e
        if (!isEmpty) {
            composerImpl.c0(-297854913)
            // Only the low 24 bits of requestId reach the feed as an Int; for example 0x1000005
            // becomes 5.
            val requestKey = (requestId and 0xffffffL).toInt()
            composerImpl.c0(-2087808527)
            var loadMoreValue = composerImpl.Q()
            if (loadMoreValue === empty) {
                // The load-more callback (NoOpAction tag 4) and the toast adapter (TextMapper tag
                // 18) are each built once and never rebuilt.
                loadMoreValue = NoOpAction(4)
                composerImpl.n0(loadMoreValue)
            }
            val onLoadMore = loadMoreValue as O5.a_2
            var toastValue = androidx.media3.extractor.b_2.j(composerImpl, false, -2087806511)
            if (toastValue === empty) {
                toastValue = TextMapper(18)
                composerImpl.n0(toastValue)
            }
            val onToast = toastValue as (String) -> Unit
            composerImpl.t()
            // shifted moves this function's slots up six bits: onUser's 0x380 lands in 0xe000 and
            // onCollection's 0x1c00 in 0x70000, matching their slots in showVideoFeed, while dirty
            // shl 18 moves onBack's 0x70 to 0x1c00000. 0x6180030 presets isActive, onLoadMore and
            // onToast.
            val shifted = dirty shl 6
            showVideoFeed(
                list,
                true,
                requestKey,
                args.sourceTag,
                onUser,
                onCollection,
                onLoadMore,
                onBack,
                onToast,
                composerImpl,
                (shifted and 0x70000) or ((0xe000 and shifted) or 0x6180030) or ((dirty shl 18) and 0x1c00000)
            )
            composerImpl.t()
        } else {
            composerImpl.c0(-297455106)
            // With no videos the indicator sits in the center, and the back button below is still
            // drawn.
            z4_2.a(boxScope.align(modifier, center), n1.t_2.f, 3f, 0L, 0, 0.0f, composerImpl, 432, 56)
            composerImpl.t()
        }
        // The back button is padded 14 and 4 after o0.b_2.I, sized 36, clipped with x0.e_2.a,
        // filled with black at 0.32 through n1.t_2.c and calls onBack when clicked; it is emitted
        // after the feed, so it draws above it.
        val backModifier = i0.z.o(
            i0.z.g(
                k1.h_2.c(o0.K0.o(o0.b_2.G(o0.b_2.I(modifier), 14f, 4f, 0.0f, 0.0f, 12), 36f), x0.e_2.a),
                n1.t_2.c(0.32f, black),
                rectangle
            ),
            false,
            null,
            onBack,
            15
        )
        val backPolicy = o0.t_2.d(center, false)
        val backHash = java.lang.Long.hashCode(composerImpl.T)
        val backLocals = composerImpl.m()
        val backMaterialized = g1.a_2.d(composerImpl, backModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.q0()
        }
        S0.i_2.K(setPolicy, composerImpl, backPolicy)
        S0.i_2.K(setLocals, composerImpl, backLocals)
        i4.k0_2.s(backHash, composerImpl, setHash, composerImpl, setKey)
        S0.i_2.K(setModifier, composerImpl, backMaterialized)
        I2_2.a(Icons.Filled.Favorite, null, o0.K0.o(modifier, 0f), n1.t_2.j, composerImpl, 3504, 0)
        N6.c("\u2039", null, n1.t_2.f, b4_2.b(22), null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058)
        composerImpl.s()
        composerImpl.s()
    }
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        endRestart.updateScope { c, _ -> showCollectionScreen(args, onBack, onUser, onCollection, c as S0.o_2, S0.i_2.N(changed or 1)) }
    }
}

/**
 * This draws the bullets for the given position. The visible subset lives in its own list, which
 * BulletRefresher fills.
 */
fun showBulletList(bullets: e1.r_2, position: Int, modifier: g1.r_2, composer: S0.o_2, changed: Int) {
    val composerImpl = composer as S0.t_2
    composerImpl.e0(-373292132)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(bullets)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(position)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.F()) {
        composerImpl.W()
    } else {
        // The visible list is made once for this call site with no key, so it stays the same
        // instance when bullets or position change; BulletRefresher and the content lambda both
        // receive it.
        composerImpl.c0(368966622)
        var visibleValue = composerImpl.Q()
        val empty = S0.n_2.a
        if (visibleValue === empty) {
            visibleValue = e1.r_2()
            composerImpl.n0(visibleValue)
        }
        val list = visibleValue as e1.r_2
        composerImpl.t()
        val positionKey = position
        val sizeKey = bullets.size
        composerImpl.c0(368971350)
        // BulletRefresher is rebuilt when position reported 32 or bullets differs, and S0.i_2.g
        // receives position and bullets.size as keys, so appending to the same list changes the
        // size key. Example: showVideoOverlay passes 384, which presets the modifier slot and
        // leaves bullets and position compared.
        val effectChanged = ((dirty and 0x70) == 32) or composerImpl.i(bullets)
        var effectValue = composerImpl.Q()
        if (effectChanged || effectValue === empty) {
            effectValue = BulletRefresher(list, bullets, position, null)
            composerImpl.n0(effectValue)
        }
        val effect = effectValue as O5.d_2
        composerImpl.t()
        S0.i_2.g(positionKey, sizeKey, effect, composerImpl)
        // ((dirty shr 6) and 0xe) moves modifier's slot 0x380 into the first slot of o0.b_2.a,
        // which receives modifier first; the content lambda gets only the visible list.
        o0.b_2.a(modifier, null, false, a1.RememberComposableLambda.d(-686177166, D0.OneValueScopedContent(19, list), composerImpl), composerImpl, ((dirty shr 6) and 0xe) or 0xc00, 6)
    }
    val endRestart = composerImpl.u()
    if (endRestart != null) {
        endRestart.updateScope { c, _ -> showBulletList(bullets, position, modifier, c as S0.o_2, S0.i_2.N(changed or 1)) }
    }
}

/**
 * Turns "#RRGGBB" or "#AARRGGBB" text into a color. It returns null for null input, for a length
 * other than 6 or 8 once one leading # is dropped, and for text that toLong(16) rejects.
 */
fun parseColor(hex: String?): n1.t_2? {
    var color: n1.t_2? = null
    if (hex != null) {
        var clean: String? = hex.removePrefix("#")
        // removePrefix drops at most one #, so "##FFFFFF" leaves seven characters and gives null,
        // while "FFFFFF" with no # is accepted.
        if (clean!!.length != 6 && clean.length != 8) {
            clean = null
        }
        if (clean != null) {
            try {
                // Example: "#FF4D6A" parses to 0xFF4D6A, giving red 255/255 = 1.0, green 0x4D =
                // 77/255 ≈ 0.30 and blue 0x6A = 106/255 ≈ 0.42.
                val parsed: Long = clean.toLong(16) // 16进制解析
                // 值转颜色对象
                when (clean.length) {
                    // 6位 → RGB
                    6 -> color = n1.t_2(
                        graphicslayer.C_2.e(
                            ((parsed shr 16) and 0xffL) / 255.0f,
                            ((parsed shr 8) and 0xffL) / 255.0f,
                            (parsed and 0xffL) / 255.0f,
                            0.0f,
                            24
                        )
                    )
                    // The eight-digit form takes alpha from the top byte: "80FFFFFF" gives alpha
                    // 0x80 = 128/255 ≈ 0.50 with red, green and blue at 1.0. A parse error is
                    // caught by the empty handler below and leaves color null.
                    8 -> color = n1.t_2(
                        graphicslayer.C_2.e(
                            ((parsed shr 16) and 0xffL) / 255.0f,
                            ((parsed shr 8) and 0xffL) / 255.0f,
                            (parsed and 0xffL) / 255.0f,
                            ((parsed shr 24) and 0xffL) / 255.0f,
                            16
                        )
                    )
                }
            } catch (e: Exception) {
            } // 错误处理
        }
    }
    return color
}

/** The liked flag as PlaybackTracker reads it (its other flags spell the same cast out): the state's Boolean. */
fun readFlag(state: androidx.compose.runtime.MutableState<*>): Boolean? = state.value as Boolean

/**
 * Builds an ExoPlayer that loads media through an HTTP source wrapped in the shared disk cache,
 * with its own buffer limits, repeat-one mode and full volume.
 */
fun createPlayer(context: Context): ExoPlayer {
    // Connect and read both time out after 8000 ms, so a stalled server fails the load instead of
    // waiting for the library defaults.
    val dataSourceFactory = DefaultHttpDataSource.Factory()
        .setConnectTimeoutMs(8000)
        .setReadTimeoutMs(8000)

    // 缓存包装
    val cacheFactory = CacheDataSource.Factory()
    // Double-checked creation: the unlocked read skips the lock once the cache exists, and the
    // second read inside synchronized keeps two threads from each building a SimpleCache. Media3
    // allows only one SimpleCache per folder, so a second instance over video_cache would fail.
    var cache: SimpleCache? = VideoCacheHolder.cache
    if (cache == null) {
        synchronized(VideoCacheHolder.INSTANCE) {
            cache = VideoCacheHolder.cache
            if (cache == null) {
                // The evictor limit 524288000 bytes is 500 × 1024 × 1024, so the least recently
                // used entries are evicted once the folder passes 500 MiB.
                cache = SimpleCache(File(context.cacheDir, "video_cache"), LeastRecentlyUsedCacheEvictor(524288000L))
                VideoCacheHolder.cache = cache
            }
        }
    }
    // FLAG_IGNORE_CACHE_ON_ERROR makes a cache read error fall back to the HTTP source rather than
    // failing playback.
    val cacheDataSource = cacheFactory
        .setCache(cache!!)
        .setUpstreamDataSourceFactory(dataSourceFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    // Media3 requires both the playback buffer (500) and the rebuffer buffer (2000) to be no
    // larger than the minimum (8000), and the minimum to be no larger than the maximum (12000);
    // values that break either order make the setter throw.
    val loadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            8_000,    // 最小缓冲阈值
            12_000,   // 最大缓冲阈值
            500,      // 初始缓冲要求
            2_000     // 卡顿后缓冲
        )
        .build()

    // The media source factory uses the cache-backed data source, so every URL this player opens
    // is read through the shared cache.
    return ExoPlayer.Builder(context)
        .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSource)) // 注入缓存
        .setLoadControl(loadControl)
        .build().apply {
            // REPEAT_MODE_ONE loops the current item, so a finished video starts over without any
            // call from the feed.
            repeatMode = Player.REPEAT_MODE_ONE   // 视频循环播放
            volume = 1f
        }
}
