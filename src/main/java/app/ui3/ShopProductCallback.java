/*
 * Zero-argument callback that hands a shop product to a one-argument function, either as a
 * composed text message or as its id, depending on mode.
 */
package app.ui3;

import com.belleno.app.data.model.ShopProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopProductCallback implements Function0 {
  public final int mode;

  public final Function1 callback;

  public final ShopProduct product;

  public ShopProductCallback(Function1 callback, ShopProduct product, int mode) {
    this.mode = mode;
    this.callback = callback;
    this.product = product;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0:
        {
          ShopProduct product = this.product;
          // mode 0 joins fixed literal text with the product's name, price and id. Any other mode
          // passes getId() alone, so callback must accept both a String and an Integer.
          String message = "\u3010\u5546\u57ce\u3011\u54a8\u8be2\u5546\u54c1\u300c" + product.getName() + "\u300d\u00a5" + product.getPrice() + "\uff0c\u5546\u54c1ID=" + product.getId();
          callback.invoke(message);
          return Unit.INSTANCE;
        }
      default:
        {
          Integer integer = this.product.getId();
          callback.invoke(integer);
          return Unit.INSTANCE;
        }
    }
  }
}
