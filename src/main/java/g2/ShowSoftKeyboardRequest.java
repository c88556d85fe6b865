package g2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Written from its one caller, v2.ShortcutKeyMapping.c(): the request that it posts on the view chosen for focus (kind 17)
 * shows the soft keyboard for that view.
 */
public final class ShowSoftKeyboardRequest implements Runnable {
    public final int a;
    public final Object b;

    public ShowSoftKeyboardRequest(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        View view = (View) this.b;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
    }
}
