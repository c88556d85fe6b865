/*
 * Player step of VideoStep, carrying a VideoBatch as context.
 */
package app.video

data class Player(val context: VideoBatch) : VideoStep()
