/*
 * No-argument callback that hands the captured product's id to onSelect and returns Unit. All
 * seven switch arms, kinds 0 to 5 and the default, do exactly the same, so any kind value gives
 * the same call.
 */
package app.ui3;

import com.belleno.app.data.model.ShopProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopProductIdCallback implements Function0 {
   public final int kind;
   public final ShopProduct product;
   public final Function1 onSelect;

   /**
    * Takes onSelect first and kind last, the opposite of ShopOrderIdCallback's constructor.
    */
   public ShopProductIdCallback(Function1 onSelect, ShopProduct product, int kind) {
      this.kind = kind;
      this.onSelect = onSelect;
      this.product = product;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         Function1 callback = this.onSelect;
         // getId is called on each invoke, so if the product's id changes between calls the
         // current value is sent. The Integer goes to onSelect without unboxing, so no unboxing
         // failure can happen here.
         Integer id = this.product.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
      case 1: {
         Function1 callback = this.onSelect;
         Integer id = this.product.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
      case 2: {
         Function1 callback = this.onSelect;
         Integer id = this.product.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
      case 3: {
         Function1 callback = this.onSelect;
         Integer id = this.product.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
      case 4: {
         Function1 callback = this.onSelect;
         Integer id = this.product.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
      case 5: {
         Function1 callback = this.onSelect;
         Integer id = this.product.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
      default: {
         Function1 callback = this.onSelect;
         Integer id = this.product.getId();
         callback.invoke(id);
         return Unit.INSTANCE;
      }
      }
   }
}
