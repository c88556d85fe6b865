/*
 * Produces a lazy sequence that yields the root view first and then, for a ViewGroup root,
 * whatever U5.l_2 yields from its child iterator.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

class ViewTreeWalker(private val root: View) {
    // 利用协程生成序列
    fun asSequence(): Sequence<View> = sequence {
        // 先把根节点给它
        yield(root)
        
        // 如果根节点是一个容器，就把它下面的视图也交出来
        if (root is ViewGroup) {
            yieldAll(U5.l_2(root.iterator()))
        }
    }
}
