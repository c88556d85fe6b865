/*
 * Holds a slider captcha puzzle's images and geometry; the default maxOffset 248 equals the
 * default width 300 minus pieceSize 52.
 */
package com.belleno.app.data.model

data class SliderCaptchaPuzzle(
    val captchaId: String = "",
    val backgroundImage: String = "",
    val puzzleImage: String = "",
    val width: Int = 300,
    val height: Int = 180,
    val pieceSize: Int = 52,
    val pieceY: Int = 0,
    val maxOffset: Int = 248,
    val expiresIn: Int = 0
)
