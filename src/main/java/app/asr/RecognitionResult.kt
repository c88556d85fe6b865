package app.asr

/** Outcome of one speech recognition, such as [RecognizerFailure]. */
internal interface RecognitionResult
