package app.util

/** The boxed-float read of app/ui3/VolumeUpdater.kt: [value] when it is a Float, else [default]. */
object BuilderUtils {
    @JvmStatic
    fun floatOrDefault(value: Any?, default: Float): Float = value as? Float ?: default
}
