package app.account.ui

/** One point of the slider's drag: its position (px) and the milliseconds since the drag began. */
data class TimedFloat(val value: Float, val time: Float)
