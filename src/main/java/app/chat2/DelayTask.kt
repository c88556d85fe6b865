/*
 * The suspending run does no work and returns at once.
 */
package app.chat2

class DelayTask {
    suspend fun run() {
        try {
        } catch (e: Exception) {
        }
    }
}
