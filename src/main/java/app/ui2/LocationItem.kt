package app.ui2

/** 地点选择项 */
data class LocationItem(
    val name: String?,
    val address: String,
    val latitude: Double,
    val longitude: Double
)
