/*
 * Defers a click on a MiniappItem: invoke passes the stored item to onClick and returns B5.C_2.a.
 */
package app.ui3;

import com.belleno.app.data.model.MiniappItem;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements O5.a_2 {
    public final Function1 onClick;
    public final MiniappItem item;
    public final int kind;

    public ItemClickAction(Function1 onClick, MiniappItem item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, so kind has no effect and any value works.
        switch (this.kind) {
            case 0: {
                this.onClick.invoke(this.item);
                return B5.C_2.a;
            }
            case 1: {
                this.onClick.invoke(this.item);
                return B5.C_2.a;
            }
            default: {
                this.onClick.invoke(this.item);
                return B5.C_2.a;
            }
        }
    }
}
