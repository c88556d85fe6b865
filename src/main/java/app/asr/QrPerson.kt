package app.asr

/** 靠二维码查到的一个人 */
data class YouziQrPerson(
    val id: Int,
    val name: String?,
    val avatar: String?,
    val handle: String,  // 已标准化的柚子号
)
