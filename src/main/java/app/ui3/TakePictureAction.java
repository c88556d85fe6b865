/*
 * Starts one still capture for the face screen as a coroutine body. It acts only while the mode
 * state is CAPTURE and $captureMode is false, and it claims the shared AtomicBoolean so
 * overlapping calls drop out. It marks the captured state, clears the previous URI, and hands a
 * cache file plus all three states and the onCaptured callback to an ImageSavedCallback. The
 * camera then saves the picture on $executor, and the saved-image handling is left to that
 * callback.
 */
package app.ui3;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class TakePictureAction extends continuations.SuspendLambda implements functions.Function2 {
    public final boolean $captureMode;
    public final AtomicBoolean $isCapturing;
    public final Context $context;
    public final camera.LifecycleCameraController $cameraController;
    public final Executor $executor;
    public final app.snapshot.MutableState $mode$delegate;
    public final app.snapshot.MutableState $isCaptured$delegate;
    public final app.snapshot.MutableState $capturedUri$delegate;
    public final Function1 $onCaptured;

    public TakePictureAction(boolean captureMode, AtomicBoolean isCapturing, Context context, camera.LifecycleCameraController cameraController, Executor executor, app.snapshot.MutableState modeState, app.snapshot.MutableState isCapturedState, app.snapshot.MutableState capturedUriState, Function1 onCaptured, coroutines.Continuation continuation) {
        super(2, continuation);
        this.$captureMode = captureMode;
        this.$isCapturing = isCapturing;
        this.$context = context;
        this.$cameraController = cameraController;
        this.$executor = executor;
        this.$mode$delegate = modeState;
        this.$isCaptured$delegate = isCapturedState;
        this.$capturedUri$delegate = capturedUriState;
        this.$onCaptured = onCaptured;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        app.snapshot.MutableState capturedUriState = this.$capturedUri$delegate;
        Function1 onCaptured = this.$onCaptured;
        return new TakePictureAction(this.$captureMode, this.$isCapturing, this.$context, this.$cameraController, this.$executor, this.$mode$delegate, this.$isCaptured$delegate, capturedUriState, onCaptured, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy for this call and runs its body at once. The body never suspends, so
        // Unit is always returned.
        TakePictureAction action = (TakePictureAction) create((scopes.CoroutineScope) obj, (coroutines.Continuation) obj2);
        base.Unit unit = base.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.$context;
        app.snapshot.MutableState capturedUriState = this.$capturedUri$delegate;
        AtomicBoolean isCapturing = this.$isCapturing;
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        runtime.State modeState = this.$mode$delegate;
        FaceCaptureMode mode = (FaceCaptureMode) modeState.getValue();
        FaceCaptureMode captureMode = FaceCaptureMode.CAPTURE;
        base.Unit unit = base.Unit.INSTANCE;
        // With mode CAPTURE and $captureMode false the capture runs; any other combination returns
        // Unit and touches no state.
        if (mode == captureMode && !this.$captureMode) {
            boolean reversed = false;
            // Only the caller that flips the flag from false to true proceeds; a second call while
            // it is set returns at once. This method leaves the flag set after takePicture is
            // issued and clears it only on the error path below.
            if (!isCapturing.compareAndSet(false, true)) {
                return unit;
            }
            app.snapshot.MutableState isCapturedState = this.$isCaptured$delegate;
            isCapturedState.setValue(Boolean.TRUE);
            capturedUriState.setValue(null);
            File cacheDir = context.getCacheDir();
            // Timestamped name in the app cache, for example face_1000.jpg for a millisecond time
            // of 1000.
            String fileName = "face_" + System.currentTimeMillis() + ".jpg";
            File file = new File(cacheDir, fileName);
            imagecapture.OutputFileOptions outputOptions = new imagecapture.OutputFileOptions(file);
            Function1 onCaptured = this.$onCaptured;
            callbacks.ImageSavedCallback callback = new callbacks.ImageSavedCallback(0);
            callback.context = context;
            callback.file = file;
            callback.onCaptured = onCaptured;
            callback.capturing = isCapturing;
            callback.capturingState = isCapturedState;
            callback.modeState = modeState;
            callback.uriState = capturedUriState;
            camera.CameraController cameraController = this.$cameraController;
            // These checks assert main-thread use, a bound camera and the ImageCapture use case
            // (bit 1 of enabledUseCases). On failure the flag and the captured state are reset
            // before rethrowing, so a later attempt can start.
            try {
                common.ThreadChecks.checkMainThread();
                common.StateChecks.checkState("Camera not initialized.", cameraController.camera != null);
                common.ThreadChecks.checkMainThread();
                common.StateChecks.checkState("ImageCapture disabled.", (cameraController.enabledUseCases & 1) != 0);
            } catch (RuntimeException e) {
                isCapturing.set(false);
                isCapturedState.setValue(Boolean.FALSE);
                throw e;
            }
            // Mirroring is set only when the selector names a lens and the options have not
            // already fixed it.
            if (cameraController.cameraSelector.getLensFacing() != null) {
                capture.Metadata metadata = (capture.Metadata) outputOptions.metadata;
                if (!metadata.reversedHorizontalSet) {
                    // Front lens (facing 0) gets a mirrored image
                    metadata.reversedHorizontal = cameraController.cameraSelector.getLensFacing().intValue() == 0 ? true : reversed;
                    metadata.reversedHorizontalSet = true;
                }
            }
            // Returns immediately; the result arrives on $executor through the callback.
            cameraController.imageCapture.takePicture(outputOptions, this.$executor, callback);
        }
        return unit;
    }
}
