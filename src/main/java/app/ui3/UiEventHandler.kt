/*
 * Packs many small UI callbacks into one function object. kind picks the branch, and payload and
 * target hold whatever that branch captured, cast back to the type it needs. The argument p0 also
 * changes type with kind. Kinds 1 and 9 return a new H1.P_2, and the rest return Unit. A caller
 * must pair each kind with matching payload, target and argument types, or a cast fails at
 * runtime.
 */
package app.ui3

import android.os.Handler
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.exoplayer.ExoPlayer
import app.call.TrackRunnable
import app.chat2.CallViewModel
import app.dispatch.SocialScreenRenderer
import com.belleno.app.data.model.ShopReview
import com.belleno.app.data.model.VideoBullet
import org.webrtc.VideoTrack

class UiEventHandler private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?
) : (Any?) -> Any? {

    /**
     * Fixes kind to 5, so this handler always sets the show flag and speeds up the player. source
     * is not stored.
     */
    constructor(source: A1.E_2, show: MutableState<Boolean>, player: ExoPlayer) : this(5, show, player)

    constructor(state: MutableState<*>, target: Any?, kind: Int) : this(kind, state, target)

    constructor(target: Any?, kind: Int, payload: Any?) : this(kind, payload, target)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // The track is not bound here. A TrackRunnable carrying the state, 6 and the track is
            // posted to the handler, so it runs on that handler's thread.
            0 -> {
                val track = p0 as VideoTrack
                @Suppress("UNCHECKED_CAST")
                val bindState = payload as MutableState<VideoTrack?>
                val vcall = target as Handler
                val bindRunnable = TrackRunnable(bindState, 6, track)
                vcall.post(bindRunnable)
                return Unit
            }
            // Returns a new H1.P_2 built from the state, 16 and the call view model.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stateTransfer = payload as MutableState<Any?>
                val callVm = target as CallViewModel
                return H1.P_2(stateTransfer, 16, callVm)
            }
            // Emits one lazy list item per review image. Each item's content comes from a
            // SocialScreenRenderer with kind 8 and the open callback, wrapped as a composable
            // lambda with a fixed key.
            2 -> {
                val listScope = p0 as LazyListScope
                val shop = target as ShopReview
                val icount = shop.images.size
                @Suppress("UNCHECKED_CAST")
                val onOpen = payload as (String, List<String>) -> Unit
                val eloop = SocialScreenRenderer(shop, 8, onOpen)
                @Suppress("UNCHECKED_CAST")
                val item = composableLambdaInstance(1255812433, true, eloop) as @Composable LazyItemScope.(Int) -> Unit
                listScope.items(icount, itemContent = item)
                return Unit
            }
            // The sizes list is read at call time, not when the handler was built.
            3 -> {
                val idxBox = p0 as Int
                @Suppress("UNCHECKED_CAST")
                val sizesState = payload as MutableState<List<Any?>>
                @Suppress("UNCHECKED_CAST")
                val measure = target as (List<Any?>, Int) -> Unit
                measure.invoke(sizesState.value, idxBox)
                return Unit
            }
            // Appends the bullet and raises the counter by one, for example from 3 to 4, so
            // observers of the counter see one change per bullet.
            4 -> {
                val msg = p0 as VideoBullet
                @Suppress("UNCHECKED_CAST")
                val bs = target as SnapshotStateList<VideoBullet>
                bs.add(msg)
                @Suppress("UNCHECKED_CAST")
                val bg = payload as MutableState<Int>
                val v = bg.value
                bg.value = v + 1
                return Unit
            }
            5 -> {
                val player = target as ExoPlayer
                @Suppress("UNCHECKED_CAST")
                val show = payload as MutableState<Boolean>
                show.value = true
                // Any Throwable from setPlaybackSpeed is swallowed; the flag was already set to
                // true before this call.
                try {
                    player.setPlaybackSpeed(2.0f)
                } catch (_: Throwable) {
                }
                return Unit
            }
            // Calls onChange only when the new value does not equal target. Here == means equals,
            // not a reference check, so an equal value is ignored.
            6 -> {
                val it = p0 as W1.y_2
                @Suppress("UNCHECKED_CAST")
                val onChange = payload as (W1.y_2) -> Unit
                val sameRef = target == it
                if (!sameRef) {
                    onChange.invoke(it)
                }
                return Unit
            }
            7 -> {
                val scope = p0 as G1.I_2
                // scope.b() runs on every call. The call to p1.e_2.Q with the payload follows only
                // when s or t of the V_2 holds true.
                scope.b()
                val ccamera = target as app.editor.V_2
                if (ccamera.s.value as Boolean || ccamera.t.value as Boolean) {
                    p1.e_2.Q(scope, payload as n1.p_2, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            // Gets a list of pairs from y0.s_2.m, applied to the captured list and the optional
            // lambda in field b of the payload. A null result adds nothing.
            8 -> {
                val listBuilder = p0 as E1.k0_2
                val srcState = payload as O0.y5_2
                @Suppress("UNCHECKED_CAST")
                val clearSrc = srcState.b as (() -> Any?)?
                val success = target as List<*>
                val data = y0.s_2.m(success, clearSrc)
                if (data != null) {
                    var j = 0
                    val size = data.size
                    while (j < size) {
                        val item = data[j] as Pair<*, *>
                        j = j + 1
                        val kind = item.first as E1.l0_2
                        @Suppress("UNCHECKED_CAST")
                        val builder = item.second as (() -> Any?)?
                        val offset = if (builder == null) 0L else (builder.invoke() as d2.j_2).a
                        E1.k0_2.i(listBuilder, kind, offset)
                    }
                }
                return Unit
            }
            // Same as kind 1, but built with 17 and the m0.k target.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val skipSig = payload as MutableState<Any?>
                val cfg = target as m0.k
                return H1.P_2(skipSig, 17, cfg)
            }
            10 -> {
                val scope = p0 as graphicslayer.P_2
                val data12 = target as y0.z0_2
                val char = data12.b
                val snapshot = data12.a
                val cref = snapshot.value as R1.M_2?
                val cbox = cref?.a?.a
                var cprint: n1.h_2? = null
                // Work continues only when data12.b equals a.a of the snapshot value. A null
                // snapshot value is stopped at the next check.
                if (char == cbox) {
                    val cmatrix = snapshot.value as R1.M_2?
                    if (cmatrix != null) {
                        val ctext = y0.z0_2.c(payload as R1.e_2, cmatrix)
                        if (ctext != null) {
                            val cado = ctext.b
                            val cblend = ctext.c
                            val path = cmatrix.h(cado, cblend)
                            val cstroke = cmatrix.b(cado)
                            val clast = cblend - 1
                            val csurface = cmatrix.b(clast)
                            val cratio = cmatrix.b
                            // calpha is the smaller of the a values at cado and at cblend - 1 when
                            // d gives the same result for both indices, and 0 otherwise.
                            val calpha = if (cratio.d(cado) == cratio.d(clast)) Math.min(csurface.a, cstroke.a) else 0.0f
                            // Packs (calpha, top) into one long and flips both sign bits, i.e. moves the path by the negated offset.
                            path.l(((calpha.toRawBits().toLong() shl 32) or (cstroke.b.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L)
                            cprint = path
                        }
                    }
                }
                var cnulls: y0.y0_2? = null
                if (cprint != null) {
                    cnulls = y0.y0_2(cprint)
                }
                // Only a built path is wrapped in y0.y0_2, handed to scope.B and followed by
                // f(true); otherwise the scope is left untouched.
                if (cnulls != null) {
                    scope.B(cnulls)
                    scope.f(true)
                }
                return Unit
            }
            else -> {
                // Adds entries from two optional lists, target first. Its pairs carry a ready
                // d2.j_2 offset. Payload pairs carry an optional lambda, and null gives offset 0.
                // A null list is skipped.
                val scope0 = p0 as E1.k0_2
                val legacy = target as java.util.ArrayList<*>?
                if (legacy != null) {
                    for (item0 in legacy) {
                        val pair0 = item0 as Pair<*, *>
                        val k0 = pair0.first as E1.l0_2
                        val o0 = pair0.second as d2.j_2
                        E1.k0_2.i(scope0, k0, o0.a)
                    }
                }
                val mixed = payload as java.util.ArrayList<*>?
                if (mixed != null) {
                    for (item1 in mixed) {
                        val pair1 = item1 as Pair<*, *>
                        val k1 = pair1.first as E1.l0_2
                        @Suppress("UNCHECKED_CAST")
                        val lambda = pair1.second as (() -> Any?)?
                        val offset = if (lambda == null) 0L else (lambda.invoke() as d2.j_2).a
                        E1.k0_2.i(scope0, k1, offset)
                    }
                }
                return Unit
            }
        }
    }
}
