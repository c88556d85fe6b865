package app.ui3

/**
 * 注册用国家数据类: flag=国旗, name=国家名, dial=拨号区号
 */
data class RegCountry(val flag: String, val name: String, val dial: String)
