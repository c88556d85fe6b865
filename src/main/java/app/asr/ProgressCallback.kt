package app.asr

/** Upload progress (0..1), handed to the upload call as a request tag and reported by ApiBridgeInterceptor. */
fun interface ProgressCallback {
    fun onProgress(progress: Float)
}
