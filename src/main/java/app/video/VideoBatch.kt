/*
 * Wraps a video list, a source tag and an index under a serial that is unique to each batch.
 */
package app.video

class VideoBatch(val videos: List<com.belleno.app.data.model.VideoItem>, val sourceTag: String, val index: Int) {
    val serial: Long

    init {
        // The lock keeps serials distinct across threads, so two batches with the same contents
        // are still unequal.
        serial = synchronized(Companion) { ++idCounter }
    }

    override fun equals(obj: Any?): Boolean {
        val other = obj as? VideoBatch
        return other != null && other.serial == serial
    }

    override fun hashCode(): Int {
        return serial.hashCode()
    }

    companion object {
        // 批次序号计数器，每创建一个批次自增一次
        private var idCounter: Long = 0
    }
}
