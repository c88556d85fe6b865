package app.net

import app.asr.ProgressCallback

/** The upload call's progress tag (`uploadFile`'s `@Tag`): each share sent (0..1) goes to [listener]. */
class ProgressRequestBody(private val listener: (Float) -> Unit) : ProgressCallback {
    override fun onProgress(progress: Float) = listener(progress)
}
