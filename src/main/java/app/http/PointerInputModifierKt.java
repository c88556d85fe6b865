/*
 * Builds pointer input modifiers by chaining a SuspendPointerInputElement onto the given modifier; the
 * single-key form passes null as the second key.
 */
package app.http;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.modifier.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;
import kotlin.collections.EmptyList;

public abstract class PointerInputModifierKt {
    /**
     * Shared result with an empty list and no second value.
     */
    public static final PointerEvent EMPTY = new PointerEvent(EmptyList.INSTANCE, null);

    public static final Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler util) {
        return modifier.then(remap.Outlines.suspendPointerInputElement(key, null, util, 6));
    }

    public static final Modifier pointerInputWithKeys(Modifier modifier, Object key1, Object key2, PointerInputEventHandler util) {
        return modifier.then(remap.Outlines.suspendPointerInputElement(key1, key2, util, 4));
    }
}
