package app.asr

/** A transcription asked for before the speech model is downloaded. */
internal object ModelNotReady : RecognitionResult
