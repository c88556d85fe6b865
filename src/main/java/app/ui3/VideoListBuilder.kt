/*
 * A lambda over a captured list whose behaviour is selected by kind. Kinds 0 and 1 add one
 * lazy-list entry per element to the received LazyListScope, kind 2 finds a group's position, and
 * any other kind maps an index to a video id.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belleno.app.data.model.ShopCheckoutGroup
import com.belleno.app.data.model.VideoItem

/**
 * 按 kind 区分的列表相关 lambda：0/1 向 LazyColumn/LazyRow 添加条目，2 返回分组下标，其余返回视频 id。
 */
class VideoListBuilder(
    private val items: List<Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 differ only in the kind values passed to ItemIndexLookup and
            // ItemContentFunction.
            0 -> { val scope = p1 as LazyListScope; scope.items(items.size, null, ItemIndexLookup(items, 18), composableLambdaInstance(802480018, true, ItemContentFunction(items, 7))); Unit }
            1 -> { val scope = p1 as LazyListScope; scope.items(items.size, null, ItemIndexLookup(items, 26), composableLambdaInstance(802480018, true, ItemContentFunction(items, 9))); Unit }
            // indexOf returns -1 when the group is not in items.
            2 -> (p1 as ShopCheckoutGroup).let { items.indexOf(it) }
            else -> (items[p1 as Int] as VideoItem).id
        }
    }
}
