/*
 * Copies one field of a ShopOrder to the clipboard through n0_2.a, wrapped in R1.g_2, and then
 * shows a short toast. The constructor used fixes the field: the argument order (order, clipboard,
 * context) sets kind 0, and (clipboard, order, context) sets kind 1.
 */
package app.address;

import android.content.Context;
import android.widget.Toast;

import com.belleno.app.data.model.ShopOrder;

import H1.n0_2;

public final class CopyOrderFieldAction implements O5.a_2 {
    // 0 copies the shipment number, 1 copies the order number
    public final int kind;
    public final n0_2 clipboard;
    public final ShopOrder order;
    public final Context context;

    public CopyOrderFieldAction(ShopOrder order, n0_2 clipboard, Context context) {
        this.kind = 0;
        this.order = order;
        this.clipboard = clipboard;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String shipNo = this.order.getShipNo();
                // A null shipment number, or one for which V5.q_2.E returns true, leaves the
                // clipboard untouched and shows no toast.
                if (shipNo != null && !V5.q_2.E(shipNo)) {
                    this.clipboard.a(new R1.g_2(this.order.getShipNo()));
                    Toast.makeText(this.context, "运单号已复制", 0).show();
                }
                return B5.C_2.a;
            default:
                n0_2 clipboard = this.clipboard;
                String orderNo = this.order.getOrderNo();
                // Unlike the shipment case, a null order number is still copied, as the empty
                // string, and the toast still appears.
                if (orderNo == null) {
                    orderNo = "";
                }
                clipboard.a(new R1.g_2(orderNo));
                Toast.makeText(this.context, "订单号已复制", 0).show();
                return B5.C_2.a;
        }
    }

    public CopyOrderFieldAction(n0_2 clipboard, ShopOrder order, Context context) {
        this.kind = 1;
        this.clipboard = clipboard;
        this.order = order;
        this.context = context;
    }
}
