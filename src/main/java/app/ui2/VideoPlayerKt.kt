/*
 * Indicator draws a clickable 38f clipped box holding a 20f icon. VideoPlayerDialog stores one
 * ExoPlayer in a composition slot, with cached data and the highest supported bitrate forced. It
 * keeps seven state holders, for playing, controls, position, duration, progress, overlay and
 * menu, and shares them among effects, PlayerControls and the menu. After the effects it draws a
 * background box, a full-size player view, an overlay shown by overlayVisible, and the z4_2.b menu
 * while showMenu is true. formatTime turns milliseconds into mm:ss text.
 */
package app.ui2

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import k4.h4_2

import app.account.ui.z4_2

/** Clickable translucent box showing [imageVector]. */
fun Indicator(imageVector: t1.f_2?, onClick: O5.a_2?, composer: S0.o_2?, changed: Int) {
    val impl = composer as S0.t_2
    impl.e0(461393209)
    // Bits 2/4 record imageVector and bits 16/32 record onClick, each asked only when changed
    // leaves them unset. Changed 0 with neither input changed gives 18, which can skip. A changed
    // imageVector gives 20, which always runs.
    var dirty = if ((changed and 6) == 0) (if (impl.g(imageVector)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(onClick)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && impl.F()) {
        impl.W()
    } else {
        val modifier = g1.o_2.a
        val clipped = k1.h_2.c(o0.K0.o(modifier, 38f), x0.e_2.a)
        val clickable = i0.z.o(i0.z.g(clipped, n1.t_2.c(0.38f, n1.t_2.b), graphicslayer.C_2.b), false, null, onClick, 15)
        val boxPolicy = o0.t_2.d(g1.c_2.e, false)
        val keyHash = java.lang.Long.hashCode(impl.T)
        val localMap = impl.m()
        val materialized = g1.a_2.d(impl, clickable)
        val constructor = G1.g_2.b
        impl.g0()
        if (impl.S) {
            impl.l(constructor)
        } else {
            impl.q0()
        }

        S0.i_2.K(G1.g_2.f, impl, boxPolicy)
        S0.i_2.K(G1.g_2.e, impl, localMap)
        S0.i_2.x(impl, keyHash, G1.g_2.g)
        S0.i_2.G(impl, G1.g_2.h)
        S0.i_2.K(G1.g_2.d, impl, materialized)
        O0.I2_2.a(imageVector, null, o0.K0.o(modifier, 20f), n1.t_2.f, impl, (dirty and 0xe) or 0xdb0, 0)
        impl.s()
    }

    // This runs whether or not the body was skipped, and the lambda is given the original changed,
    // not dirty.
    val scope = impl.u()
    if (scope != null) {
        scope.updateScope(IndicatorRecomposer(imageVector, onClick, changed, 0))
    }
}

/** Player for [imageUrl] backed by a cached ExoPlayer, with an animated controls overlay. */
fun VideoPlayerDialog(
    changed: Int,
    changed1: Int,
    onDismiss: O5.a_2,
    onAction: O5.a_2?,
    composer: S0.o_2?,
    imageUrl: String?
) {
    val impl = composer as S0.t_2
    impl.e0(-126425031)
    var dirty = if ((changed and 6) == 0) (if (impl.g(imageUrl)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(onDismiss)) 32 else 16)
    }
    // Bit 4 of changed1 marks onAction as defaulted. dirty then gets 0x180 without asking impl.i,
    // and the non-skip branch forces action to null.
    val onActionDefault = changed1 and 4
    var action: O5.a_2? = onAction
    if (onActionDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(onAction)) 256 else 128)
    }
    // Mask 0x93 checks bits 1, 2, 16 and 128. Defaulted onAction with nothing changed gives 402,
    // masked to 146, which may skip. A changed imageUrl gives 404, masked to 144, which always
    // runs.
    if ((dirty and 0x93) == 146 && impl.F()) {
        impl.W()
    } else {
        if (onActionDefault != 0) {
            action = null
        }

        val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context

        // Player is created once and kept in the slot table
        impl.c0(-1843604165)
        var remembered = impl.Q()
        val empty = S0.n_2.a
        // imageUrl is read only inside this branch. Once a player is stored, a later call with
        // another imageUrl keeps the first item. Track selector parameters are set before build,
        // and setMediaItem, setPlayWhenReady and prepare all run before the player is stored.
        if (remembered === empty) {
            val trackSelector = DefaultTrackSelector(context)
            trackSelector.setParameters(
                trackSelector
                    .buildUponParameters()
                    .clearVideoSizeConstraints()
                    .setForceHighestSupportedBitrate(true)
            )
            val factory = CacheDataSource.Factory()
                .setCache(l3.d_2.a.a(context))
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                .setFlags(2)
            val exoPlayer = ExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(DefaultMediaSourceFactory(factory))
                .build()
            remembered = exoPlayer
            exoPlayer.setMediaItem(MediaItem.fromUri(imageUrl))
            exoPlayer.setRepeatMode(0)
            exoPlayer.setPlayWhenReady(true)
            exoPlayer.prepare()
            impl.n0(remembered)
        }

        val exoPlayer = remembered as ExoPlayer
        impl.t()

        val unit = B5.C_2.a
        impl.c0(-1843574083)
        // Using `or` rather than `||` calls impl.i for both values every time. The resulting block
        // goes to S0.i_2.d under the constant unit key.
        val contextChanged = impl.i(context) or impl.i(exoPlayer)
        var disposeEffect = impl.Q()
        if (contextChanged || disposeEffect === empty) {
            disposeEffect = app.gesture.TwoValueCallbacks(context, 14, exoPlayer)
            impl.n0(disposeEffect)
        }
        val disposeBlock = disposeEffect as Function1<*, *>
        impl.t()
        S0.i_2.d(unit, disposeBlock, impl)

        var scopeSlot = impl.Q()
        if (scopeSlot === empty) {
            scopeSlot = S0.i_2.p(impl)
            impl.n0(scopeSlot)
        }
        val coroutineScope = scopeSlot as Y5.x_2

        impl.c0(-1843562919)
        var isPlayingSlot = impl.Q()
        if (isPlayingSlot === empty) {
            isPlayingSlot = S0.i_2.C(true)
            impl.n0(isPlayingSlot)
        }
        val isPlaying = isPlayingSlot as S0.c0_2<Any?>

        // Each androidx.media3.extractor.b_2.j result is compared with empty just like an impl.Q()
        // result. Initial values are true for controls, 0L for position and duration, 0.0f for
        // progress, and false for overlay and menu.
        var controlsSlot = androidx.media3.extractor.b_2.j(impl, false, -1843561063)
        if (controlsSlot === empty) {
            controlsSlot = S0.i_2.C(true)
            impl.n0(controlsSlot)
        }
        val controlsActive = controlsSlot as S0.c0_2<Any?>

        var positionSlot = androidx.media3.extractor.b_2.j(impl, false, -1843559269)
        if (positionSlot === empty) {
            positionSlot = S0.l0_2(0L)
            impl.n0(positionSlot)
        }
        val position = positionSlot as S0.l0_2

        var durationSlot = androidx.media3.extractor.b_2.j(impl, false, -1843557413)
        if (durationSlot === empty) {
            durationSlot = S0.l0_2(0L)
            impl.n0(durationSlot)
        }
        val duration = durationSlot as S0.l0_2

        var progressSlot = androidx.media3.extractor.b_2.j(impl, false, -1843555620)
        if (progressSlot === empty) {
            progressSlot = S0.j0_2(0.0f)
            impl.n0(progressSlot)
        }
        val progress = progressSlot as S0.a0_2

        var overlaySlot = androidx.media3.extractor.b_2.j(impl, false, -1843553574)
        if (overlaySlot === empty) {
            overlaySlot = S0.i_2.C(false)
            impl.n0(overlaySlot)
        }
        val overlayVisible: S0.j1_2<Any?> = overlaySlot as S0.c0_2<Any?>

        var menuSlot = androidx.media3.extractor.b_2.j(impl, false, -1843551718)
        if (menuSlot === empty) {
            menuSlot = S0.i_2.C(false)
            impl.n0(menuSlot)
        }
        val showMenu = menuSlot as S0.c0_2<Any?>
        impl.t()

        impl.c0(-1843549353)
        val listenerPlayerChanged = impl.i(exoPlayer)
        var listenerEffect = impl.Q()
        if (listenerPlayerChanged || listenerEffect === empty) {
            // D0.t_2 receives exoPlayer, isPlaying and overlayVisible. It is rebuilt only when
            // impl.i(exoPlayer) is true and is keyed by exoPlayer.
            listenerEffect = D0.t_2(exoPlayer, isPlaying, overlayVisible, 15)
            impl.n0(listenerEffect)
        }
        val listenerBlock = listenerEffect as Function1<*, *>
        impl.t()
        S0.i_2.d(exoPlayer, listenerBlock, impl)

        impl.c0(-1843538185)
        val progressPlayerChanged = impl.i(exoPlayer)
        var progressEffect = impl.Q()
        if (progressPlayerChanged || progressEffect === empty) {
            // PlayerProgressUpdater gets the same duration, position and progress holders that
            // PlayerControls gets, keyed by exoPlayer.
            progressEffect = PlayerProgressUpdater(exoPlayer, duration, position, progress, null)
            impl.n0(progressEffect)
        }
        val progressBlock = progressEffect as O5.d_2
        impl.t()
        S0.i_2.f(progressBlock, impl, exoPlayer)

        // ControlsVisibilityEffect is built once and holds controlsActive itself. Its key is the
        // current Boolean, so every flip between true and false hands S0.i_2.f a new key.
        val controlsKey: Boolean = unwrapState(controlsActive)
        impl.c0(-1843526113)
        var controlsEffect = impl.Q()
        if (controlsEffect === empty) {
            controlsEffect = ControlsVisibilityEffect(controlsActive, null)
            impl.n0(controlsEffect)
        }
        val controlsBlock = controlsEffect as O5.d_2
        impl.t()
        S0.i_2.f(controlsBlock, impl, controlsKey)

        val fillMax = o0.K0.c
        o0.t_2.a(i0.z.g(fillMax, n1.t_2.b, graphicslayer.C_2.b), impl, 6)

        impl.c0(-1843515857)
        val viewPlayerChanged = impl.i(exoPlayer)
        var viewFactory = impl.Q()
        if (viewPlayerChanged || viewFactory === empty) {
            viewFactory = PlayerViewFactory(exoPlayer, 1)
            impl.n0(viewFactory)
        }
        val viewFactoryBlock = viewFactory as Function1<*, *>
        impl.t()
        g2.l_2.a(viewFactoryBlock, fillMax, null, impl, 48, 4)

        // overlayVisible starts false, so the overlay stays hidden until something sets it.
        h4_2.b(
            overlayVisible.value as Boolean, null, f0.L_2.e(null, 3), f0.L_2.f(null, 3), null,
            a1.RememberComposableLambda.d(
                2017903713,
                PlayerControls(showMenu, controlsActive, exoPlayer, onDismiss, action, isPlaying, progress, position, duration),
                impl
            ),
            impl, 200064, 18
        )

        if (showMenu.value as Boolean) {
            impl.c0(-1843376049)
            var dismissSlot = impl.Q()
            if (dismissSlot === empty) {
                dismissSlot = D0.k(14, showMenu)
                impl.n0(dismissSlot)
            }
            val onDismissMenu = dismissSlot as O5.a_2
            impl.t()

            impl.c0(-1843372609)
            // This is true only when bit 256 is set and bits 128 and 512 are clear. A defaulted
            // onAction puts 0x180 in dirty, giving 384, so it is false.
            val actionChanged = (dirty and 0x380) == 256
            val urlBits = dirty and 0xe
            // urlBits of 4 alone forces a rebuild. For example, dirty 148 gives urlBits 4 while
            // actionChanged is false.
            val invalid = (impl.i(coroutineScope) or actionChanged or impl.i(context)) or (urlBits == 4)
            var actionSlot = impl.Q()
            if (invalid || actionSlot === empty) {
                actionSlot = O0.FourValueActions(action, coroutineScope, context, imageUrl, 7)
                impl.n0(actionSlot)
            }
            val onMenuAction = actionSlot as O5.a_2
            impl.t()
            // (dirty shl 12) and 0x70000 lifts onDismiss's bits 16/32/64 by 12 places, so 32
            // becomes 0x20000.
            z4_2.b(
                imageUrl, null, onDismissMenu, onMenuAction, onDismiss, impl,
                urlBits or 0xdb0 or ((dirty shl 12) and 0x70000)
            )
        }
    }

    val scope = impl.u()
    if (scope != null) {
        // action here is null if the defaulted branch ran.
        scope.updateScope(D3.a_2(imageUrl, onDismiss, action, changed, changed1))
    }
}

/**
 * Throws if the value is not a Boolean.
 */
fun unwrapState(state: S0.c0_2<Any?>): Boolean = state.value as Boolean

/**
 * Zero or negative input gives 00:00. Otherwise the time is truncated to whole seconds, so 125999
 * gives 02:05 and 999 gives 00:00. Minutes are never split into hours, so 3600000 gives 60:00.
 */
fun formatTime(timeMs: Long): String {
    if (timeMs <= 0) return "00:00"
    val totalSeconds = timeMs / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    // String.format here uses the default locale.
    return "%02d:%02d".format(minutes, seconds)
}
