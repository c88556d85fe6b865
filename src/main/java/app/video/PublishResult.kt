/*
 * Publish step of VideoStep: uploaded URL plus an optional local path.
 */
package app.video

data class Publish(val uploadedUrl: String, val localPath: String?) : VideoStep()
