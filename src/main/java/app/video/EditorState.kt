/*
 * Editor step of VideoStep, holding a local URI string.
 */
package app.video

data class Editor(val localUri: String) : VideoStep()
