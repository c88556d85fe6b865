/*
 * Packs two jobs into one function object, picked by which constructor ran. Built with the first
 * constructor, invoke gets a LazyListScope and adds the checkout rows in a fixed order: one
 * leading row, one row per preview group, then four trailing rows, each wrapped in
 * composableLambdaInstance under its own fixed key. Built with the second constructor, invoke gets
 * a DisposableEffectScope and returns a new PlaybackTracker built from the stored values. Every
 * field is stored untyped and cast back inside invoke, so the constructor used and the argument
 * passed to invoke must match the mode.
 */
package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.exoplayer.ExoPlayer
import app.snapshot.StateHolder
import app.ui.compose.ShopLambdaContent
import app.ui2.ShopSectionLambda
import app.ui3.CheckoutContent
import app.ui3.IndexedListAccessor
import app.ui3.ListItemRenderer
import app.ui3.ListKeyLambda
import app.ui3.StatePairLambda
import app.ui3.VideoListBuilder
import app.video.PlaybackTracker
import com.belleno.app.data.model.ShopCheckoutPreview
import com.belleno.app.data.model.VideoItem
import java.util.concurrent.atomic.AtomicLong

// Mode 0 fills the checkout LazyColumn, mode 1 builds the playback DisposableEffect result.
internal class CheckoutContentLambda : Function1<Any?, Any?> {
    /**
     * Set only by the constructors, 0 by the first and 1 by the second; invoke sends 0 to the list
     * builder and any other value to the playback branch.
     */
    private val mode: Int
    /**
     * Holds a Function0 in mode 0 and an AtomicLong in mode 1; each branch casts it back to the
     * type it expects, so a mismatch throws ClassCastException.
     */
    private val position: Any?
    private val addressState: MutableState<*>
    private val couponState: MutableState<*>
    private val previewState: MutableState<*>
    private val pointsState: MutableState<*>
    private val couponsState: MutableState<*>
    private val usedPointsState: MutableState<*>
    /**
     * A StateHolder in mode 0 and a String in mode 1, cast back to match in each branch.
     */
    private val scope: Any?
    private val userState: MutableState<*>
    /**
     * A MutableState given to the fourth trailing row in mode 0; in mode 1 the second AtomicLong
     * passed to PlaybackTracker.
     */
    private val selectedAddress: Any?
    private val videoItem: Any?
    private val player: Any?

    constructor(
        position: Function0<*>,
        addressState: MutableState<*>,
        couponState: MutableState<*>,
        previewState: MutableState<*>,
        pointsState: MutableState<*>,
        couponsState: MutableState<*>,
        usedPointsState: MutableState<*>,
        scope: StateHolder,
        userState: MutableState<*>,
        selectedAddress: MutableState<*>,
        videoItem: MutableState<*>,
        player: MutableState<*>
    ) {
        // List-building mode: all twelve arguments are kept so that the row lambdas created in
        // invoke can capture them.
        this.mode = 0
        this.position = position
        this.addressState = addressState
        this.couponState = couponState
        this.previewState = previewState
        this.pointsState = pointsState
        this.couponsState = couponsState
        this.usedPointsState = usedPointsState
        this.scope = scope
        this.userState = userState
        this.selectedAddress = selectedAddress
        this.videoItem = videoItem
        this.player = player
    }

