/*
 * Collects slot definitions: the constructor runs a caller's block with this scope, and the block
 * registers slots through addSlot or addBody, which store each SlotEntry in slots via addInterval.
 */
package layout.measure;

import app.gesture.LambdaDispatcher;
import app.items.ItemLambda;
import app.push3.HttpStatusLine;
import app.capture.ResultHolder;

import kotlin.jvm.functions.Function1;

import layout.lazy.SlotScopeBase;

public final class SlotScope extends SlotScopeBase {

    public final HttpStatusLine slots = new HttpStatusLine(11);
    public final ResultHolder slotsList = new ResultHolder(27, this.slots);

    /**
     * Field initializers run before this body, so slots and slotsList already exist when the block
     * adds to them.
     */
    public SlotScope(Function1 block) {
        block.invoke(this);
    }

    public static void addBody(SlotScope scope, a1.e_2 content) {
        ItemSource source = ItemSource.INSTANCE;
        scope.getClass();
        LambdaDispatcher typeWrapper = new LambdaDispatcher(7, null);
        LambdaDispatcher contentWrapper = new LambdaDispatcher(19, source);
        ItemLambda block = new ItemLambda(content, 1);
        // The body goes in as one slot with a null key, ItemSource.INSTANCE behind its content
        // dispatcher, and the caller's content wrapped in an ItemLambda inside the a1.e_2.
        scope.addSlot(1, null, typeWrapper, contentWrapper, new a1.e_2(1062451479, block, true));
    }

    @Override
    public final HttpStatusLine getSlots() {
        return this.slots;
    }

    public final void addSlot(int index, Function1 key, Function1 type, LambdaDispatcher content, a1.e_2 slotContent) {
        SlotEntry entry = new SlotEntry(key, type, content, slotContent);
        this.slots.addInterval(index, entry);
    }
}
