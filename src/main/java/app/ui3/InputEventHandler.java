/*
 * Adapts index-based list callbacks and Compose key events into a single Function1 whose behaviour
 * is fixed by mode. Modes 0 to 13, apart from 11, look up the element at the given index in a List
 * source and pass it to target. Modes 11 and 14 pass the index together with the element, and mode
 * 14 reads from an e1.r_2. Mode 15 and the default mode handle key events, returning true when
 * they act on the event and false when they leave it.
 */
package app.ui3;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InputEventHandler implements Function1 {
    public final int mode;
    public final Object target;
    public final Object source;

    public InputEventHandler(Object target, int mode, Object source) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a Number; its int value is used directly as the list index
                // with no range check here.
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 1:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 2:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 3:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 4:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 5:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 6:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 7:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 8:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 9:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 10:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 11:
                // The index is boxed again so that target receives it as the first argument, for
                // example index 2 gives (2, source.get(2)).
                return ((d6.u_2) this.target).invoke(Integer.valueOf(((Number) obj).intValue()), ((List) this.source).get(((Number) obj).intValue()));
            case 12:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 13:
                return ((Function1) this.target).invoke(((List) this.source).get(((Number) obj).intValue()));
            case 14:
                return ((d6.u_2) this.target).invoke(Integer.valueOf(((Number) obj).intValue()), ((e1.r_2) this.source).get(((Number) obj).intValue()));
            case 15: {
                // Back key released while selecting clears the selection
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                // Returns false unless target's a() reports J_2.Selection, so in any other state
                // the key is left to other handlers.
                if (((app.editor.V_2) this.target).a() != app.editor.J_2.Selection) {
                    return false;
                }
                // Both checks must pass, key code 4 (KEYCODE_BACK) and the y1.d_2 value equal to
                // 1; only then is g(null) called on source and true returned.
                if (keyEvent.getKeyCode() != 4 || !y1.d_2.b(y1.d_2.d(keyEvent), 1)) {
                    return false;
                }
                ((J0.o0_2) this.source).g(null);
                return true;
            }
            default: {
                // D-pad keys from a physical device move focus; the center key acts on the source
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                InputDevice device = keyEvent.getDevice();
                // Rejects events with no device or from a device without source 513; a virtual
                // device is accepted only if the event source is exactly 33554433.
                if (device == null || !device.supportsSource(513) || (device.isVirtual() && keyEvent.getSource() != 33554433)) {
                    return false;
                }
                if (y1.d_2.b(y1.d_2.d(keyEvent), 2)) {
                    // An event whose source is exactly 257 skips every key test and ends in false.
                    if (keyEvent.getSource() != 257) {
                        // Key codes 19 to 22 map, in order, to the values 5, 6, 3 and 4 passed to
                        // h() with true, and h()'s result is returned unchanged.
                        boolean upPressed = y0.s_2.l(19, keyEvent);
                        l1.l_2 focusManager = (l1.l_2) this.target;
                        if (upPressed) {
                            return ((l1.o_2) focusManager).h(5, true);
                        }
                        if (y0.s_2.l(20, keyEvent)) {
                            return ((l1.o_2) focusManager).h(6, true);
                        }
                        if (y0.s_2.l(21, keyEvent)) {
                            return ((l1.o_2) focusManager).h(3, true);
                        }
                        if (y0.s_2.l(22, keyEvent)) {
                            return ((l1.o_2) focusManager).h(4, true);
                        }
                        // Key 23 returns true even when source's field c is null and nothing is
                        // called.
                        if (y0.s_2.l(23, keyEvent)) {
                            H1.W0_2 handle = ((app.editor.V_2) this.source).c;
                            if (handle != null) {
                                ((H1.u0_2) handle).b();
                            }
                            return true;
                        }
                    }
                }
                // Any other key, or a y1.d_2 value other than 2, ends here with false.
                return false;
            }
        }
    }
}
