/*
 * Base for named units of work that runOnce executes; toString returns the name.
 */
package tasks

abstract class Task(
    val name: String,
    val cancelable: Boolean
) {
    var queue: okhttp3.internal.concurrent.TaskQueue? = null
    var nextExecuteNanos: Long = -1

    abstract fun runOnce(): Long

    final override fun toString(): String = name
}
