/*
 * Feeds camera frames to an ML Kit face detector and skips frames while isBusy is true. Each
 * successful detection result goes to FaceResultHandler on the main thread, together with the
 * shared face, tracking, smile and eye states, so those states are written from that thread.
 */
package app.ui3

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector

class FaceAnalyzer(
    private val isTestHulu: Boolean,
    private val faceDetector: FaceDetector,
    private val isBusy: MutableState<Boolean>,
    private val facesState: MutableState<Any?>,
    private val trackingState: State<Any?>,
    private val smileState: MutableState<Any?>,
    private val leftEyeState: MutableState<Any?>,
    private val rightEyeState: MutableState<Any?>
) : ImageAnalysis.Analyzer {

    @androidx.annotation.OptIn(androidx.camera.core.ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        // Skipped frames still have to be closed, or CameraX stops delivering new frames to the
        // analyzer.
        if (isBusy.value) {
            imageProxy.close()
            return
        }
        
        // When isTestHulu is set, no image is read, so every frame takes the close-only path
        // below.
        var mediaImage = if (isTestHulu) null else imageProxy.getImage()

        if (mediaImage == null) {
            imageProxy.close()
        } else {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // The proxy is not closed on this path. It is handed to the complete listener, which
            // runs after the task ends whether it succeeds or fails, so the frame stays open while
            // the detector reads it.
            faceDetector.process(image)
                .addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD, 
                    FaceResultHandler(
                        isTestHulu, image, isBusy, facesState, 
                        trackingState, smileState, leftEyeState, rightEyeState
                    )
                )
                .addOnCompleteListener(CloseOnCompleteListener(imageProxy, 0))
        }
    }
}