    /**
     * Playback mode: the first five arguments go into fields whose mode-0 types differ, and the
     * seven MutableStates fill the other state fields, all passed on unchanged to PlaybackTracker.
     */
    constructor(
        position: AtomicLong,
        selectedAddress: AtomicLong,
        videoItem: VideoItem,
        player: ExoPlayer,
        scope: String,
        addressState: MutableState<*>,
        couponState: MutableState<*>,
        previewState: MutableState<*>,
        pointsState: MutableState<*>,
        couponsState: MutableState<*>,
        usedPointsState: MutableState<*>,
        userState: MutableState<*>
    ) {
        this.mode = 1
        this.position = position
        this.selectedAddress = selectedAddress
        this.videoItem = videoItem
        this.player = player
        this.scope = scope
        this.addressState = addressState
        this.couponState = couponState
        this.previewState = previewState
        this.pointsState = pointsState
        this.couponsState = couponsState
        this.usedPointsState = usedPointsState
        this.userState = userState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Branches on the mode fixed at construction, not on the runtime type of p.
        return when (this.mode) {
            0 -> {
                // Mode 0 must run as a LazyColumn content builder; any other argument fails this
                // cast.
                val lazyColumn = p as LazyListScope
                val addressState = this@CheckoutContentLambda.addressState
                val couponState = this@CheckoutContentLambda.couponState
                // The order of the item calls below is the order of rows in the list; this first
                // row captures the position callback plus the address and coupon states.
                lazyColumn.item(
                    content = composableLambdaInstance(
                        -619014069,
                        true,
                        ShopSectionLambda(
                            this@CheckoutContentLambda.position as Function0<*>,
                            addressState,
                            couponState,
                            11
                        )
                    ) as (@Composable LazyItemScope.() -> Unit)
                )
                // Unchecked cast because the field is typed only as MutableState<*>; this typed
                // reference is reused by three later rows.
                val previewState = this@CheckoutContentLambda.previewState as MutableState<ShopCheckoutPreview?>
                // Read once each time the builder runs; a null preview or one with no groups gives
                // an empty list, so no group rows appear while the other five rows still do.
                val groups = previewState.value?.groups ?: emptyList()
                val groupKey = VideoListBuilder(groups, 2)
                val size = groups.size
                // Passed by position, the second and third arguments fill the key and contentType
                // parameters of LazyListScope.items, and the content lambda gets each index from 0
                // to size minus 1; with 3 groups that is 0, 1 and 2.
                lazyColumn.items(
                    size,
                    ListKeyLambda(groupKey, 6, groups),
                    IndexedListAccessor(groups, 26),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ListItemRenderer(groups, 16)
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                val pointsState = this@CheckoutContentLambda.pointsState
                val couponsState = this@CheckoutContentLambda.couponsState
                val usedPointsState = this@CheckoutContentLambda.usedPointsState
                // Comes after every group row and is built from the points state, the shared
                // preview, the coupons list and the used-points state.
                lazyColumn.item(
                    content = composableLambdaInstance(
                        1834306370,
                        true,
                        ShopLambdaContent(
                            pointsState,
                            previewState,
                            couponsState,
                            usedPointsState,
                            9
                        )
                    ) as (@Composable LazyItemScope.() -> Unit)
                )
                val userState = this@CheckoutContentLambda.userState
                // The first constructor stores a MutableState here, so this cast matches whenever
                // mode is 0.
                val selectedAddress = this@CheckoutContentLambda.selectedAddress as MutableState<*>
                val scope = this@CheckoutContentLambda.scope as StateHolder
                lazyColumn.item(
                    content = composableLambdaInstance(
                        1510297987,
                        true,
                        ShopLambdaContent(
                            scope,
                            previewState,
                            userState,
                            selectedAddress,
                            10
                        )
                    ) as (@Composable LazyItemScope.() -> Unit)
                )
                val videoItem = this@CheckoutContentLambda.videoItem as MutableState<*>
                val player = this@CheckoutContentLambda.player as MutableState<*>
                // Built from the video-item and player fields, which are MutableStates in this
                // mode.
                lazyColumn.item(
                    content = composableLambdaInstance(
                        1186289604,
                        true,
                        StatePairLambda(
                            videoItem,
                            player,
                            5
                        )
                    ) as (@Composable LazyItemScope.() -> Unit)
                )
                // Last row, built only from the checkout preview state.
                lazyColumn.item(
                    content = composableLambdaInstance(
                        862281221,
                        true,
                        CheckoutContent(13, previewState)
                    ) as (@Composable LazyItemScope.() -> Unit)
                )
                // Mode 0 returns nothing useful; its effect is the set of rows registered on the
                // scope.
                Unit
            }

            else -> {
                // Only checks the argument's type; the scope itself is not used afterwards.
                p as DisposableEffectScope
                // Each stored value is cast back to the type the second constructor took and
                // passed in that constructor's parameter order; the new instance is what invoke
                // returns.
                PlaybackTracker(
                    this.position as AtomicLong,
                    this.selectedAddress as AtomicLong,
                    this.videoItem as VideoItem,
                    this.player as ExoPlayer,
                    this.scope as String,
                    this.addressState,
                    this.couponState,
                    this.previewState,
                    this.pointsState,
                    this.couponsState,
                    this.usedPointsState,
                    this.userState
                )
            }
        }
    }
}
