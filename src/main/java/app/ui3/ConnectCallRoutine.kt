/*
 * Collects values from snapshotFlow over ResetStateAction built from the video and audio states,
 * passing each one to an AmplitudeSampler built from the recorder and both result states.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.asr.VoiceRecorder
import app.ui2.ResetStateAction
import kotlinx.coroutines.flow.collectLatest

class ConnectCallRoutine(
    private val videoEnabled: MutableState<Boolean>,
    private val audioEnabled: MutableState<Boolean>,
    private val callRepository: VoiceRecorder,
    private val remoteState: MutableState<Int>,
    private val errorState: MutableState<List<Float>>
) {

    suspend fun run() {
        val flow = snapshotFlow(ResetStateAction(videoEnabled, audioEnabled, 5))
        val sampler = AmplitudeSampler(callRepository, remoteState, errorState)
        // collectLatest cancels an unfinished sampler call when a newer value arrives, and the
        // cast throws on any non-Boolean value.
        flow.collectLatest { sampler(it as Boolean) }
    }
}
