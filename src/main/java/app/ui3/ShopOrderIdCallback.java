/*
 * No-argument callback that passes the captured order's id to onSelect; both switch arms do the
 * same.
 */
package app.ui3;

import com.belleno.app.data.model.ShopOrder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopOrderIdCallback implements Function0 {
   public final int kind;
   public final Function1 onSelect;
   public final ShopOrder order;

   /**
    * kind comes first here, unlike ShopProductIdCallback, where it comes last.
    */
   public ShopOrderIdCallback(int kind, ShopOrder order, Function1 onSelect) {
      super();
      this.kind = kind;
      this.onSelect = onSelect;
      this.order = order;
   }

   public final Object invoke() {
      Function1 callback;
      Integer id;
      switch(this.kind) {
      case 0:
         callback = this.onSelect;
         // The id is read when invoke runs, not at construction, and it is passed on as a boxed
         // Integer without unboxing.
         id = this.order.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      default:
         callback = this.onSelect;
         id = this.order.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
   }
}
