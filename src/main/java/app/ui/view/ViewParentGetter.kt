/*
 * Maps a view parent to its own parent, one step up the hierarchy.
 */
package app.ui.view

import android.view.ViewParent

object ViewParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.getParent()
    }
}
