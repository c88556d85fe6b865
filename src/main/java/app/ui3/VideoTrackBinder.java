/*
 * Coroutine body that connects a WebRTC `VideoTrack` to a `SurfaceViewRenderer`, both read from
 * state holders along with the session. It returns early when the track, renderer or session is
 * null. It initializes the renderer once with the session's EGL context, recording success in
 * `initState`. It then moves the track's sink from the renderer in `attachedRenderer` to the
 * current one. `create` stores the scope argument, and `invoke` runs the body once without
 * suspending and returns unit.
 */
package app.ui3;

import A3.WebRtcSession;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public final class VideoTrackBinder extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 attachedRenderer;
    public final S0.c0_2 initState;
    public final S0.c0_2 rendererState;
    /**
     * Set by `create` from the value passed to `invoke`.
     */
    public Object scope;
    public final S0.c0_2 sessionState;
    public final S0.c0_2 trackState;

    public VideoTrackBinder(S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, F5.d_2 continuation) {
        super(2, continuation);
        this.trackState = mutableState;
        this.rendererState = mutableState2;
        this.sessionState = mutableState3;
        // Must hold a non-null Boolean, since it is unboxed directly; true once `init` has
        // succeeded.
        this.initState = mutableState4;
        // The renderer currently added as a sink, or null when none is attached.
        this.attachedRenderer = mutableState5;
    }

    @Override
    public final F5.d_2 create(Object obj, F5.d_2 continuation) {
        VideoTrackBinder videoTrackBinder = new VideoTrackBinder(this.trackState, this.rendererState, this.sessionState, this.initState, this.attachedRenderer, continuation);
        videoTrackBinder.scope = obj;
        return videoTrackBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoTrackBinder videoTrackBinder = (VideoTrackBinder) create((Y5.x_2) obj, (F5.d_2) obj2);
        B5.C_2 unit = B5.C_2.a;
        videoTrackBinder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.d(obj);
        Y5.x_2 coroutineScope = (Y5.x_2) this.scope;
        final VideoTrack videoTrack = (VideoTrack) this.trackState.getValue();
        if (videoTrack == null) {
            return B5.C_2.a;
        }
        final SurfaceViewRenderer value = (SurfaceViewRenderer) this.rendererState.getValue();
        if (value == null) {
            return B5.C_2.a;
        }
        WebRtcSession webRtcSession = (WebRtcSession) this.sessionState.getValue();
        if (webRtcSession == null) {
            return B5.C_2.a;
        }
        // Initialize the renderer once with the session's EGL context
        final S0.c0_2 mutableState = this.initState;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            EglBase.Context eglBaseContext = webRtcSession.eglBase.getEglBaseContext();
            // Without an EGL context the renderer stays uninitialized and the flag stays false, so
            // a later run tries again.
            if (eglBaseContext != null) {
                try {
                    // A failing `init` is caught and leaves the flag false.
                    value.init(eglBaseContext, null);
                    mutableState.setValue(Boolean.TRUE);
                } catch (Throwable th) {
                    a.a_2.a(th);
                }
            }
        }
        // Move the track's sink from the previously attached renderer to the current one
        final S0.c0_2 mutableState2 = this.attachedRenderer;
        // Reference equality: when the current renderer is already attached, a rerun changes
        // nothing and the sink is not added twice.
        if ((SurfaceViewRenderer) mutableState2.getValue() == value) {
            return B5.C_2.a;
        }
        if (mutableState2.getValue() != null) {
            try {
                // A failure here is caught, so the new renderer is still attached.
                videoTrack.removeSink((SurfaceViewRenderer) mutableState2.getValue());
            } catch (Throwable th2) {
                a.a_2.a(th2);
            }
        }
        Object result;
        try {
            // If `setEnabled` or `addSink` throws, `attachedRenderer` keeps its old value, even
            // though that sink may already have been removed.
            videoTrack.setEnabled(true);
            videoTrack.addSink(value);
            mutableState2.setValue(value);
            result = B5.C_2.a;
        } catch (Throwable th3) {
            result = a.a_2.a(th3);
        }
        B5.o_2.a(result);
        return B5.C_2.a;
    }
}
