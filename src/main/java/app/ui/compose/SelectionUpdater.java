/*
 * Click handler in two variants that share generic fields whose types depend on variant. Variant 0
 * treats value as a counts map, target as an order item and source as a coroutine scope. Any other
 * variant treats value as an Integer, target as a URI list and source as a photo. limit is
 * forwarded to the coroutine in variant 0 and caps the list size otherwise.
 */
package app.ui.compose;

import app.lang.Unit;

import app.function.Function0;

import app.order.OrderItem;

import app.state.ClaimedCouponMap;
import app.state.MessageList;

import app.ui2.GalleryPhoto;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;

public final class SelectionUpdater implements Function0 {
    public final int variant;
    public final Object value;
    public final Object target;
    public final Object source;
    public final int limit;

    public SelectionUpdater(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.variant = i2;
        this.value = obj;
        this.target = obj2;
        this.source = obj3;
        this.limit = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Increments the counter for this item and launches the follow-up coroutine.
                OrderItem item = (OrderItem) this.target;
                ClaimedCouponMap counts = (ClaimedCouponMap) this.value;
                // A missing key counts as 0, so the first click stores 1 and a stored 2 becomes 3;
                // the map is updated before the coroutine is launched.
                Integer num = (Integer) counts.get(Integer.valueOf(item.id));
                counts.put(Integer.valueOf(item.id), Integer.valueOf((num != null ? num.intValue() : 0) + 1));
                CoroutineLauncher.launch((CoroutineScope) this.source, null, null, new FetchRetryCoroutine(item, this.limit, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Toggles the photo in the selection, adding only while below the limit.
                Integer selected = (Integer) this.value;
                GalleryPhoto photo = (GalleryPhoto) this.source;
                MessageList list = (MessageList) this.target;
                // Only null versus non-null matters here; for example, with limit 9 and nine URIs
                // already listed, an unselected photo is ignored rather than replacing one.
                if (selected != null) {
                    list.remove(photo.uri);
                } else if (list.size() < this.limit) {
                    list.add(photo.uri);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
