package com.belleno.app.data.model

/** MiniApp 打开数据 */
data class MiniappOpenPayload(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val icon: String? = null
)
