package app.video

/**
 * State of a video publish as StatusUi draws it and UploadStateHolder updates it: LabelAction
 * (nothing running), PublishingState, ReviewingState, BufferPool (published) or FailedResult.
 */
sealed class LoadResult

/** Nothing is being published; StatusUi draws nothing. */
object LabelAction : LoadResult()

/** The publish went through; StatusUi shows "发布成功". */
object BufferPool : LoadResult()
