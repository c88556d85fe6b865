package v2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Checks editor shortcuts first and falls back to the mapping held in a. A must be an
 * app.editor.O_2 whenever no shortcut matches.
 */
public class ShortcutKeyMapping implements app.editor.N_2 {

    public Object a;

    public ShortcutKeyMapping(Object target) {
        this.a = target;
    }

    public ShortcutKeyMapping() {
    }

    @Override
    public app.editor.M_2 a(KeyEvent event) {
        app.editor.M_2 action = null;
        // The modifiers are tested in order: Shift+Ctrl, Ctrl, Shift, Alt. A key pressed with both
        // Shift and Ctrl never reaches the Ctrl-only or Shift-only tables.
        if (event.isShiftPressed() && event.isCtrlPressed()) {
            long combo = y1.d_2.a(event.getKeyCode());
            if (y1.b_2.a(combo, y1.b_2.f)) {
                action = app.editor.M_2.SELECT_LEFT_WORD;
            } else if (y1.b_2.a(combo, y1.b_2.g)) {
                action = app.editor.M_2.SELECT_RIGHT_WORD;
            } else if (y1.b_2.a(combo, y1.b_2.d)) {
                action = app.editor.M_2.SELECT_PREV_PARAGRAPH;
            } else if (y1.b_2.a(combo, y1.b_2.e)) {
                action = app.editor.M_2.SELECT_NEXT_PARAGRAPH;
            }
        } else if (event.isCtrlPressed()) {
            long combo = y1.d_2.a(event.getKeyCode());
            if (y1.b_2.a(combo, y1.b_2.f)) {
                action = app.editor.M_2.LEFT_WORD;
            } else if (y1.b_2.a(combo, y1.b_2.g)) {
                action = app.editor.M_2.RIGHT_WORD;
            } else if (y1.b_2.a(combo, y1.b_2.d)) {
                action = app.editor.M_2.PREV_PARAGRAPH;
            } else if (y1.b_2.a(combo, y1.b_2.e)) {
                action = app.editor.M_2.NEXT_PARAGRAPH;
            } else if (y1.b_2.a(combo, y1.b_2.k)) {
                action = app.editor.M_2.DELETE_PREV_CHAR;
            } else if (y1.b_2.a(combo, y1.b_2.t)) {
                action = app.editor.M_2.DELETE_NEXT_WORD;
            } else if (y1.b_2.a(combo, y1.b_2.s)) {
                action = app.editor.M_2.DELETE_PREV_WORD;
            } else if (y1.b_2.a(combo, y1.b_2.B)) {
                action = app.editor.M_2.DESELECT;
            }
        } else if (event.isShiftPressed()) {
            long combo = y1.d_2.a(event.getKeyCode());
            if (y1.b_2.a(combo, y1.b_2.v)) {
                action = app.editor.M_2.SELECT_LINE_START;
            } else if (y1.b_2.a(combo, y1.b_2.w)) {
                action = app.editor.M_2.SELECT_LINE_END;
            }
        } else if (event.isAltPressed()) {
            long combo = y1.d_2.a(event.getKeyCode());
            if (y1.b_2.a(combo, y1.b_2.s)) {
                action = app.editor.M_2.DELETE_FROM_LINE_START;
            } else if (y1.b_2.a(combo, y1.b_2.t)) {
                action = app.editor.M_2.DELETE_TO_LINE_END;
            }
        }
        // No shortcut matched: defer to the wrapped default mapping
        if (action == null) {
            // A null action here means none of the modifier tables matched. The cast throws if a
            // is null or not an O_2.
            action = ((app.editor.O_2) this.a).a(event);
        }
        return action;
    }

    /**
     * Hides the soft keyboard for the window of the view in a, and does nothing when a is null.
     */
    public void b() {
        View view = (View) this.a;
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Picks a focus target in this order: a itself if it is in edit mode or is a text editor, then
     * the focused view in its window, then the root's content view.
     */
    public void c() {
        View view = (View) this.a;
        if (view == null) {
            return;
        }
        View candidate;
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            candidate = view;
        } else {
            candidate = view.getRootView().findFocus();
        }
        if (candidate == null) {
            candidate = view.getRootView().findViewById(android.R.id.content);
        }
        // Nothing is posted when there is no candidate or its window lacks focus. The request is
        // queued on the candidate, not run inline.
        if (candidate != null && candidate.hasWindowFocus()) {
            g2.ShowSoftKeyboardRequest request = new g2.ShowSoftKeyboardRequest(17, candidate);
            candidate.post(request);
        }
    }
}
