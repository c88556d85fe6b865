package app.config

/** Shared string joins. */
object KeyUtils {
    /** The parts joined with nothing between them. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
