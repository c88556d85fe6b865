package app.data

import com.belleno.app.data.model.TransferDetail
import java.util.concurrent.ConcurrentHashMap

/** Transfer details by id, as app/ui3/TransferDetailLoader.kt keeps each one that it loads. */
object DataCache {
    val transferDetails = ConcurrentHashMap<Int, TransferDetail>()
}
