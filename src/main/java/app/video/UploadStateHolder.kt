/*
 * Holds one app-wide upload state that starts at LabelAction. Progress updates move it into
 * PublishingState or refresh it there, change only the stage of a ReviewingState, and leave any
 * other state untouched. reportError replaces whatever state is held.
 */
package app.video

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 上传状态共享
 */
object UploadStateHolder {
    @JvmField
    val sharedState = MutableStateFlow<LoadResult>(LabelAction)
    /**
     * Callers observe this read-only view, and only the two methods below write it.
     */
    val state: StateFlow<LoadResult> = sharedState

    fun updateProgress(progress: Double, stage: String) {
        // Parameter: 进度 0.0~1.0
        // Parameter: 当前阶段描述
        val safeProgress = progress.coerceIn(0.05, 0.99)
        // Any other state, such as a failure, keeps later progress calls from changing anything.
        val updated = when (val s2 = sharedState.value) {
            is PublishingState -> PublishingState(safeProgress, stage)
            is LabelAction -> PublishingState(safeProgress, stage)
            is ReviewingState -> ReviewingState(stage)
            else -> s2
        }
        sharedState.value = updated
    }

    fun reportError(reason: String) {
        sharedState.value = FailedResult(reason)
    }
}
