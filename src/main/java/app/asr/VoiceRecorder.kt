/*
 * Holds a MediaRecorder and its output file; stopRecording stops and releases the recorder and
 * returns that file, or returns null if stopping throws.
 */
package app.asr

import android.content.Context
import android.media.MediaRecorder
import java.io.File

class VoiceRecorder(val context: Context) {

    var recorder: MediaRecorder? = null
    var outputFile: File? = null

    fun stopRecording(): File? {
        return try {
            recorder?.apply {
                stop()
                release()
            }
            recorder = null
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
            null
        }
    }
}
