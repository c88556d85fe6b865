package app.api

/** Text forms of chat content. */
object CallPatterns {
    /** A call record: "voice_ended", "video_rejected", ... (ChatViewModel.describeCall reads them). */
    val callRecord = Regex("(voice|video)_[a-z]+")
}
