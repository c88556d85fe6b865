/*
 * Carries a captcha ticket string with its expiresIn value, which default to empty and zero.
 */
package com.belleno.app.data.model

data class SliderCaptchaTicket(
    val captchaTicket: String = "",
    val expiresIn: Int = 0
)
