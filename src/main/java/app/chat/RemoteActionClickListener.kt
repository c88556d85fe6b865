package app.chat

import android.app.RemoteAction
import android.view.MenuItem

/**
 * Written from TextActionMenuBuilder's call: the click of a text classification's action sends the
 * action's intent.
 */
class RemoteActionClickListener(private val action: RemoteAction) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        action.actionIntent.send()
        return true
    }
}
