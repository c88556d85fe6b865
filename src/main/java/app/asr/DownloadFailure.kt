/*
 * Model state that carries the error text of a failed model download.
 */
package app.asr

/** 下载失败 */
internal data class DownloadFailure(val message: String) : ModelResult {
    override fun toString(): String = "Failed(message=$message)"
}
