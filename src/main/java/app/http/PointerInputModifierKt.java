/*
 * Builds pointer input modifiers by chaining a NavActionFactory5 onto the given modifier; the
 * single-key form passes null as the second key.
 */
package app.http;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.car.ui.EmptyList;
import app.modifier.Modifier;

public abstract class PointerInputModifierKt {
    /**
     * Shared result with an empty list and no second value.
     */
    public static final SamplesResult EMPTY = new SamplesResult(EmptyList.INSTANCE, null);

    public static final Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler util) {
        return modifier.then(new NavActionFactory5(key, null, util, 6));
    }

    public static final Modifier pointerInputWithKeys(Modifier modifier, Object key1, Object key2, PointerInputEventHandler util) {
        return modifier.then(new NavActionFactory5(key1, key2, util, 4));
    }
}
