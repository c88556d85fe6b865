/*
 * Bundles ten orderings in one comparator, with kind choosing which item type is cast and
 * compared. Passing items of any other type fails with a cast exception.
 */
package app.sort

import android.util.Size
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.extractor.metadata.mp4.SlowMotionData
import app.base.Pair2
import app.lazy.CacheKeyedItem
import app.lazy.IndexedItem
import app.node.Node
import app.snapshot.SortableItem
import java.util.Comparator
import kotlin.math.sign

class MultiComparator(
    @JvmField val kind: Int,
) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            /* 0 */ 0 -> {
                val o1 = a as PushSetTagsTask
                val o2 = b as PushSetTagsTask
                o1.tag.compareTo(o2.tag)
            }

            /* 1 */ 1 -> {
                a as Node
                b as Node
                val w1 = a.layoutState.params.weight
                val w2 = b.layoutState.params.weight
                // Nodes order by layout weight first and fall back to their order value only on a
                // tie.
                if (w1 != w2) {
                    w1.compareTo(w2)
                } else {
                    compareValues(a.order(), b.order())
                }
            }

            /* 2 */ 2 -> {
                a as SortableItem
                b as SortableItem
                compareValues(a.key, b.key)
            }

            /* 3 */ 3 -> {
                // Pairs order by the span second minus first, so (2, 5), whose span is 3, sorts
                // before (0, 4), whose span is 4.
                a as Pair2<*, *>
                b as Pair2<*, *>
                (a.second as Number).toInt() - (a.first as Number).toInt() -
                    ((b.second as Number).toInt() - (b.first as Number).toInt())
            }

            /* 4 */ 4 -> {
                LeastRecentlyUsedCacheEvictor.a(a as CacheSpan, b as CacheSpan)
            }

            /* 5 */ 5 -> {
                SlowMotionData.Segment.a(a as SlowMotionData.Segment, b as SlowMotionData.Segment)
            }

            /* 6 */ 6 -> {
                a as ByteArray
                b as ByteArray
                // Byte arrays order by length first, then by the first differing byte taken as a
                // signed value, so 0x7F sorts after 0x80. Equal arrays give 0.
                if (a.size != b.size) {
                    a.size - b.size
                } else {
                    var i = 0
                    var res = 0
                    while (i < a.size) {
                        if (a[i] != b[i]) {
                            res = a[i] - b[i]
                            break
                        }
                        i++
                    }
                    res
                }
            }

            /* 7 */ 7 -> {
                a as CacheKeyedItem
                b as CacheKeyedItem
                // The arguments are swapped, so larger values sort first.
                compareValues(b.value, a.value)
            }

            /* 8 */ 8 -> {
                a as IndexedItem
                b as IndexedItem
                compareValues(a.index, b.index)
            }

            /* 9 */ else -> {
                // Sizes order by area computed in Long, so large dimensions cannot overflow an
                // Int. Only the sign is returned: 3x4 against 2x5 gives 12 minus 10, so the result
                // is 1.
                a as Size
                b as Size
                (a.width.toLong() * a.height - b.width.toLong() * b.height).sign
            }
        }
    }
}
