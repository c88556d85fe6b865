/*
 * WalletHolder keeps the latest wallet and pending-details list, updated under one lock.
 * VideoCacheHolder lazily creates a single shared media3 SimpleCache in the app cache directory.
 */
package app.cache

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.belleno.app.data.model.WalletAccount
import java.io.File

internal object WalletHolder {
    /**
     * A null argument leaves the current value, so updateWallet(pending = list) keeps the wallet.
     * This method cannot clear either field.
     */
    fun updateWallet(wallet: WalletAccount? = null, pending: List<*>? = null) {
        synchronized(lock) {
            if (wallet != null) {
                this.wallet = wallet
                if (wallet.verifyStatus == null) wallet.isVerified
            }
            if (pending != null) this.details = pending
        }
    }

    /**
     * The lock is the object itself, the same monitor Java code gets by synchronizing on
     * WalletHolder.
     */
    @JvmField
    val lock = this

    @Volatile
    @JvmField
    var wallet: WalletAccount? = null

    @Volatile
    @JvmField
    var details: List<*>? = null
}

internal object VideoCacheHolder {
    @Volatile
    var cache: SimpleCache? = null

    fun getCache(context: Context): SimpleCache {
        // Double-checked locking: the fast path skips the lock, and the second check stops two
        // threads from each creating a SimpleCache, which media3 refuses for one folder.
        cache?.let { return it }
        synchronized(this) {
            cache?.let { return it }
            // The least recently used cached data is evicted once the total exceeds the limit, and
            // the application context is used so no activity is retained.
            val created = SimpleCache(
                File(context.applicationContext.cacheDir, "exo_video_cache"),
                // 300 MB
                LeastRecentlyUsedCacheEvictor(314572800L),
                StandaloneDatabaseProvider(context.applicationContext)
            )
            cache = created
            return created
        }
    }
}
