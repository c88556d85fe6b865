/*
 * Recognition result that carries an error message; toString prints it as Failed(message=...).
 */
package app.asr

internal data class RecognizerFailure(val message: String) : RecognitionResult {
    override fun toString(): String = "Failed(message=$message)"
}
