/*
 * Adjusts the window of a Compose dialog that hosts the given view. When the view's parent exposes
 * a window through DialogWindowProvider, the window is stretched to match its parent in width and
 * height. Its status and navigation bar colors are then set to 0, and decor fitting of system
 * windows is turned off. Both tag values run identical steps. Since the code reads
 * view.getParent(), it only has an effect once the view is attached under the dialog.
 */
package app.ui2;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.core.view.WindowCompat;

public final class DialogWindowSetup2 implements Function0
{
    /**
     * Chooses the branch in invoke, though both branches currently do the same work.
     */
    public final int tag;
    public final View view;

    public DialogWindowSetup2(View view, int i)
    {
        tag = i;
        this.view = view;
    }

    @Override
    public final Object invoke()
    {
        switch (tag)
        {
        case 0:
        {
            // Nothing changes if the view isn't attached yet (getParent is null). The same holds
            // if the parent isn't a DialogWindowProvider or returns no window.
            ViewParent viewparent = view.getParent();
            androidx.compose.ui.window.DialogWindowProvider provider;
            if (viewparent instanceof androidx.compose.ui.window.DialogWindowProvider)
            {
                provider = (androidx.compose.ui.window.DialogWindowProvider)viewparent;
            } else
            {
                provider = null;
            }
            if (provider != null)
            {
                Window window = provider.getWindow();
                if (window != null)
                {
                    // Full-screen, transparent system bars, content drawn behind them
                    window.setLayout(-1, -1);
                    // Color 0 has zero alpha, so both bars show whatever is drawn beneath them.
                    window.setStatusBarColor(0);
                    window.setNavigationBarColor(0);
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                }
            }
            return Unit.INSTANCE;
        }
        default:
        {
            // These steps mirror tag 0, so changing one branch without the other makes the two
            // tags behave differently.
            ViewParent viewparent1 = view.getParent();
            androidx.compose.ui.window.DialogWindowProvider provider1;
            if (viewparent1 instanceof androidx.compose.ui.window.DialogWindowProvider)
            {
                provider1 = (androidx.compose.ui.window.DialogWindowProvider)viewparent1;
            } else
            {
                provider1 = null;
            }
            if (provider1 != null)
            {
                Window window1 = provider1.getWindow();
                if (window1 != null)
                {
                    window1.setLayout(-1, -1);
                    window1.setStatusBarColor(0);
                    window1.setNavigationBarColor(0);
                    WindowCompat.setDecorFitsSystemWindows(window1, false);
                }
            }
            return Unit.INSTANCE;
        }
        }
    }
}
