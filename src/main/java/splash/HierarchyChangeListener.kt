/*
 * Waits for a SplashScreenView to be added under the decor view and records in the handler whether
 * it affects system window insets. It then unregisters itself, so the check runs only once.
 */
package splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.belleno.app.MainActivity

class HierarchyChangeListener(
    val handler: SplashHandler,
    val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            // The rect starts non-empty because each minimum is below its maximum;
            // computeSystemWindowInsets may overwrite it.
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            // The decor fits system windows when the splash view consumes or clips the insets
            handler.decorFitsSystemWindows =
                insets !== child.rootView.computeSystemWindowInsets(insets, rect) || !rect.isEmpty()
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }
}
