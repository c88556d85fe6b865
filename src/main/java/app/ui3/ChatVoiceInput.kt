package app.ui3

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.asr.SenseVoiceRecognizer
import app.asr.VoiceRecorder
import app.chat2.ChatViewModel
import app.ui2.DefaultPageSpec
import app.ui2.Failed
import app.ui2.PendingVoiceText
import com.belleno.app.data.model.Message
import kotlinx.coroutines.launch
import voice.VoiceAction

/*
 * The chat's input in its plainest form (the chat screen that holds ChatInputBar
 * and the clip-to-text dialog is in no file that builds): the input bar's states and the dialog of
 * a clip released on "to text".
 */

/** The states that the chat screen hands ChatInputBar, kept per chat. */
class InputBarStates(context: Context) {
    val recorder = VoiceRecorder(context.applicationContext)
    val mentioning = mutableStateOf(false)
    val quoted = mutableStateOf<Message?>(null)
    val voiceMode = mutableStateOf(false)
    val panel = mutableStateOf(false)
    val recording = mutableStateOf(false)
    val action = mutableStateOf(VoiceAction.SEND)
    /** The microphone is allowed; a press without it asks ([askedToRecord]). */
    val canRecord = mutableStateOf(context.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    val askedToRecord = mutableStateOf(false)
    val transcription = mutableStateOf<PendingVoiceText?>(null)
    val typing = mutableStateOf<Any?>(null)
    val muted = mutableStateOf(false)
    val lastSent = mutableStateOf<String?>(null)
}

/**
 * A clip released on "to text": VoicePackCheckAction turns it into text when the speech model is
 * there, else says so and offers the model's download; the text (editable) or the clip itself is
 * sent by VoiceRecordingActions.
 */
@Composable
fun VoiceTextDialog(clip: PendingVoiceText, states: InputBarStates, viewModel: ChatViewModel, chatType: String, targetId: Int, secret: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val needsPack = remember { mutableStateOf(false) }
    val state = states.transcription
    LaunchedEffect(clip.file, clip.phase) { VoicePackCheckAction(context, state, needsPack)() }
    AlertDialog(
        onDismissRequest = {},
        title = { Text("转文字") },
        text = {
            Column {
                (clip.phase as? Failed)?.let { Text(it.message, color = Color(0xFFE5533D)) }
                OutlinedTextField(clip.text, { state.value = state.value?.copy(text = it) })
                if (needsPack.value) TextButton({
                    needsPack.value = false
                    scope.launch {
                        val result = SenseVoiceRecognizer.ensureModelReady(context)
                        state.value = state.value?.copy(
                            phase = if (result.isSuccess) DefaultPageSpec.INSTANCE else Failed(result.exceptionOrNull()?.message ?: "下载失败")
                        )
                    }
                }) { Text("下载语音包") }
            }
        },
        confirmButton = {
            TextButton(VoiceRecordingActions(clip, viewModel, chatType, targetId, secret, context, state)) { Text("发送文字") }
            TextButton(VoiceRecordingActions(context, viewModel, chatType, targetId, clip, secret, state)) { Text("发送语音") }
        },
        dismissButton = {
            TextButton({
                clip.file.delete()
                state.value = null
            }) { Text("取消") }
        },
    )
}
