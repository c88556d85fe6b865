/*
 * A load result that carries a failure message. Two instances are equal, and hash alike, exactly
 * when their messages match.
 */
package app.video

class FailedResult(@JvmField val message: String) : LoadResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedResult) return false
        if (message != other.message) return false
        return true
    }
    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "Failed(message=$message)"
}
