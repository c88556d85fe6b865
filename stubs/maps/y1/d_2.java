/*
 * All three methods throw here, unlike the library functions they map.
 */
package y1;

import remap.Real;

/** Name map: R8-merged statics of androidx.compose.ui.input.key (KeyEvent_androidKt, KeyEventType, Key_androidKt). */
public final class d_2 {
    @Real(value = "Key", owner = "androidx.compose.ui.input.key.Key_androidKt") public static long a(int nativeKeyCode) { throw null; }
    @Real(value = "equals-impl0", owner = "androidx.compose.ui.input.key.KeyEventType") public static boolean b(int a, int b) { throw null; }
    @Real(value = "getType-ZmokQxo", owner = "androidx.compose.ui.input.key.KeyEvent_androidKt") public static int d(android.view.KeyEvent keyEvent) { throw null; }
}
