package graphicslayer

/**
 * In Kotlin (app.ui2.CaptchaUtils) this name is the shape of a background, as the Java callers'
 * background(modifier, color, ColorKt.SRGB) shows (the rectangle shape, its default).
 */
typealias ColorSpace = androidx.compose.ui.graphics.Shape
