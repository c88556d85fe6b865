package voice

import androidx.compose.ui.unit.dp

/** The hold-to-talk button's thresholds: how far up a finger moves before sideways counts, and how far sideways. */
object VoiceInputDefaults {
    val CancelOffset = 60.dp
    val TranscribeOffset = 60.dp
}
