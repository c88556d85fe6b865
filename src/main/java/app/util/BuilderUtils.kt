package app.util

/** The boxed-float read of app/ui3/VolumeUpdater.kt: [value] when it is a Float, else [default]. */
object BuilderUtils {
    @JvmStatic
    fun floatOrDefault(value: Any?, default: Float): Float = value as? Float ?: default

    /** A count and its unit, as the nearby event card writes it: 12, "人参与" gives "12人参与". */
    @JvmStatic
    fun withSuffix(count: Int, suffix: String): String = "$count$suffix"

    /** Ends three nodes or replace groups (app/ui3/NearbyEventCard.java's outline). */
    @JvmStatic
    fun endNodes(composer: androidx.compose.runtime.Composer, first: Boolean, second: Boolean, third: Boolean) =
        remap.Outlines.endThree(composer, first, second, third)
}
