/*
 * Fills an Android menu from the items that a provider returns, turning action entries into
 * clickable items, text-classification entries into assist items with icons and separators into
 * group breaks. Items are added in provider order with one rising order number, and every item
 * gets its own click listener.
 */
package app.chat

import android.app.RemoteAction
import android.os.Build
import android.view.Menu
import android.view.View
import menumodel.ClassificationAction
import menumodel.MenuAction
import menumodel.MenuData
import menumodel.MenuSeparator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class TextActionMenuBuilder(
    val owner: TextContextMenuSession,
    val itemsProvider: () -> MenuData?,
    val extraItemsProvider: () -> MenuData?,
    val anchorView: View,
) {

    /**
     * Returns `false` and leaves the menu untouched when the provider has no data; otherwise it
     * clears and refills the menu and returns `true`.
     */
    fun populateMenu(menu: Menu): Boolean {
        val contextMenu = itemsProvider() ?: return false
        menu.clear()

        // Separators start a new group, while `order` rises with each added item across every
        // group.
        var groupIndex = 1
        var order = 1

        for (action in contextMenu.items) {
            when (action) {
                is MenuAction -> {
                    val menuItem = menu.add(groupIndex, order, order, action.label)
                    // Value 2 is `SHOW_AS_ACTION_ALWAYS`, so these actions always show as buttons.
                    menuItem.setShowAsAction(2)
                    menuItem.setOnMenuItemClickListener(MenuClickListener(action, 0, this))
                    order++
                }

                is ClassificationAction -> {
                    // Handle classification
                    if (Build.VERSION.SDK_INT < 28) {
                        // Classification entries are skipped on API levels below 28 and take no
                        // order number.
                        continue
                    }

                    val context = anchorView.context
                    val classification = action.classification
                    val actionIndex = action.actionIndex
                    // A negative index means the classification's own label and icon are used
                    // instead of one of its action entries.
                    if (actionIndex < 0) {
                        // Primary action
                        val menuItem =
                            menu.add(
                                android.R.id.textAssist,
                                android.R.id.textAssist,
                                order,
                                classification.label
                            )
                        menuItem.setShowAsAction(2)
                        menuItem.setIcon(classification.icon)
                        menuItem.setOnMenuItemClickListener(
                            MenuClickListener(context, 1, classification)
                        )
                    } else {
                        // Action from actions list
                        val isPrimary = actionIndex == 0
                        val remoteAction =
                            classification.actions[actionIndex] as RemoteAction

                        val menuItem =
                            menu.add(
                                android.R.id.textAssist,
                                if (isPrimary) android.R.id.textAssist else Menu.NONE,
                                order,
                                remoteAction.title
                            )
                        menuItem.setShowAsAction(if (isPrimary) 2 else 0)
                        if (isPrimary || remoteAction.shouldShowIcon()) {
                            menuItem.setIcon(
                                remoteAction.icon.loadDrawable(context)
                            )
                        }
                        menuItem.setOnMenuItemClickListener(RemoteActionClickListener(remoteAction))
                    }
                    order++
                }
                is MenuSeparator -> {
                    // A separator adds no item and only moves later actions to a new group.
                    groupIndex += 1
                }

                else -> Unit
            }
        }

        return true
    }
}
