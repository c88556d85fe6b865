package com.belleno.app.data.model

/** 商品规格 SKU */
data class ShopSku(
    /** 规格组合 key */
    val key: String = "",
    /** 当前价格 */
    val price: Double = 0.0,
    /** 划线原价，无则为 null */
    val originalPrice: Double? = null,
    /** 库存数量 */
    val stock: Int = 0,
    /** 该规格组合的图片URL */
    val image: String? = null,
    /** 规格标签文字，用于展示 */
    val label: String? = null
) {
    /** 将 key 按 "-" 分割为规格名列表 */
    val components: List<String> get() = key.split("-").filter { it.isNotEmpty() }
}
