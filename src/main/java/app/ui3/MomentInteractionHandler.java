/*
 * Pointer-input handler for a moment or video page. invoke builds a set of gesture callbacks and
 * passes them, with the pointer scope and continuation, to a suspending call in app.gesture. The
 * Moment constructor sets kind 0, which wires drag, reset and alignment actions through
 * app.gesture.S1_2.f. The VideoItem constructor sets kind 1, which wires ScreenLambda,
 * UiEventHandler and PlayerPressHandler through app.gesture.R1_2.d. Both paths return
 * COROUTINE_SUSPENDED when that call suspends and unit otherwise.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.PlayerPressHandler;
import app.shop.ui.AlignmentPolicy;
import app.shop.ui.ScreenLambda;

import com.belleno.app.data.model.Moment;
import com.belleno.app.data.model.VideoItem;

public final class MomentInteractionHandler implements PointerInputEventHandler {
    /**
     * Fixed by whichever constructor ran. invoke casts the Object fields according to it, so each
     * field must hold the type that constructor takes.
     */
    public final int kind;
    public final S0.c0_2 pagerState;
    /**
     * The Object fields carry different types per kind. payload is a Moment or an S0.b0_2, item a
     * g0.d_2 or a VideoItem, pageIndexState an app.ui.home.F0_2 or an S0.c0_2, and extra an O5.a_2
     * or an ExoPlayer.
     */
    public final Object payload;
    public final Y5.x_2 scope;
    public final S0.c0_2 likedState;
    public final S0.c0_2 commentsState;
    public final S0.c0_2 shareState;
    public final Object item;
    public final Object pageIndexState;
    public final Object extra;

    public MomentInteractionHandler(S0.c0_2 pagerState, Moment payload, Y5.x_2 scope, S0.c0_2 likedState, S0.c0_2 commentsState, S0.c0_2 shareState, g0.d_2 item, app.ui.home.F0_2 pageIndexState, O5.a_2 extra) {
        this.kind = 0;
        this.pagerState = pagerState;
        this.payload = payload;
        this.scope = scope;
        this.likedState = likedState;
        this.commentsState = commentsState;
        this.shareState = shareState;
        this.item = item;
        this.pageIndexState = pageIndexState;
        this.extra = extra;
    }

    /**
     * Parameter order differs from the other constructor: scope comes first here, while pagerState
     * comes first there.
     */
    public MomentInteractionHandler(Y5.x_2 scope, S0.c0_2 pagerState, S0.b0_2 payload, S0.c0_2 likedState, S0.c0_2 commentsState, S0.c0_2 shareState, VideoItem item, S0.c0_2 pageIndexState, ExoPlayer extra) {
        this.kind = 1;
        this.scope = scope;
        this.pagerState = pagerState;
        this.payload = payload;
        this.likedState = likedState;
        this.commentsState = commentsState;
        this.shareState = shareState;
        this.item = item;
        this.pageIndexState = pageIndexState;
        this.extra = extra;
    }

    @Override
    public final Object invoke(A1.E_2 drawScope, F5.d_2 continuation) {
        Object unit = B5.C_2.a;
        Object extra = this.extra;
        Object pageIndexState = this.pageIndexState;
        Object payload = this.payload;
        Object item = this.item;
        switch (this.kind) {
            case 0:
                {
                    Moment moment = (Moment) payload;
                    S0.c0_2 likedState = this.likedState;
                    S0.c0_2 commentsState = this.commentsState;
                    S0.c0_2 shareState = this.shareState;
                    g0.d_2 animatable = (g0.d_2) item;
                    app.ui.home.F0_2 springSpec = (app.ui.home.F0_2) pageIndexState;
                    O5.a_2 callback = (O5.a_2) extra;
                    S0.c0_2 pagerState = this.pagerState;
                    Y5.x_2 scope = this.scope;
                    // Every state holder, the scope and the callback go to MomentDragHandler. The
                    // reset and alignment actions receive pagerState alone.
                    MomentDragHandler dragHandler = new MomentDragHandler(pagerState, moment, scope, likedState, commentsState, shareState, animatable, springSpec, callback);
                    ResetStateAction2 resetAction = new ResetStateAction2(27, pagerState);
                    AlignmentPolicy alignmentPolicy = new AlignmentPolicy(5, pagerState);
                    app.ui.home.H0_2 h0 = new app.ui.home.H0_2(22);
                    float fieldDefault = app.gesture.M_2.a_5;
                    Object result = app.gesture.S1_2.f(drawScope, new app.gesture.H_2(h0, alignmentPolicy, dragHandler, resetAction, null), continuation);
                    G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
                    // Any non-suspended result is replaced by unit, so the caller sees only
                    // COROUTINE_SUSPENDED or unit.
                    if (result != suspended) {
                        result = unit;
                    }
                    return result == suspended ? result : unit;
                }
            default:
                {
                    S0.c0_2 shareState = this.shareState;
                    VideoItem videoItem = (VideoItem) item;
                    Y5.x_2 scope = this.scope;
                    S0.c0_2 pagerState = this.pagerState;
                    S0.b0_2 payloadHolder = (S0.b0_2) payload;
                    S0.c0_2 likedState = this.likedState;
                    S0.c0_2 commentsState = this.commentsState;
                    ScreenLambda screen = new ScreenLambda(scope, pagerState, payloadHolder, likedState, commentsState, shareState, videoItem);
                    S0.c0_2 itemState = (S0.c0_2) pageIndexState;
                    ExoPlayer player = (ExoPlayer) extra;
                    // The same itemState and player go to both UiEventHandler and
                    // PlayerPressHandler.
                    Object result = app.gesture.R1_2.d(drawScope, screen, new UiEventHandler(drawScope, itemState, player), new PlayerPressHandler(null, itemState, player), null, continuation, 8);
                    return result == G5.a_2.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
