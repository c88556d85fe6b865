package app.asr

import android.content.Context
import java.io.File

/**
 * Turns a recorded clip into text with the on-device SenseVoice recognizer (written from
 * app/ui3/VoicePackCheckAction, which runs it once the model is downloaded). The recognizer's
 * engine is sherpa-onnx, a stand-in here (stubs/lib): it loads the model files but decodes
 * nothing, so a loaded recognizer ends in a failure that says so.
 */
internal class VoiceRecognizeJob(private val context: Context, private val file: File) {
    suspend operator fun invoke(): RecognitionResult {
        if (!SenseVoiceRecognizer.isModelReady(context)) return ModelNotReady
        if (!file.exists() || file.length() == 0L) return RecognizerFailure("录音文件不存在")
        SenseVoiceRecognizer.initRecognizer(context) ?: return RecognizerFailure("语音包加载失败")
        return RecognizerFailure("本机不支持语音转文字")
    }
}
