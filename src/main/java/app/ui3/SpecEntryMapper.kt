package app.ui3

/**
 * 规格条目映射：mode 1 把传入值写入 "规格1"，其他 mode 返回 "key: value" 字符串。
 */
internal class SpecEntryMapper(
    private val map: MutableMap<String, String>,
    private val mode: Int
) : Function1<String, Any?> {
    /**
     * Modes 0 and else give the same result. A missing key renders as "key: null".
     */
    override fun invoke(key: String): Any = when (mode) {
        0 -> "$key: ${map[key]}"
        // Mode 1 overwrites any earlier "规格1" value.
        1 -> { map["规格1"] = key; Unit }
        else -> "$key: ${map[key]}"
    }
}
