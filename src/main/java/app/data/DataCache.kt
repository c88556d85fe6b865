package app.data

import com.belleno.app.data.model.TransferDetail
import java.util.concurrent.ConcurrentHashMap

/**
 * Details loaded once, kept for the session: a transfer's detail by its id, which TransferDetailLoader
 * stores after a load and the transfer detail page shows before its next load (the
 * TransferScreen, out, reads the same cache as CacheHolder.instance.getTransferDetail).
 */
object DataCache {
    @JvmField
    val transferDetails: MutableMap<Int, TransferDetail> = ConcurrentHashMap()
}
