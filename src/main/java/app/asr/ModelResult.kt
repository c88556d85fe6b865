package app.asr

/** State of the on-device speech model: not checked yet, ready, or [DownloadFailure]. */
internal sealed interface ModelResult

internal object Idle : ModelResult

internal object Ready : ModelResult
