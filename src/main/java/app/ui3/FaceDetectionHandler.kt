/*
 * Drives a face-liveness stage machine from ML Kit face lists and writes the results into Compose
 * states shared with the caller. Each call picks the widest face and decides whether a face is
 * present. It then moves stageState from FRONT to SHAKE, and on to NOD once both a left and a
 * right head turn have been seen. After 8 consecutive near-frontal frames it moves to CAPTURE.
 * Calls do nothing while busyState is true or skipDetection is set.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import kotlin.math.abs

private class FaceDetectionHandler(
    private val skipDetection: Boolean,
    private val image: InputImage,
    private val busyState: MutableState<Boolean>,
    private val faceDetectedState: MutableState<Boolean>,
    private val stableFrameCounter: MutableIntState,
    private val stageState: MutableState<FaceStage>,
    private val leftTurnedState: MutableState<Boolean>,
    private val rightTurnedState: MutableState<Boolean>,
) : (List<Face>) -> Unit {
    override fun invoke(faces: List<Face>) {
        if (busyState.value || skipDetection) return
        // The width is clamped to at least 1 so the 22% threshold below never works from a zero or
        // negative width.
        val w = if (image.width < 1) 1 else image.width
        // 取最宽的人脸，宽度超过画面的 22% 才算检测到
        val largest = faces.maxByOrNull { it.boundingBox.width() }
        // For example, in a 640-pixel-wide image the widest face box must be wider than 140.8
        // pixels to count.
        val detected = largest != null && largest.boundingBox.width() > w * 0.22f
        faceDetectedState.value = detected
        // Losing the face resets the stable-frame count, but the left and right turn flags stay
        // set.
        if (!detected || largest == null) {
            stableFrameCounter.intValue = 0
            if (stageState.value == FaceStage.FRONT) {
                stageState.value = FaceStage.SHAKE
            }
            return
        }
        val yaw = largest.headEulerAngleY
        when (stageState.value) {
            FaceStage.FRONT -> stageState.value = FaceStage.SHAKE
            FaceStage.SHAKE -> {
                // Each flag latches true on its own frame, so the left and right turns can come in
                // either order and in separate frames.
                if (yaw <= -16f) leftTurnedState.value = true
                if (yaw >= 16f) rightTurnedState.value = true
                if (leftTurnedState.value && rightTurnedState.value) {
                    stageState.value = FaceStage.NOD
                    stableFrameCounter.intValue = 0
                }
            }
            FaceStage.NOD -> {
                // The counter only grows over unbroken runs of frames with yaw under 10 degrees.
                // Seven steady frames followed by one at 12 degrees put it back to 0.
                if (abs(yaw) < 10f) {
                    stableFrameCounter.intValue =
                        stableFrameCounter.intValue + 1
                    if (stableFrameCounter.intValue >= 8) {
                        stageState.value = FaceStage.CAPTURE
                    }
                } else {
                    stableFrameCounter.intValue = 0
                }
            }
            FaceStage.CAPTURE -> {}
        }
    }
}
