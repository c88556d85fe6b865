/*
 * Keeps a message list in step with fetchRecent results, re-reading them whenever Compose snapshot
 * state they read changes.
 */
package app.video

import androidx.compose.runtime.snapshotFlow

/** 观察当前弹幕数据的变化并同步到列表 */
internal suspend fun BulletRepository.collectBulletFeed(
    bullets: app.bullet.MessageList,
    onSyncFailed: () -> Unit,
) {
    b6.D_2.f(snapshotFlow { fetchRecent() }).collect { data ->
        if (data != null) {
            bullets.submitList(data)
        } else {
            // A null result leaves the list's current contents as they were.
            onSyncFailed()
        }
    }
}
