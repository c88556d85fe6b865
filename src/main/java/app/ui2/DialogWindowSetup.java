/*
 * Shows ChatSheets.ImageViewer inside a dialog after adjusting the dialog's Android window once
 * per hosting view. invoke reads the current View from LocalView. The first time it sees that
 * view, it removes window animations, dimming and background and lets content lay out behind the
 * system bars. It then draws the viewer with the eight stored arguments.
 */
package app.ui2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.core.view.WindowCompat;

public final class DialogWindowSetup implements O5.d_2 {
    public final List items;
    public final int initialIndex;
    public final O5.a_2 currentShowEditor;
    public final Function1 onEnterEditing;
    public final Function1 onExitEditing;
    public final Function3 onCloseClick;
    public final boolean canEdit;
    public final boolean dismissible;

    public DialogWindowSetup(List items, int initialIndex, O5.a_2 currentShowEditor, Function1 onEnterEditing, Function1 onExitEditing, Function3 onCloseClick, boolean canEdit, boolean dismissible) {
        this.items = items;
        this.initialIndex = initialIndex;
        this.currentShowEditor = currentShowEditor;
        this.onEnterEditing = onEnterEditing;
        this.onExitEditing = onExitEditing;
        this.onCloseClick = onCloseClick;
        this.canEdit = canEdit;
        this.dismissible = dismissible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        S0.o_2 $composer = (S0.o_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) $composer).F()) {
            ((S0.t_2) $composer).W();
            return B5.C_2.a;
        }
        androidx.compose.runtime.CompositionLocal localView = AndroidCompositionLocals_androidKt.getLocalView();
        S0.t_2 composerImpl = (S0.t_2) $composer;
        final View view = (View) composerImpl.k(localView);
        composerImpl.c0(1074820965);
        // The window work is keyed on the view through g(view), so it runs again only for a
        // different view or when nothing is stored yet.
        boolean invalid = composerImpl.g(view);
        Object remembered = composerImpl.Q();
        if (invalid || remembered == S0.n_2.a) {
            // Make the hosting dialog window transparent, undimmed and without animations
            ViewParent parent = view.getParent();
            // Changes apply only when the view's direct parent is a DialogWindowProvider with a
            // non-null window. Otherwise nothing changes, yet Boolean.TRUE is still stored below,
            // so the same view is not tried again.
            androidx.compose.ui.window.DialogWindowProvider dialogHost = parent instanceof androidx.compose.ui.window.DialogWindowProvider ? (androidx.compose.ui.window.DialogWindowProvider) parent : null;
            if (dialogHost != null) {
                Window window = dialogHost.getWindow();
                if (window != null) {
                    window.setWindowAnimations(0);
                    window.setDimAmount(0.0f);
                    // A ColorDrawable of color 0 is fully transparent, so only the viewer's own
                    // drawing shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                }
            }
            // The stored value only marks the work as done; nothing here reads it back.
            remembered = Boolean.TRUE;
            composerImpl.n0(remembered);
        }
        composerImpl.t();
        // Runs on every pass past the early exit, whether or not the window work ran on this pass.
        ChatSheets.ImageViewer(this.items, this.initialIndex, this.currentShowEditor, this.onEnterEditing, this.onExitEditing, this.onCloseClick, this.canEdit, this.dismissible, composerImpl, 0);
        return B5.C_2.a;
    }
}
