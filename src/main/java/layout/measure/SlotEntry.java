/*
 * Stores the key function, type function, content dispatcher and slot content of one slot, and
 * exposes the key and type functions through the SlotDefinition getters.
 */
package layout.measure;

import app.gesture.LambdaDispatcher;

import kotlin.jvm.functions.Function1;

import layout.lazy.SlotDefinition;

public final class SlotEntry implements SlotDefinition {

    public final Function1 keyProvider;  // key / index
    public final Function1 typeProvider; // getType
    public final LambdaDispatcher content;
    /**
     * Built by SlotScope.addSlot; content and slotContent have no getters here and are reachable
     * only through the public fields.
     */
    public final a1.e_2 slotContent;

    public SlotEntry(Function1 key, Function1 type, LambdaDispatcher content, a1.e_2 slotContent) {
        this.keyProvider = key;
        this.typeProvider = type;
        this.content = content;
        this.slotContent = slotContent;
    }

    @Override
    public final Function1 getKey() {
        return this.keyProvider;
    }

    @Override
    public final Function1 getType() {
        return this.typeProvider;
    }
}
