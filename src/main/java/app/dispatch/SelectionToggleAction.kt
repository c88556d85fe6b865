package app.dispatch

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The progress callbacks that the upload pipe hands its request bodies (an R8 lambda group, by kind).
 * Kind 10 (app/chat2/UploadImageSuspend.kt, one per file of a batch): the file's share sent (0..1)
 * into its slot of [progress], and the batch's whole into [completedFlow] on the scale that the send
 * path uses for its upload (0.05 to 0.85, as SendMediaJob's).
 */
class SelectionToggleAction(
    private val progress: FloatArray,
    private val index: Int,
    private val completedFlow: MutableStateFlow<Float>?,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(sent: Float) {
        when (kind) {
            10 -> {
                progress[index] = sent
                completedFlow?.value = 0.05f + progress.average().toFloat() * 0.8f
            }
        }
    }
}
