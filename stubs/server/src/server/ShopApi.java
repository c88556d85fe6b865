package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop: categories and products (catalogue from /dev/seed), cart, wishlist, coupons, addresses,
 * checkout with coupon and points, orders paid from the wallet, reviews, points and merchants.
 */
final class ShopApi {
    private final BackendServer srv;
    private final MiscApi t;

    ShopApi(BackendServer srv) {
        this.srv = srv;
        this.t = srv.misc;
    }

    void routes(Router r) {
        r.get("/api/shop/categories", q -> new ArrayList<>(t.table("category").values()));
        r.get("/api/shop/products", this::products);
        r.get("/api/shop/products/flash", q -> t.filter("product", p -> J.bool(p, "isFlashDeal", false) && onSale(p)));
        r.get("/api/shop/products/recommend", q -> limit(t.filter("product", p -> J.bool(p, "isRecommended", false) && onSale(p)), q.limit(20)));
        r.get("/api/shop/products/{id}", this::product);
        r.get("/api/shop/cart", this::cart);
        r.post("/api/shop/cart", this::addToCart);
        r.put("/api/shop/cart/{id}", this::updateCart);
        r.delete("/api/shop/cart/{id}", q -> { t.mine(q, "cart", "购物车商品不存在"); t.table("cart").remove(q.id("id")); return null; });
        r.post("/api/shop/wishlist/{productId}", q -> { product(q.id("productId"));
            return J.o("wished", t.toggle(q, "wish", q.id("productId"))); });
        r.get("/api/shop/wishlist", q -> { long me = q.user().id; List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : t.filter("wish", w -> J.num(w, "userId", 0) == me)) {
                JsonObject p = t.table("product").get(J.num(w, "itemId", 0)); if (p != null) out.add(p); }
            return MiscApi.page(out, q, "products"); });
        r.get("/api/shop/coupons/center", this::couponCenter);
        r.post("/api/shop/coupons/{id}/claim", this::claim);
        r.get("/api/shop/coupons/my", this::myCoupons);
        r.get("/api/shop/addresses", q -> { long me = q.user().id; return t.filter("address", a -> J.num(a, "userId", 0) == me); });
        r.post("/api/shop/addresses", this::createAddress);
        r.put("/api/shop/addresses/{id}", this::updateAddress);
        r.delete("/api/shop/addresses/{id}", q -> { t.mine(q, "address", "地址不存在"); t.table("address").remove(q.id("id")); return null; });
        r.put("/api/shop/addresses/{id}/default", q -> makeDefault(q, t.mine(q, "address", "地址不存在")));
        r.post("/api/shop/cart/preview", this::preview);
        r.post("/api/shop/cart/checkout-enterprise", this::checkout);
        r.get("/api/shop/orders", this::orders);
        r.get("/api/shop/orders/{id}", q -> t.mine(q, "order", "订单不存在"));
        r.post("/api/shop/orders/{id}/pay", this::pay);
        r.put("/api/shop/orders/{id}/confirm", this::confirm);
        r.put("/api/shop/orders/{id}/cancel-with-reason", this::cancel);
        // The merchant's shipping (the merchants' own system, not the app): a paid order goes out with its waybill.
        r.post("/dev/shop/orders/{id}/ship", q -> ship(q.id("id"), q.s("shipCompany"), q.s("shipNo")));
        r.get("/api/shop/reviews/pending", q -> { long me = q.user().id;
            return t.filter("order", o -> J.num(o, "userId", 0) == me && J.str(o, "status").equals("completed") && unreviewed(o)); });
        r.post("/api/shop/reviews", this::review);
        r.get("/api/shop/reviews/{productId}", q -> MiscApi.page(t.filter("review", v -> J.num(v, "productId", 0) == q.id("productId")), q, "reviews"));
        r.get("/api/shop/points/account", q -> points(q.user().id));
        r.get("/api/shop/points/logs", q -> { long me = q.user().id; String type = q.q("type", "");
            return MiscApi.page(newest(t.filter("pointsLog", l -> J.num(l, "userId", 0) == me && (type.isEmpty() || J.str(l, "type").equals(type)))), q, "logs"); });
        r.post("/api/shop/points/signin", this::signin);
        r.get("/api/shop/merchant/{id}", q -> t.get("merchant", q.id("id"), "店铺不存在"));
        r.get("/api/shop/merchant/{id}/products", q -> MiscApi.page(t.filter("product", p -> J.num(p, "merchantId", 0) == q.id("id") && onSale(p)), q, "products"));
        r.get("/api/shop/merchant/my-application", q -> { long me = q.user().id;
            JsonObject a = t.find("merchantApplication", x -> J.num(x, "userId", 0) == me);
            if (a == null) throw ApiError.notFound("还没有提交入驻申请"); return a; });
        r.post("/api/shop/merchant/apply", q -> { long me = q.user().id;
            if (t.find("merchantApplication", x -> J.num(x, "userId", 0) == me && !J.str(x, "status").equals("rejected")) != null) throw ApiError.conflict("已提交过入驻申请");
            if (q.s("shopName").isEmpty() && q.s("name").isEmpty()) throw ApiError.bad("请填写店铺名称");
            return t.owned(q, "merchantApplication", J.o("status", "pending")); });
    }

    private static <T> List<T> limit(List<T> l, int n) { return l.size() > n ? l.subList(0, n) : l; }
    private static <T> List<T> newest(List<T> l) { java.util.Collections.reverse(l); return l; }
    private static boolean onSale(JsonObject p) { String s = J.str(p, "status"); return s.isEmpty() || s.equals("on_sale") || s.equals("active"); }

    JsonObject product(long id) {
        JsonObject p = t.get("product", id, "商品不存在");
        if (!onSale(p)) throw ApiError.notFound("商品已下架");
        return p;
    }

    private long unitPrice(JsonObject p) {
        boolean flash = J.bool(p, "isFlashDeal", false) && J.has(p, "flashPrice")
                && (J.str(p, "flashEndAt").isEmpty() || J.str(p, "flashEndAt").compareTo(J.now()) > 0);
        return J.cents(J.dbl(p, flash ? "flashPrice" : "price", 0));
    }

    private Object products(Req q) {
        String kw = q.q("keyword", ""), sort = q.q("sort", "");
        long cat = q.qi("categoryId", 0);
        List<JsonObject> list = t.filter("product", p -> onSale(p) && MiscApi.matches(p, kw, "name", "description")
                && (cat == 0 || J.num(p, "categoryId", 0) == cat));
        switch (sort) {
            case "price_asc" -> list.sort((a, b) -> Double.compare(J.dbl(a, "price", 0), J.dbl(b, "price", 0)));
            case "price_desc" -> list.sort((a, b) -> Double.compare(J.dbl(b, "price", 0), J.dbl(a, "price", 0)));
            case "sales" -> list.sort((a, b) -> Long.compare(J.num(b, "soldCount", 0), J.num(a, "soldCount", 0)));
            default -> { }
        }
        return MiscApi.page(list, q, "products");
    }

    private Object product(Req q) {
        JsonObject p = MiscApi.withFlag(product(q.id("id")), "isWished", t.collected(q, "wish", q.id("id")));
        p.add("reviews", J.a(limit(newest(t.filter("review", v -> J.num(v, "productId", 0) == q.id("id"))), 3)));
        return p;
    }

    // ---- cart --------------------------------------------------------------------------------------------

    private JsonObject cartItem(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject p = t.table("product").get(J.num(c, "productId", 0));
        o.add("product", p == null ? null : p.deepCopy());
        if (p != null) o.addProperty("unitPrice", J.yuan(unitPrice(p)));
        return o;
    }

    private Object cart(Req q) {
        long me = q.user().id;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : t.filter("cart", c -> J.num(c, "userId", 0) == me)) out.add(cartItem(c));
        return out;
    }

    private Object addToCart(Req q) {
        long me = q.user().id;
        JsonObject p = product(q.l("productId", 0));
        long qty = Math.max(1, q.l("quantity", 1));
        String sku = q.s("skuKey");
        JsonObject c = t.find("cart", x -> J.num(x, "userId", 0) == me && J.num(x, "productId", 0) == J.num(p, "id", 0) && J.str(x, "skuKey").equals(sku));
        long total = qty + (c == null ? 0 : J.num(c, "quantity", 0));
        if (total > J.num(p, "stock", Long.MAX_VALUE)) throw ApiError.bad("库存不足");
        if (c == null) {
            c = t.insert("cart", J.o("userId", me, "productId", J.num(p, "id", 0), "quantity", total, "skuKey", sku,
                    "skuInfo", q.body().get("skuInfo"), "checked", true));
        } else {
            c.addProperty("quantity", total);
        }
        return cartItem(c);
    }

    private Object updateCart(Req q) {
        JsonObject c = t.mine(q, "cart", "购物车商品不存在");
        if (q.has("quantity")) {
            long qty = q.l("quantity", 1);
            if (qty < 1) throw ApiError.bad("数量至少为1");
            if (qty > J.num(product(J.num(c, "productId", 0)), "stock", Long.MAX_VALUE)) throw ApiError.bad("库存不足");
            c.addProperty("quantity", qty);
        }
        if (q.has("checked")) c.addProperty("checked", q.b("checked", true));
        return cartItem(c);
    }

    // ---- coupons and addresses -----------------------------------------------------------------------------------

    private long claimed(long user, long coupon) {
        return t.filter("userCoupon", u -> J.num(u, "userId", 0) == user && J.num(u, "couponId", 0) == coupon).size();
    }

    private Object couponCenter(Req q) {
        long me = q.user().id;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : t.table("coupon").values()) {
            JsonObject o = c.deepCopy();
            o.addProperty("myReceivedCount", claimed(me, J.num(c, "id", 0)));
            out.add(o);
        }
        return out;
    }

    private Object claim(Req q) {
        long me = q.user().id;
        JsonObject c = t.get("coupon", q.id("id"), "优惠券不存在");
        if (!J.str(c, "endAt").isEmpty() && J.str(c, "endAt").compareTo(J.now()) < 0) throw ApiError.bad("优惠券已过期");
        if (J.has(c, "totalCount") && J.num(c, "receivedCount", 0) >= J.num(c, "totalCount", 0)) throw ApiError.bad("优惠券已领完");
        if (claimed(me, J.num(c, "id", 0)) >= J.num(c, "perUserLimit", 1)) throw ApiError.bad("已达到领取上限");
        c.addProperty("receivedCount", J.num(c, "receivedCount", 0) + 1);
        return t.insert("userCoupon", J.o("userId", me, "couponId", J.num(c, "id", 0), "status", "unused", "name", J.str(c, "name"),
                "type", J.str(c, "type"), "amount", J.dbl(c, "amount", 0), "threshold", J.dbl(c, "threshold", 0),
                "scope", J.str(c, "scope"), "expireAt", J.has(c, "endAt") ? J.str(c, "endAt") : null));
    }

    private Object myCoupons(Req q) {
        long me = q.user().id;
        String status = q.q("status", "");
        for (JsonObject u : t.filter("userCoupon", u -> J.str(u, "status").equals("unused") && !J.str(u, "expireAt").isEmpty()
                && J.str(u, "expireAt").compareTo(J.now()) < 0)) u.addProperty("status", "expired");
        return t.filter("userCoupon", u -> J.num(u, "userId", 0) == me && (status.isEmpty() || J.str(u, "status").equals(status)));
    }

    private void checkAddress(JsonObject a) {
        if (J.str(a, "name").isEmpty() || !Store.phoneKey(J.str(a, "phone")).matches("1\\d{10}") || J.str(a, "detail").isEmpty()) {
            throw ApiError.bad("请填写完整的收货人、手机号和详细地址");
        }
    }

    private Object createAddress(Req q) {
        long me = q.user().id;
        JsonObject a = q.body().deepCopy();
        checkAddress(a);
        boolean first = t.find("address", x -> J.num(x, "userId", 0) == me) == null;
        JsonObject saved = t.owned(q, "address", J.o("isDefault", false));
        return first || q.b("isDefault", false) ? makeDefault(q, saved) : saved;
    }

    private Object updateAddress(Req q) {
        JsonObject a = t.mine(q, "address", "地址不存在");
        JsonObject next = a.deepCopy();
        for (String k : q.body().keySet()) if (!k.equals("id") && !k.equals("userId")) next.add(k, q.body().get(k));
        checkAddress(next);
        for (String k : next.keySet()) a.add(k, next.get(k));
        return q.b("isDefault", false) ? makeDefault(q, a) : a;
    }

    private JsonObject makeDefault(Req q, JsonObject a) {
        long me = q.user().id;
        for (JsonObject x : t.filter("address", x -> J.num(x, "userId", 0) == me)) x.addProperty("isDefault", x == a);
        return a;
    }

    // ---- checkout and orders ---------------------------------------------------------------------------------------

    record Priced(List<JsonObject> items, JsonObject summary, Map<Long, List<JsonObject>> byMerchant, JsonObject coupon, long points) {}

    /** Prices the checked cart items (or the "items" of the body), with a coupon and points. */
    private Priced price(Req q, boolean forOrder) {
        long me = q.user().id;
        List<JsonObject> items = new ArrayList<>();
        JsonArray ids = q.body().has("cartItemIds") && q.body().get("cartItemIds").isJsonArray() ? q.body().getAsJsonArray("cartItemIds") : null;
        for (JsonObject c : t.filter("cart", c -> J.num(c, "userId", 0) == me)) {
            boolean chosen = ids == null ? J.bool(c, "checked", true) : ids.contains(c.get("id"));
            if (chosen) items.add(c);
        }
        if (items.isEmpty()) throw ApiError.bad("请选择要结算的商品");
        long productAmount = 0, freight = 0;
        Map<Long, List<JsonObject>> byMerchant = new LinkedHashMap<>();
        for (JsonObject c : items) {
            JsonObject p = product(J.num(c, "productId", 0));
            long qty = J.num(c, "quantity", 1);
            if (qty > J.num(p, "stock", Long.MAX_VALUE)) throw ApiError.bad(J.str(p, "name") + " 库存不足");
            productAmount += unitPrice(p) * qty;
            long merchant = J.num(p, "merchantId", 0);
            if (!byMerchant.containsKey(merchant)) freight += J.cents(J.dbl(p, "freightFee", 0));
            byMerchant.computeIfAbsent(merchant, k -> new ArrayList<>()).add(c);
        }
        JsonObject coupon = null;
        long couponAmount = 0;
        if (q.l("couponId", 0) > 0) {
            long cid = q.l("couponId", 0);
            coupon = t.find("userCoupon", u -> J.num(u, "id", 0) == cid && J.num(u, "userId", 0) == me && J.str(u, "status").equals("unused"));
            if (coupon == null) throw ApiError.bad("优惠券不可用");
            if (productAmount < J.cents(J.dbl(coupon, "threshold", 0))) throw ApiError.bad("未达到优惠券使用门槛");
            couponAmount = J.str(coupon, "type").equals("discount")
                    ? productAmount - Math.round(productAmount * J.dbl(coupon, "amount", 10) / 10.0)
                    : Math.min(productAmount, J.cents(J.dbl(coupon, "amount", 0)));
        }
        long points = Math.max(0, q.l("pointsUsed", q.l("usePoints", 0)));
        if (points > J.num(points(me), "balance", 0)) throw ApiError.bad("积分不足");
        long pointsAmount = Math.min(points, (productAmount - couponAmount) / 2);   // 1 point = 1 cent, at most half
        points = pointsAmount;
        long total = productAmount - couponAmount - pointsAmount + freight;
        JsonObject summary = J.o("productAmount", J.yuan(productAmount), "freightAmount", J.yuan(freight), "couponAmount", J.yuan(couponAmount),
                "pointsAmount", J.yuan(pointsAmount), "pointsUsed", points, "totalAmount", J.yuan(total));
        return new Priced(items, summary, byMerchant, coupon, points);
    }

    /** The priced checkout with the items grouped by merchant, as the checkout page lists them. */
    private Object preview(Req q) {
        Priced priced = price(q, false);
        List<JsonObject> groups = new ArrayList<>();
        for (var e : priced.byMerchant.entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            long amount = 0;
            for (JsonObject c : e.getValue()) {
                JsonObject p = product(J.num(c, "productId", 0));
                JsonArray images = p.has("images") && p.get("images").isJsonArray() ? p.getAsJsonArray("images") : new JsonArray();
                long qty = J.num(c, "quantity", 1), unit = unitPrice(p);
                amount += unit * qty;
                items.add(J.o("productId", J.num(p, "id", 0), "name", J.str(p, "name"), "image", images.isEmpty() ? null : images.get(0).getAsString(),
                        "skuKey", J.str(c, "skuKey"), "quantity", qty, "unitPrice", J.yuan(unit)));
            }
            groups.add(J.o("merchantId", e.getKey() == 0 ? null : e.getKey(), "items", items,
                    "pricing", J.o("productAmount", J.yuan(amount), "totalAmount", J.yuan(amount))));
        }
        return J.o("summary", priced.summary, "groups", groups);
    }

    private Object checkout(Req q) {
        long me = q.user().id;
        JsonObject address = t.table("address").get(q.l("addressId", 0));
        if (address == null || J.num(address, "userId", 0) != me) throw ApiError.bad("请选择收货地址");
        Priced priced = price(q, true);
        // Paid from the wallet at once: the pay password and the balance are checked before any order is made.
        boolean wallet = q.s("paymentMethod").equals("wallet");
        if (wallet) {
            srv.wallet.pay(q, srv.wallet.acct(me));
            if (srv.wallet.acct(me).balance < J.cents(J.dbl(priced.summary, "totalAmount", 0))) throw new ApiError(400, "INSUFFICIENT_BALANCE", "余额不足");
        }
        List<Long> orderIds = new ArrayList<>();
        List<String> orderNos = new ArrayList<>();
        boolean first = true;
        for (var e : priced.byMerchant.entrySet()) {
            long productAmount = 0;
            List<JsonObject> orderItems = new ArrayList<>();
            for (JsonObject c : e.getValue()) {
                JsonObject p = product(J.num(c, "productId", 0));
                long qty = J.num(c, "quantity", 1), unit = unitPrice(p);
                productAmount += unit * qty;
                if (J.has(p, "stock")) p.addProperty("stock", J.num(p, "stock", 0) - qty);
                JsonArray images = p.has("images") && p.get("images").isJsonArray() ? p.getAsJsonArray("images") : new JsonArray();
                orderItems.add(J.o("id", srv.store.nextId(), "productId", J.num(p, "id", 0), "merchantId", e.getKey(),
                        "productName", J.str(p, "name"), "productImage", images.isEmpty() ? "" : images.get(0).getAsString(),
                        "price", J.yuan(unit), "unitPrice", J.yuan(unit), "subTotal", J.yuan(unit * qty), "quantity", qty,
                        "skuKey", J.str(c, "skuKey"), "skuInfo", c.has("skuInfo") && !c.get("skuInfo").isJsonNull() ? c.get("skuInfo").toString() : null, "reviewed", false));
                t.table("cart").remove(J.num(c, "id", 0));
            }
            // Coupon, points and freight are on the first order when the cart spans several merchants.
            JsonObject s = priced.summary;
            long coupon = first ? J.cents(J.dbl(s, "couponAmount", 0)) : 0, pts = first ? J.cents(J.dbl(s, "pointsAmount", 0)) : 0;
            long freight = first ? J.cents(J.dbl(s, "freightAmount", 0)) : 0;
            JsonObject o = t.insert("order", J.o("userId", me, "merchantId", e.getKey(), "orderNo", "S" + System.currentTimeMillis() + Store.randomInt(1000),
                    "status", "pending_payment", "productAmount", J.yuan(productAmount), "freightAmount", J.yuan(freight),
                    "couponAmount", J.yuan(coupon), "pointsAmount", J.yuan(pts), "pointsUsed", first ? priced.points : 0,
                    "couponId", first && priced.coupon != null ? J.num(priced.coupon, "id", 0) : null,
                    "totalAmount", J.yuan(productAmount - coupon - pts + freight), "addressId", J.num(address, "id", 0),
                    "receiverName", J.str(address, "name"), "receiverPhone", J.str(address, "phone"),
                    "receiverAddress", J.str(address, "province") + J.str(address, "city") + J.str(address, "district") + J.str(address, "detail"),
                    "remark", q.s("remark"), "items", orderItems, "merchant", t.table("merchant").get(e.getKey())));
            if (wallet) {
                srv.wallet.debit(me, J.cents(J.dbl(o, "totalAmount", 0)), "shop", "商城订单 " + J.str(o, "orderNo"));
                markPaid(o, "wallet");
            }
            orderIds.add(J.num(o, "id", 0));
            orderNos.add(J.str(o, "orderNo"));
            first = false;
        }
        if (priced.coupon != null) {
            priced.coupon.addProperty("status", "used");
            priced.coupon.addProperty("orderId", orderIds.get(0));
            priced.coupon.addProperty("usedAt", J.now());
        }
        if (priced.points > 0) pointsChange(me, -priced.points, "spend", "订单抵扣");
        return J.o("orderIds", orderIds, "orderNos", orderNos, "summary", priced.summary);
    }

    private Object orders(Req q) {
        long me = q.user().id;
        String status = q.q("status", "");
        return MiscApi.page(newest(t.filter("order", o -> J.num(o, "userId", 0) == me && (status.isEmpty() || status.equals("all") || J.str(o, "status").equals(status)
                || status.equals("pending_shipment") && J.str(o, "status").equals("paid")))), q, "list");
    }

    private Object pay(Req q) {
        JsonObject o = t.mine(q, "order", "订单不存在");
        if (!J.str(o, "status").equals("pending_payment")) throw ApiError.conflict("订单状态已变更");
        // The order detail's pay sends the pay password, which is checked; the order list's 钱包支付 sends none.
        if (java.util.Arrays.stream(WalletApi.PAY_PASSWORD_KEYS).anyMatch(q::has)) srv.wallet.pay(q, srv.wallet.acct(q.user().id));
        srv.wallet.debit(q.user().id, J.cents(J.dbl(o, "totalAmount", 0)), "shop", "商城订单 " + J.str(o, "orderNo"));
        markPaid(o, q.s("paymentMethod").isEmpty() ? "wallet" : q.s("paymentMethod"));
        return o;
    }

    private void markPaid(JsonObject o, String method) {
        o.addProperty("status", "paid");
        o.addProperty("paymentMethod", method);
        o.addProperty("paidAt", J.now());
        for (JsonObject item : items(o)) {
            JsonObject p = t.table("product").get(J.num(item, "productId", 0));
            if (p != null) p.addProperty("soldCount", J.num(p, "soldCount", 0) + J.num(item, "quantity", 1));
        }
    }

    private static List<JsonObject> items(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has("items") && o.get("items").isJsonArray()) for (var e : o.getAsJsonArray("items")) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject ship(long id, String company, String no) {
        JsonObject o = t.get("order", id, "订单不存在");
        if (!J.str(o, "status").equals("paid")) throw ApiError.conflict("订单当前不能发货");
        o.addProperty("status", "shipped");
        o.addProperty("shipCompany", company.isEmpty() ? "顺丰速运" : company);
        o.addProperty("shipNo", no.isEmpty() ? "SF" + id : no);
        o.addProperty("shippedAt", J.now());
        return o;
    }

    private Object confirm(Req q) {
        JsonObject o = t.mine(q, "order", "订单不存在");
        String st = J.str(o, "status");
        if (!st.equals("paid") && !st.equals("shipped") && !st.equals("delivered")) throw ApiError.conflict("订单当前不能确认收货");
        o.addProperty("status", "completed");
        o.addProperty("completedAt", J.now());
        pointsChange(q.user().id, (long) J.dbl(o, "totalAmount", 0), "earn", "购物赠送");
        return o;
    }

    private Object cancel(Req q) {
        JsonObject o = t.mine(q, "order", "订单不存在");
        String st = J.str(o, "status");
        if (!st.equals("pending_payment") && !st.equals("paid")) throw ApiError.conflict("订单当前不能取消");
        long me = q.user().id;
        if (st.equals("paid")) srv.wallet.credit(me, J.cents(J.dbl(o, "totalAmount", 0)), "refund", "商城订单退款");
        for (JsonObject item : items(o)) {
            JsonObject p = t.table("product").get(J.num(item, "productId", 0));
            if (p != null && J.has(p, "stock")) p.addProperty("stock", J.num(p, "stock", 0) + J.num(item, "quantity", 1));
        }
        if (J.num(o, "pointsUsed", 0) > 0) pointsChange(me, J.num(o, "pointsUsed", 0), "refund", "订单取消退回");
        if (J.has(o, "couponId")) {
            JsonObject c = t.table("userCoupon").get(J.num(o, "couponId", 0));
            if (c != null) c.addProperty("status", "unused");
        }
        o.addProperty("status", "cancelled");
        o.addProperty("cancelReason", q.s("reason"));
        o.addProperty("cancelledAt", J.now());
        return null;
    }

    private boolean unreviewed(JsonObject o) {
        for (JsonObject i : items(o)) if (!J.bool(i, "reviewed", false)) return true;
        return false;
    }

    private Object review(Req q) {
        long me = q.user().id;
        // The app names the order item (orderItemId); an order and product pair names it too.
        long itemId = q.l("orderItemId", 0);
        JsonObject o = itemId > 0 ? t.find("order", x -> J.num(x, "userId", 0) == me && items(x).stream().anyMatch(i -> J.num(i, "id", 0) == itemId))
                : t.table("order").get(q.l("orderId", 0));
        if (o == null) throw ApiError.notFound("订单不存在");
        if (J.num(o, "userId", 0) != me || !J.str(o, "status").equals("completed")) throw ApiError.bad("确认收货后才能评价");
        long pid = q.l("productId", 0);
        JsonObject item = null;
        for (JsonObject i : items(o)) if ((itemId > 0 ? J.num(i, "id", 0) == itemId : J.num(i, "productId", 0) == pid) && !J.bool(i, "reviewed", false)) item = i;
        if (item != null) pid = J.num(item, "productId", 0);
        if (item == null) throw ApiError.conflict("该商品已评价");
        int rating = (int) q.l("rating", 5);
        if (rating < 1 || rating > 5) throw ApiError.bad("评分需为1-5星");
        item.addProperty("reviewed", true);
        JsonObject v = t.insert("review", J.o("userId", me, "productId", pid, "orderId", J.num(o, "id", 0), "rating", rating,
                "content", q.s("content"), "images", q.body().has("images") ? q.body().get("images") : new JsonArray(), "likeCount", 0,
                "author", srv.store.apiUser(q.user())));
        JsonObject p = t.table("product").get(pid);
        if (p != null) {
            long n = J.num(p, "reviewCount", 0);
            p.addProperty("rating", Math.round((J.dbl(p, "rating", 0) * n + rating) / (n + 1) * 10) / 10.0);
            p.addProperty("reviewCount", n + 1);
        }
        return v;
    }

    // ---- points ------------------------------------------------------------------------------------------

    JsonObject points(long user) {
        long earned = 0, spent = 0;
        for (JsonObject l : t.filter("pointsLog", l -> J.num(l, "userId", 0) == user)) {
            long n = J.num(l, "points", 0);
            if (n > 0) earned += n; else spent -= n;
        }
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        boolean signed = t.find("pointsLog", l -> J.num(l, "userId", 0) == user && J.str(l, "type").equals("signin")
                && J.str(l, "createdAt").startsWith(today)) != null;
        return J.o("id", user, "userId", user, "balance", earned - spent, "totalEarned", earned, "totalSpent", spent, "signedToday", signed);
    }

    private void pointsChange(long user, long points, String type, String remark) {
        if (points != 0) t.insert("pointsLog", J.o("userId", user, "points", points, "delta", points, "type", type, "remark", remark,
                "description", remark, "balanceAfter", J.num(points(user), "balance", 0) + points));
    }

    private Object signin(Req q) {
        long me = q.user().id;
        if (J.bool(points(me), "signedToday", false)) throw ApiError.conflict("今天已经签到过了");
        pointsChange(me, 5, "signin", "每日签到");
        return points(me);
    }
}
