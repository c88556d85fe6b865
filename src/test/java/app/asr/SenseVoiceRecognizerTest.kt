/*
 * Checks SenseVoiceRecognizer's model handling against a backend that has no model and against a
 * hand-built model folder. ensureModelReady reports its outcome both as a Result and on stateFlow.
 * isModelReady needs the model file, a non-empty tokens file and a .complete marker.
 */
package app.asr

import app.api.TestAccounts
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On-device speech recognition: getting the SenseVoice model from the backend before loading it. */
@RunWith(RobolectricTestRunner::class)
class SenseVoiceRecognizerTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dir = File(context.filesDir, "asr/sense-voice-int8")

    @Test
    fun aModelTheServerLacksFailsCleanlyAndLoadsNothing() = runBlocking {
        app.api.SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        val result = SenseVoiceRecognizer.ensureModelReady(context)
        assertTrue(result.isFailure)
        assertTrue(SenseVoiceRecognizer.stateFlow.value is DownloadFailure)
        // listFiles() is non-null only if the folder exists, so the failed attempt is expected to
        // have created it, yet leave no .part files behind.
        assertEquals(emptyList<String>(), dir.listFiles()!!.map { it.name }.filter { it.endsWith(".part") })
        assertFalse(SenseVoiceRecognizer.isModelReady(context))
        assertNull(SenseVoiceRecognizer.initRecognizer(context))
    }

    @Test
    fun aCompleteModelIsReadyWithoutDownloading() = runBlocking {
        dir.mkdirs()
        File(dir, "model.int8.onnx").writeBytes(ByteArray(16) { 1 })
        File(dir, "tokens.txt").writeText("<blk> 0\n")
        // Model and tokens alone are not enough: readiness waits for the .complete marker.
        assertFalse(SenseVoiceRecognizer.isModelReady(context))
        File(dir, ".complete").writeText("1")
        assertTrue(SenseVoiceRecognizer.ensureModelReady(context).isSuccess)
        assertEquals(Ready, SenseVoiceRecognizer.stateFlow.value)
        // Emptying tokens.txt makes the folder not ready again, even with the marker present.
        File(dir, "tokens.txt").writeText("")
        assertFalse(SenseVoiceRecognizer.isModelReady(context))
    }
}
