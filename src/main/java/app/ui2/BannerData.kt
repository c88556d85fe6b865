package app.ui2

/**
 * Banner 数据。
 * @param contactId 联系人ID
 * @param contactName 联系人姓名
 * @param contactAvatar 联系人头像 URL
 * @param chatType 聊天类型
 * @param preview 预览文本
 */
data class BannerData(
    val contactId: Int,
    val contactName: String,
    val contactAvatar: String?,
    val chatType: String?,
    val preview: String
)
