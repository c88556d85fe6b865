package com.belleno.app.data.model

/** 图片验证码。 */
data class CaptchaData(
    val captchaId: String = "",
    val image: String = "",
    val expiresIn: Int = 0
)
