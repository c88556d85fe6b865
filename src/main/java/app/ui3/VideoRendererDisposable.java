/*
 * Teardown run when the call's video effect leaves composition. dispose clears the shared sink
 * reference and flag, stops CallManager, clears the active call and its start time, then releases
 * the remote renderer. It then closes the WebRtcSession held in capture state, resets the
 * CallViewModel and finally starts ConnectionManager's connection again. The states are shared
 * with the composable that created this object, so its readers see null renderers and sessions
 * after disposal.
 */
package app.ui3;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import app.api.ConnectionManager;
import app.call.CallManager;
import app.call.CallState;
import app.call.WebRtcSession;
import app.chat2.CallViewModel;
import app.snapshot.DisposableEffectResult;
import app.snapshot.DisposableEffectScope;
import app.snapshot.MutableState;
import base.ResultKt;

public final class VideoRendererDisposable implements DisposableEffectResult {
    public final MutableState $captureState$delegate;
    public final AtomicBoolean $disposed;
    public final MutableState $localRenderer$delegate;
    public final MutableState $remoteRenderer$delegate;
    public final MutableState $remoteTrack$delegate;
    public final CallViewModel $rtcClient;
    public final AtomicReference $sinkRef;

    public VideoRendererDisposable(AtomicReference atomicReference, AtomicBoolean atomicBoolean, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CallViewModel callViewModel, MutableState mutableState4, DisposableEffectScope disposableEffectScope) {
        this.$sinkRef = atomicReference;
        this.$disposed = atomicBoolean;
        this.$remoteTrack$delegate = mutableState;
        this.$remoteRenderer$delegate = mutableState2;
        this.$captureState$delegate = mutableState3;
        this.$rtcClient = callViewModel;
        this.$localRenderer$delegate = mutableState4;
    }

    @Override
    public final void dispose() {
        this.$sinkRef.set(null);
        // The shared flag is set to false rather than true.
        this.$disposed.set(false);
        CallManager.stop();
        CallState.activeCall.g(null);
        // Start time goes back to 0L together with the active call, so both are cleared at once.
        CallState.callStartTime = 0L;
        // The remote renderer is removed as a sink of the remote track. A failure is handed to
        // ResultKt.a, so the remaining teardown still runs.
        VideoTrack videoTrack = (VideoTrack) this.$remoteTrack$delegate.getValue();
        if (videoTrack != null) {
            SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) this.$remoteRenderer$delegate.getValue();
            if (surfaceViewRenderer != null) {
                try {
                    videoTrack.removeSink(surfaceViewRenderer);
                } catch (Throwable th) {
                    ResultKt.a(th);
                }
            }
        }
        // Read again here, so the renderer is released even when no remote track was present.
        SurfaceViewRenderer surfaceViewRenderer2 = (SurfaceViewRenderer) this.$remoteRenderer$delegate.getValue();
        if (surfaceViewRenderer2 != null) {
            surfaceViewRenderer2.release();
        }
        MutableState mutableState = this.$captureState$delegate;
        WebRtcSession webRtcSession = (WebRtcSession) mutableState.getValue();
        if (webRtcSession != null) {
            webRtcSession.close();
        }
        // Capture state is cleared whether or not a session was present.
        mutableState.setValue(null);
        CallViewModel callViewModel = this.$rtcClient;
        // The callback holder is cleared before resetCall runs.
        callViewModel.callbackHolder = null;
        callViewModel.resetCall();
        LinkedHashMap linkedHashMap = ConnectionManager.listeners;
        // Restarting the connection comes last, after all call state has been cleared.
        ConnectionManager.startConnection();
    }
}
