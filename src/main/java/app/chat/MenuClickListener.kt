package app.chat

import android.content.Context
import android.view.MenuItem
import android.view.textclassifier.TextClassification
import menumodel.MenuAction

/**
 * Written from TextActionMenuBuilder's calls: the click of a text menu item. Kind 0 (an item and the
 * builder) runs the item's click with the builder's session; kind 1 (a context and a text
 * classification) opens the classification's intent.
 */
class MenuClickListener(
    private val target: Any,
    private val kind: Int,
    private val extra: Any,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind == 0) {
            (target as MenuAction).onClick.invoke((extra as TextActionMenuBuilder).owner)
        } else {
            (extra as TextClassification).intent?.let { (target as Context).startActivity(it) }
        }
        return true
    }
}
