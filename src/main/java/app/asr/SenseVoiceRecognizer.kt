/*
 * Keeps one process-wide SenseVoice recognizer and the download state of its model files.
 * ensureModelReady checks the local files and, if they are incomplete, runs modelDownloadJob,
 * which calls download once per file and publishes Ready or a failure on _state. initRecognizer
 * builds the native recognizer from the same directory and caches it. It does not check the files
 * itself, so callers are expected to ensure the model first and can observe stateFlow.
 */
package app.asr

import android.content.Context
import app.transfer.TransferConfig
import com.k2fsa.sherpa.onnx.FeatureConfig
import com.k2fsa.sherpa.onnx.OfflineModelConfig
import com.k2fsa.sherpa.onnx.OfflineRecognizer
import com.k2fsa.sherpa.onnx.OfflineRecognizerConfig
import com.k2fsa.sherpa.onnx.OfflineSenseVoiceModelConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * SenseVoice 离线识别器单例，负责模型下载与加载。
 *
 * 模型固定 SenseVoice int8，文件从 `TransferConfig.resolveUrl("/uploads/asr/sense-voice-int8/")` 下载。
 */
internal object SenseVoiceRecognizer {

    /**
     * This name is both the subdirectory under filesDir/asr and a segment of the download URL, so
     * the local and server layouts share it.
     */
    private const val modelDir = "sense-voice-int8"

    /**
     * This writable state is shared with modelDownloadJob. It starts Idle and becomes Ready or
     * DownloadFailure.
     */
    internal val _state = MutableStateFlow<ModelResult>(Idle)

    val stateFlow: StateFlow<ModelResult> = _state.asStateFlow()

    /**
     * These are separate locks: ensureModelReady and initRecognizer each serialize their own
     * callers, but they do not block each other.
     */
    private val initMutex = Mutex()
    private val loadMutex = Mutex()

    /**
     * This is the cached recognizer. It stays null after a failed build, so the next
     * initRecognizer call tries again.
     */
    private var recognizer: OfflineRecognizer? = null

    /** 下载单个模型文件到 [file]，每读一块回调一次（已下载字节数，总字节数）。 */
    @Throws(IOException::class)
    fun download(name: String, file: File, onProgress: (Long, Long) -> Unit) {
        // For example, the name tokens.txt gives /uploads/asr/sense-voice-int8/tokens.txt before
        // resolveUrl turns it into a full URL.
        val url = TransferConfig.resolveUrl("/uploads/asr/$modelDir/" + name)
        val connection = URL(url).openConnection() as HttpURLConnection
        // The timeouts are in milliseconds: 20 s to connect and 60 s for each read.
        connection.connectTimeout = 20000
        connection.readTimeout = 60000
        val token = TransferConfig.authToken()
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer $token")
        }
        try {
            connection.connect()
            // Any status other than exactly 200 is treated as an error.
            if (connection.responseCode != 200) {
                throw IllegalStateException("服务器返回 " + connection.responseCode)
            }
            val contentType = connection.contentType
            // An HTML body means a page was served instead of the file, so it is rejected. A
            // missing content type passes this check.
            if ((contentType ?: "").startsWith("text/html")) {
                throw IllegalStateException("服务器上找不到语音包")
            }
            // The length is -1 when the server sends none. In that case progress reports -1 as the
            // total and the size check below is skipped.
            val contentLength = connection.contentLengthLong
            val downloaded = connection.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(65536)
                    var total = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        total += read.toLong()
                        // This is called once per chunk of up to 64 KiB, with the running byte
                        // total.
                        onProgress(total, contentLength)
                    }
                    total
                }
            }
            // With a known length, a short body fails; for example, 1000 of 2000 bytes throws. The
            // partial file is left for the caller to delete.
            if (contentLength > 0L && downloaded != contentLength) {
                throw IllegalStateException("下载不完整（$downloaded/$contentLength）")
            }
        } finally {
            connection.disconnect()
        }
    }

    /** 本地是否已有完整模型（.complete 标记 + 关键文件非空）。 */
    fun isModelReady(context: Context): Boolean {
        val dir = File(context.filesDir, "asr/$modelDir")
        // length() of a missing file is 0, so absent files also count as not ready.
        return File(dir, ".complete").exists() &&
            File(dir, "model.int8.onnx").length() > 0 &&
            File(dir, "tokens.txt").length() > 0
    }

    /**
     * 确保模型已就绪：已有直接返回成功；否则在 IO 线程下载，失败时返回失败结果。
     */
    suspend fun ensureModelReady(context: Context): Result<Unit> = loadMutex.withLock {
        val requestedContext = context
        // The check runs inside the lock, so a caller that waited on it sees the files the first
        // caller fetched and skips a second download.
        if (isModelReady(requestedContext)) {
            _state.value = Ready
            return@withLock Result.success(Unit)
        }
        // The job's Result, success or failure, is returned unchanged.
        withContext(Dispatchers.IO) { requestedContext.modelDownloadJob() }
    }

    /**
     * 懒加载识别器；加载失败返回 null。
     */
    suspend fun initRecognizer(context: Context): OfflineRecognizer? = initMutex.withLock {
        val requestedContext = context
        // Only the first successful call builds the recognizer; later calls return the cached one.
        val existingRecognizer = recognizer
        if (existingRecognizer != null) {
            return@withLock existingRecognizer
        }
        val wrapperDir = File(requestedContext.filesDir, "asr/$modelDir")
        val config = OfflineRecognizerConfig(
            featConfig = FeatureConfig(
                sampleRate = 16000,
                featureDim = 80,
            ),
            modelConfig = OfflineModelConfig(
                senseVoice = OfflineSenseVoiceModelConfig(
                    model = File(wrapperDir, "model.int8.onnx").absolutePath,
                    language = "auto",
                    useInverseTextNormalization = true,
                ),
                numThreads = 2,
                tokens = File(wrapperDir, "tokens.txt").absolutePath,
            ),
        )
        // Any Throwable from construction is printed and turned into null instead of propagating.
        val createdRecognizer = try {
            OfflineRecognizer(config = config)
        } catch (error: Throwable) {
            error.printStackTrace()
            null
        }
        recognizer = createdRecognizer
        return@withLock createdRecognizer
    }
}
