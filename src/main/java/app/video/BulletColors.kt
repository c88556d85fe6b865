// Java callers name this file's members as those of VideoComposables' file class.
@file:JvmName("VideoComposables")

package app.video

// Moved out of VideoComposables.kt (out of the build): the bullet input's colours, which
// PublishSheetContent (the bullet input sheet) uses too; readFlag, in no file, written.

/**
 * These are six 6-digit colors, all accepted by parseColor. The first, white, is also the starting
 * color of the bullet input.
 */
@JvmField
val colorPalette: List<String> = C5.o_2.h(
    "#FFFFFF",
    "#FF4D6A",
    "#FFB020",
    "#16C39B",
    "#3DB7FF",
    "#A675FF"
)

/**
 * Parses "#RRGGBB" or "#AARRGGBB" into a color, or returns null for null input, a wrong length or
 * non-hex text. For example, "#FF4D6A" gives red 255/255 = 1.0, green 77/255 ≈ 0.30 and blue
 * 106/255 ≈ 0.42.
 */
fun parseColor(hex: String?): n1.t_2? {
    var color: n1.t_2? = null
    if (hex != null) {
        var clean: String? = hex.removePrefix("#")
        // Only 6 digits (RRGGBB) or 8 digits (AARRGGBB) get past this check. Any other length
        // leaves the result null without parsing, including a bare "#" or "##FFFFFF" (one "#" is
        // left, so 7 characters).
        if (clean!!.length != 6 && clean.length != 8) {
            clean = null
        }
        if (clean != null) {
            try {
                // A non-hex character makes toLong throw, and the empty catch turns that into a
                // null result. The largest 8-digit value, FFFFFFFF, still fits in a Long.
                val parsed: Long = clean.toLong(16) // 16进制解析
                // 值转颜色对象
                when (clean.length) {
                    // 6位 → RGB
                    6 -> color = n1.t_2(
                        graphicslayer.C_2.e(
                            ((parsed shr 16) and 0xffL) / 255.0f,
                            ((parsed shr 8) and 0xffL) / 255.0f,
                            (parsed and 0xffL) / 255.0f,
                            0.0f,
                            24
                        )
                    )
                    // In the 8-digit form the alpha byte comes first. For example, "80FF4D6A"
                    // gives alpha 0x80/255 ≈ 0.50, red 1.0, green 0x4D/255 ≈ 0.30 and blue
                    // 0x6A/255 ≈ 0.42.
                    8 -> color = n1.t_2(
                        graphicslayer.C_2.e(
                            ((parsed shr 16) and 0xffL) / 255.0f,
                            ((parsed shr 8) and 0xffL) / 255.0f,
                            (parsed and 0xffL) / 255.0f,
                            ((parsed shr 24) and 0xffL) / 255.0f,
                            16
                        )
                    )
                }
            } catch (e: Exception) {
            } // 错误处理
        }
    }
    // This is still null on every rejected input, so callers must supply their own fallback color.
    return color
}

/** The liked flag as PlaybackTracker reads it (its other flags spell the same cast out): the state's Boolean. */
fun readFlag(state: androidx.compose.runtime.MutableState<*>): Boolean? = state.value as Boolean
