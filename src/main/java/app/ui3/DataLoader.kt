/*
 * Shows cached groups first when the cache has any, then calls loadGroups, telling it whether
 * cached data is already on screen.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.loadGroups
import com.belleno.app.data.model.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 数据加载器
 * 加载群组列表
 */
class DataLoader(
    private val context: Context,
    private val list: MutableState<List<*>>,
    private val loading: MutableState<Boolean>,
) {
    // 加载群组
    suspend fun load() {
        // The cache read runs on the IO dispatcher. A null or empty result leaves both list and
        // loading untouched.
        val fetched = withContext(Dispatchers.IO) { GroupListCacheLoader(context).load() }
        if (!fetched.isNullOrEmpty()) {
            list.value = fetched
            loading.value = false
        }

        // True only when the cache supplied at least one group.
        val hasData = fetched != null && fetched.isNotEmpty()
        @Suppress("UNCHECKED_CAST") loadGroups(list as MutableState<List<Group>>, loading, context, hasData)
    }

}
