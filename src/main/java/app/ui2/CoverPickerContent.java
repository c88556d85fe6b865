/*
 * Composable content for a cover picker screen: a full-size box holding a video player view, a
 * title showing the chosen second, a frame strip, a row with cancel and confirm actions, and an
 * optional error line. The enabledState value gates both actions and swaps the confirm label for
 * z4_2.a output. The confirm handler is built from the view model, context, Uri, duration and
 * callback, and it shares layoutState with the frame strip. Nodes are emitted with a fixed begin,
 * apply and end sequence that must stay balanced.
 */
package app.ui2;

import O0.N6;
import O0.z4_2;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import k4.b4_2;

import kotlin.jvm.functions.Function1;

public final class CoverPickerContent implements O5.d_2 {
    public final long $startPositionMs;
    public final ExoPlayer player;
    public final d2.c_2 frameSource;
    public final long $contentColor;
    public final S0.l0_2 layoutState;
    public final S0.c0_2 positionState;
    public final O5.a_2 onPickerOpen;
    public final Y5.x_2 coverViewModel;
    public final Context $context;
    public final Uri videoUri;
    public final long $totalDurationMs;
    public final Function1 onConfirm;
    public final S0.c0_2 enabledState;
    public final S0.c0_2 errorMessage;

    public CoverPickerContent(long startPositionMs, ExoPlayer player, d2.c_2 frameSource, long contentColor, S0.l0_2 layoutState, S0.c0_2 positionState, O5.a_2 onPickerOpen, Y5.x_2 coverViewModel, Context context, Uri videoUri, long totalDurationMs, Function1 onConfirm, S0.c0_2 enabledState, S0.c0_2 errorMessage) {
        this.$startPositionMs=startPositionMs;
        this.player=player;
        this.frameSource=frameSource;
        this.$contentColor=contentColor;
        this.layoutState=layoutState;
        this.positionState=positionState;
        this.onPickerOpen=onPickerOpen;
        this.coverViewModel=coverViewModel;
        this.$context=context;
        this.videoUri=videoUri;
        this.$totalDurationMs=totalDurationMs;
        this.onConfirm=onConfirm;
        this.enabledState=enabledState;
        this.errorMessage=errorMessage;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o_2 composerObj = (S0.o_2) composerArg;
        S0.t_2 skipComposer;
        // When the low two bits of changedArg equal 2 and composer.F() returns true, the whole
        // body is skipped through W(). For example, changed 6 (binary 110) has low bits 2, while
        // changed 7 does not.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (S0.t_2) composerObj).F()) {
            skipComposer.W();
        } else {
            // The current View is read from AndroidCompositionLocals_androidKt.f and serves as the
            // key for the remembered ViewAction.
            S0.k1_2 localView = AndroidCompositionLocals_androidKt.f;
            S0.t_2 composer = (S0.t_2) composerObj;
            View view = (View) composer.k(localView);
            // Every c0 here is closed by a later t, and every node opened with g0 is closed by s.
            // The root node's s is the last call, so adding or moving UI must keep these pairs
            // balanced and correctly nested.
            composer.c0(1407750247);
            boolean viewChanged = composer.i(view);
            Object viewEffect = composer.Q();
            S0.f_2 empty = S0.n_2.a;
            // The object returned by Q is replaced and stored with n0 only when the key changed or
            // the slot holds the S0.n_2.a marker; otherwise the earlier instance is reused. The
            // same pattern guards the player factory and both actions below.
            if (viewChanged || viewEffect == empty) {
                viewEffect = new ViewAction(view, 1);
                composer.n0(viewEffect);
            }
            O5.a_2 viewEffectAction = (O5.a_2) viewEffect;
            composer.t();
            // The ViewAction built for the current View is handed to S0.i_2.i on each composition
            // that gets past the skip check.
            S0.i_2.i(viewEffectAction, composer);
            g1.o_2 modifier = g1.o_2.a;
            o0.N_2 fillMaxSize = o0.K0.c;
            long backgroundColor = n1.t_2.b;
            graphicslayer.O_2 shape = graphicslayer.C_2.b;
            g1.r_2 rootModifier = i0.z.g(fillMaxSize, backgroundColor, shape);
            g1.j_2 topStart = g1.c_2.a;
            E1.V_2 rootPolicy = o0.t_2.d(topStart, false);
            int rootHash = Long.hashCode(composer.T);
            S0.s0_2 rootLocals = composer.m();
            g1.r_2 rootMaterialized = g1.a_2.d(composer, rootModifier);
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            // Every layout node in this method is emitted in the same order: g0, then either
            // l(nodeFactory) or q0 depending on composer.S, then the measure policy, locals, hash
            // and modifier applied through the G1.g_2 setters in that sequence.
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composer, rootPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composer, rootLocals);
            Integer rootHashCode = rootHash;
            G1.e_2 setHash = G1.g_2.g;
            S0.i_2.x(composer, rootHashCode, setHash);
            G1.d_2 setHashBlock = G1.g_2.h;
            S0.i_2.G(composer, setHashBlock);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composer, rootMaterialized);
            o0.y_2 boxScope = o0.y_2.a;
            g1.j_2 topCenter = g1.c_2.b;
            // The video frame is built on the top-center alignment with the values 44, 1.0 and
            // 1.7777778, which equals 16 divided by 9. The box below then adds horizontalPadding
            // 16 and a corner value of 8.
            g1.r_2 videoFrame = o0.b_2.k(o0.K0.e(o0.b_2.G(o0.b_2.I(boxScope.align(modifier, topCenter)), 0.0F, 44, 0.0F, 0.0F, 13), 1.0F),
                    1.7777778F);
            float horizontalPadding = 16;
            g1.r_2 videoBox = i0.z.g(k1.h_2.c(o0.b_2.E(videoFrame, horizontalPadding, 0.0F, 2), x0.e_2.b(8)), backgroundColor, shape);
            E1.V_2 videoPolicy = o0.t_2.d(topStart, false);
            int videoHash = Long.hashCode(composer.T);
            S0.s0_2 videoLocals = composer.m();
            g1.r_2 videoMaterialized = g1.a_2.d(composer, videoBox);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, videoPolicy);
            S0.i_2.K(setLocals, composer, videoLocals);
            i4.k0_2.s(videoHash, composer, setHash, composer, setHashBlock);
            S0.i_2.K(setModifier, composer, videoMaterialized);
            composer.c0(-1632046669);
            ExoPlayer player = this.player;
            boolean playerChanged = composer.i(player);
            Object viewFactory = composer.Q();
            if (playerChanged || viewFactory == empty) {
                // Rebuilt only when the ExoPlayer instance changes, so the player view factory
                // keeps the same player across recompositions.
                viewFactory = new PlayerViewFactory(player, 3);
                composer.n0(viewFactory);
            }
            Function1 factory = (Function1) viewFactory;
            composer.t();
            g2.l_2.a(factory, fillMaxSize, null, composer, 48, 4);
            // Ends the video node, so the title and everything after it become children of the
            // root box.
            composer.s();
            long startPositionMs = $startPositionMs;
            // Integer division gives whole seconds; for example, 12,500 ms becomes 12, which
            // u.o_2.d joins with the two text pieces.
            String title = u.o_2.d((int) (startPositionMs / 1000), "选择 ", " 秒作为封面");
            long textColor = n1.t_2.f;
            long titleSize = b4_2.b(15);
            V1.k boldWeight = V1.k.f;
            N6.c(title, o0.b_2.G(o0.b_2.I(boxScope.align(modifier, topCenter)), 0.0F, 12, 0.0F, 0.0F, 13), textColor, titleSize, null, boldWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262056);
            g1.j_2 bottomCenter = g1.c_2.h;
            g1.r_2 stripModifier = i0.z.g(k1.h_2.c(o0.K0.g(o0.b_2.D(o0.K0.e(boxScope.align(modifier, bottomCenter), 1.0F), horizontalPadding, 100), 60), x0.e_2.b(6)),
                    graphicslayer.C_2.d(4279900698L), shape);
            S0.l0_2 layoutState = this.layoutState;
            d2.c_2 frameSource = this.frameSource;
            long contentColor = $contentColor;
            S0.c0_2 positionState = this.positionState;
            // The strip's content is a ComposeContentLambda over the frame source, start position,
            // content color, layoutState and positionState. layoutState is the same holder that
            // ConfirmCoverAction later captures.
            o0.b_2.a(stripModifier, null, false, a1.RememberComposableLambda.d(-1217919272, new ComposeContentLambda(frameSource, startPositionMs, contentColor, layoutState, positionState), composer), composer, 3072, 6);
            g1.r_2 actionsWidth = o0.K0.e(boxScope.align(modifier, bottomCenter), 1.0F);
            float actionsPadding = 24;
            g1.r_2 actionsModifier = o0.b_2.D(actionsWidth, actionsPadding, actionsPadding);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.G0_2 rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            S0.s0_2 rowLocals = composer.m();
            g1.r_2 rowMaterialized = g1.a_2.d(composer, actionsModifier);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
            S0.i_2.K(setLocals, composer, rowLocals);
            i4.k0_2.s(rowHash, composer, setHash, composer, setHashBlock);
            S0.i_2.K(setModifier, composer, rowMaterialized);
            long buttonTextSize = b4_2.b(16);
            float buttonRadius = 22;
            g1.r_2 cancelClip = k1.h_2.c(modifier, x0.e_2.b(buttonRadius));
            S0.c0_2 enabledState = this.enabledState;
            // Both actions are clickable only while enabledState holds false, and its value is
            // read again on each composition.
            boolean cancelEnabled = !(Boolean) enabledState.getValue();
            composer.c0(-1631836451);
            O5.a_2 onPickerOpen = this.onPickerOpen;
            boolean cancelChanged = composer.g(onPickerOpen);
            Object cancelAction = composer.Q();
            if (cancelChanged || cancelAction == empty) {
                // The cancel click wraps onPickerOpen and is rebuilt only when that callback
                // changes.
                cancelAction = new O0.WrappedClick(onPickerOpen, 17);
                composer.n0(cancelAction);
            }
            O5.a_2 onCancel = (O5.a_2) cancelAction;
            composer.t();
            g1.r_2 cancelModifier = i0.z.o(cancelClip, cancelEnabled, null, onCancel, 14);
            float verticalPadding = 10;
            N6.c("取消", o0.b_2.D(cancelModifier, 14, verticalPadding), textColor, buttonTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 24966, 0, 262120);
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            float weight = k4.U2_2.c(1.0F, Float.MAX_VALUE);
            // The o0.n0_2 item with weight 1.0 sits between the cancel text and the confirm box in
            // the row.
            o0.b_2.h(composer, new o0.n0_2(weight, true));
            g1.r_2 confirmBackground = i0.z.g(k1.h_2.c(modifier, x0.e_2.b(buttonRadius)), graphicslayer.C_2.d(4278698336L), shape);
            boolean confirmEnabled = !(Boolean) enabledState.getValue();
            composer.c0(-1631823628);
            Y5.x_2 coverViewModel = this.coverViewModel;
            boolean scopeChanged = composer.i(coverViewModel);
            Context context = $context;
            boolean contextChanged = scopeChanged | composer.i(context);
            Uri videoUri = this.videoUri;
            boolean uriChanged = contextChanged | composer.i(videoUri);
            long totalDurationMs = $totalDurationMs;
            // The cache keys are the view model, context, Uri, duration and onConfirm.
            // enabledState, layoutState and errorMessage are captured only when the action is
            // built and are not compared.
            boolean durationChanged = uriChanged | composer.f(totalDurationMs);
            Function1 onConfirm = this.onConfirm;
            boolean confirmChanged = durationChanged | composer.g(onConfirm);
            Object confirmAction = composer.Q();
            S0.c0_2 errorMessage = this.errorMessage;
            if (confirmChanged || confirmAction == empty) {
                confirmAction = new ConfirmCoverAction(coverViewModel, enabledState, context, videoUri, layoutState, totalDurationMs, onConfirm, errorMessage);
                composer.n0(confirmAction);
            }
            O5.a_2 onConfirmClick = (O5.a_2) confirmAction;
            composer.t();
            g1.r_2 confirmModifier = o0.b_2.D(i0.z.o(confirmBackground, confirmEnabled, null, onConfirmClick, 14), buttonRadius, verticalPadding);
            E1.V_2 confirmPolicy = o0.t_2.d(topStart, false);
            int confirmHash = Long.hashCode(composer.T);
            S0.s0_2 confirmLocals = composer.m();
            g1.r_2 confirmMaterialized = g1.a_2.d(composer, confirmModifier);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, confirmPolicy);
            S0.i_2.K(setLocals, composer, confirmLocals);
            i4.k0_2.s(confirmHash, composer, setHash, composer, setHashBlock);
            S0.i_2.K(setModifier, composer, confirmMaterialized);
            S0.j1_2 errorState;
            // While enabledState is true, the confirm box shows z4_2.a output with a modifier of
            // 18 in place of the 完成 text. Each branch opens a group with its own c0 key.
            if ((Boolean) enabledState.getValue()) {
                composer.c0(1225863794);
                z4_2.a(o0.K0.o(modifier, 18), textColor, 2, 0L, 0, 0.0F, composer, 438, 56);
                composer.t();
                errorState = errorMessage;
            } else {
                composer.c0(1226121745);
                long confirmTextSize = b4_2.b(16);
                errorState = errorMessage;
                N6.c("完成", null, textColor, confirmTextSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597830, 0, 262058);
                composer.t();
            }
            // These two s calls end the confirm box first and then the row.
            composer.s();
            composer.s();
            String errorText = (String) errorState.getValue();
            composer.c0(728820290);
            // The error line appears only while errorMessage holds a non-null string, and it is
            // drawn in the root box aligned with g1.c_2.e.
            if (errorText != null) {
                long errorColor = graphicslayer.C_2.d(4294933114L);
                long errorTextSize = b4_2.b(13);
                N6.c(errorText, o0.b_2.C(boxScope.align(modifier, g1.c_2.e), horizontalPadding), errorColor, errorTextSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24960, 0, 262120);
            }
            composer.t();
            // Ends the root box opened at the top of this branch.
            composer.s();
        }
        return B5.C_2.a;
    }
}
