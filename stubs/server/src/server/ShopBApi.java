package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Shop, second part: refunds, flash sales, group-buys, group stores, company purchase approvals,
 * company orgs, requests for quotation and the company ledger. Orgs, sales and quotes made by
 * merchants or companies come from /dev/seed, as the app has no screens that make them.
 */
final class ShopBApi {
    private final BackendServer srv;
    private final MiscApi t;

    ShopBApi(BackendServer srv) {
        this.srv = srv;
        this.t = srv.misc;
    }

    void routes(Router r) {
        r.post("/api/shop/refunds/apply", this::applyRefund);
        r.get("/api/shop/refunds/my", q -> { long me = q.user().id; String st = q.q("status", "");
            JsonObject pg = MiscApi.page(newest(t.filter("refund", x -> J.num(x, "userId", 0) == me && (st.isEmpty() || st.equals("all") || J.str(x, "status").equals(st)))), q, "list");
            return pg; });
        r.get("/api/shop/refunds/{id}", q -> refund(q));
        r.put("/api/shop/refunds/{id}/request-arbitration", q -> { JsonObject x = refund(q);
            if (!List.of("pending", "rejected").contains(J.str(x, "status"))) throw ApiError.conflict("当前状态不能申请仲裁");
            x.addProperty("status", "arbitrating"); x.addProperty("arbitrationNote", q.s("appeal")); return x; });
        r.put("/api/shop/refunds/{id}/cancel", q -> { JsonObject x = refund(q);
            if (!List.of("pending", "rejected", "arbitrating").contains(J.str(x, "status"))) throw ApiError.conflict("当前状态不能撤销");
            x.addProperty("status", "cancelled"); return null; });
        r.get("/api/shop/phase-b/flash-sales/active", q -> t.filter("flashSale", f -> J.str(f, "status").equals("running")
                && (J.str(f, "startAt").isEmpty() || J.str(f, "startAt").compareTo(J.now()) <= 0)
                && (J.str(f, "endAt").isEmpty() || J.str(f, "endAt").compareTo(J.now()) > 0)));
        r.get("/api/shop/phase-b/groupbuys", q -> { long me = q.user().id; String st = q.q("status", ""); boolean mine = q.q("scope", "").equals("mine");
            return t.filter("groupbuy", g -> (st.isEmpty() || J.str(g, "status").equals(st)) && (!mine || joined(me, J.num(g, "id", 0)))); });
        r.get("/api/shop/phase-b/groupbuys/{id}", q -> t.get("groupbuy", q.id("id"), "拼团不存在"));
        r.get("/api/shop/phase-b/groupbuys/{id}/members", q -> t.filter("groupbuyMember", m -> J.num(m, "groupbuyId", 0) == q.id("id")));
        r.post("/api/shop/phase-b/groupbuys/{id}/join", this::joinGroupbuy);
        r.get("/api/shop/phase-b/group-stores/{groupId}", q -> { inGroup(q);
            JsonObject s = t.find("groupStore", x -> J.num(x, "groupId", 0) == q.ref("groupId"));
            if (s == null) throw ApiError.notFound("本群还没有开通群小店"); return s; });
        r.get("/api/shop/phase-b/group-stores/{groupId}/products", q -> { inGroup(q);
            return t.filter("groupProduct", x -> J.num(x, "groupId", 0) == q.ref("groupId") && J.bool(x, "enabled", true)); });
        r.get("/api/shop/phase-b/approvals", q -> { long me = q.user().id; String st = q.q("status", "");
            boolean toMe = q.q("scope", "").equals("approve") || q.q("scope", "").equals("pending");
            return t.filter("approval", a -> (st.isEmpty() || J.str(a, "status").equals(st))
                    && (toMe ? canApprove(me, a) : J.num(a, "applicantUserId", 0) == me)); });
        r.get("/api/shop/phase-b/approvals/{id}", q -> approval(q));
        r.post("/api/shop/phase-b/approvals/{id}/approve", q -> decide(q, "approved"));
        r.post("/api/shop/phase-b/approvals/{id}/reject", q -> decide(q, "rejected"));
        r.post("/api/shop/phase-b/approvals/{id}/pay", this::payApproval);
        r.get("/api/shop/enterprise/my-orgs", q -> { long me = q.user().id; List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : t.table("org").values()) { String role = role(me, o);
                if (role != null) { JsonObject c = o.deepCopy(); c.remove("members"); c.addProperty("myRole", role); out.add(c); } }
            return out; });
        r.get("/api/shop/enterprise/rfqs", q -> { long me = q.user().id; String st = q.q("status", ""); boolean mine = !q.q("scope", "mine").equals("market");
            return newest(t.filter("rfq", x -> (st.isEmpty() || J.str(x, "status").equals(st)) && (!mine || J.num(x, "buyerUserId", 0) == me))); });
        r.get("/api/shop/enterprise/rfqs/{id}", this::rfq);
        r.post("/api/shop/enterprise/rfqs", this::createRfq);
        r.post("/api/shop/enterprise/rfqs/{id}/award", this::award);
        r.get("/api/shop/enterprise/my-ledger", this::ledger);
    }

    private static <T> List<T> newest(List<T> l) { java.util.Collections.reverse(l); return l; }

    // ---- refunds ----------------------------------------------------------------------------------------------

    private JsonObject refund(Req q) { return t.mine(q, "refund", "售后单不存在"); }

    private Object applyRefund(Req q) {
        long me = q.user().id;
        JsonObject o = t.get("order", q.l("orderId", 0), "订单不存在");
        if (J.num(o, "userId", 0) != me) throw ApiError.notFound("订单不存在");
        String st = J.str(o, "status");
        if (!List.of("paid", "shipped", "delivered", "completed").contains(st)) throw ApiError.bad("该订单不能申请售后");
        if (t.find("refund", x -> J.num(x, "orderId", 0) == J.num(o, "id", 0) && !List.of("cancelled", "rejected").contains(J.str(x, "status"))) != null) {
            throw ApiError.conflict("该订单已有进行中的售后");
        }
        double total = J.dbl(o, "totalAmount", 0), amount = q.has("amount") ? q.d("amount", total) : total;
        if (amount <= 0 || amount > total) throw ApiError.bad("退款金额不能超过实付金额");
        if (q.s("reason").isEmpty()) throw ApiError.bad("请选择退款原因");
        String type = q.s("type").isEmpty() ? "refund_only" : q.s("type");
        JsonObject x = t.owned(q, "refund", J.o("type", type, "status", "pending", "merchantId", J.num(o, "merchantId", 0)));
        x.addProperty("amount", amount);
        // Money for an order not yet shipped goes back at once; anything else waits for the merchant.
        if (st.equals("paid") && type.equals("refund_only")) {
            srv.wallet.credit(me, J.cents(amount), "refund", "商城订单退款");
            x.addProperty("status", "approved");
            o.addProperty("status", "refunded");
        }
        x.add("order", o.deepCopy());
        return x;
    }

    // ---- group-buys and group stores -------------------------------------------------------------------------------

    private boolean joined(long user, long groupbuy) {
        return t.find("groupbuyMember", m -> J.num(m, "groupbuyId", 0) == groupbuy && J.num(m, "userId", 0) == user) != null;
    }

    private Object joinGroupbuy(Req q) {
        long me = q.user().id;
        JsonObject g = t.get("groupbuy", q.id("id"), "拼团不存在");
        if (!J.str(g, "status").equals("open")) throw ApiError.bad("拼团已结束");
        if (!J.str(g, "expireAt").isEmpty() && J.str(g, "expireAt").compareTo(J.now()) < 0) {
            g.addProperty("status", "expired");
            throw ApiError.bad("拼团已过期");
        }
        if (J.has(g, "groupId") && J.num(g, "groupId", 0) > 0) {
            SocialApi.Group chat = srv.social.groups.get(J.num(g, "groupId", 0));
            if (chat == null || !chat.members.containsKey(me)) throw ApiError.forbidden("仅限本群成员参团");
        }
        if (joined(me, q.id("id"))) throw ApiError.conflict("你已参加该拼团");
        t.insert("groupbuyMember", J.o("groupbuyId", q.id("id"), "userId", me, "joinedAt", J.now(), "status", "joined"));
        long count = J.num(g, "currentCount", 0) + 1;
        g.addProperty("currentCount", count);
        if (count >= J.num(g, "targetCount", 1)) g.addProperty("status", "success");
        return g;
    }

    private void inGroup(Req q) {
        SocialApi.Group g = srv.social.groups.get(q.ref("groupId"));
        if (g == null || !g.members.containsKey(q.user().id)) throw ApiError.forbidden("你不在该群中");
    }

    // ---- orgs and approvals -------------------------------------------------------------------------------

    /** The user's role in an org ({"ownerUserId", "members": [{"userId", "role"}]}), or null. */
    String role(long user, JsonObject org) {
        if (J.num(org, "ownerUserId", 0) == user) return "owner";
        if (org.has("members") && org.get("members").isJsonArray()) {
            for (var m : org.getAsJsonArray("members")) {
                JsonObject o = m.getAsJsonObject();
                if (J.num(o, "userId", 0) == user) return J.str(o, "role").isEmpty() ? "member" : J.str(o, "role");
            }
        }
        return null;
    }

    private boolean canApprove(long user, JsonObject a) {
        JsonObject org = t.table("org").get(J.num(a, "companyId", 0));
        String role = org == null ? null : role(user, org);
        return role != null && (role.equals("owner") || role.equals("admin") || role.equals("approver"));
    }

    private JsonObject approval(Req q) {
        long me = q.user().id;
        JsonObject a = t.get("approval", q.id("id"), "审批单不存在");
        if (J.num(a, "applicantUserId", 0) != me && !canApprove(me, a)) throw ApiError.notFound("审批单不存在");
        return a;
    }

    private Object decide(Req q, String status) {
        JsonObject a = approval(q);
        if (!canApprove(q.user().id, a)) throw ApiError.forbidden("你没有审批权限");
        if (!J.str(a, "status").equals("pending")) throw ApiError.conflict("该审批已处理");
        a.addProperty("status", status);
        a.addProperty("approverUserId", q.user().id);
        a.addProperty("comment", q.s("comment"));
        a.addProperty("approvedAt", J.now());
        return a;
    }

    private Object payApproval(Req q) {
        JsonObject a = approval(q);
        long me = q.user().id;
        if (J.num(a, "applicantUserId", 0) != me) throw ApiError.forbidden("只有申请人可以付款");
        if (!J.str(a, "status").equals("approved")) throw ApiError.bad("审批通过后才能付款");
        srv.wallet.pay(q, srv.wallet.acct(me));
        srv.wallet.debit(me, J.cents(J.dbl(a, "amount", 0)), "shop", "企业采购付款");
        a.addProperty("status", "paid");
        JsonObject o = t.table("order").get(J.num(a, "orderId", 0));
        if (o != null) { o.addProperty("status", "paid"); o.addProperty("paidAt", J.now()); }
        t.insert("ledger", J.o("userId", me, "traceNo", "L" + System.currentTimeMillis(), "refType", "approval", "refId", J.num(a, "id", 0),
                "direction", "out", "amount", J.dbl(a, "amount", 0), "remark", "企业采购", "status", "success"));
        return J.o("status", "paid", "orderId", String.valueOf(J.num(a, "orderId", 0)));
    }

    // ---- requests for quotation --------------------------------------------------------------------------------

    private Object rfq(Req q) {
        long me = q.user().id;
        JsonObject x = t.get("rfq", q.id("id"), "询价单不存在").deepCopy();
        x.addProperty("canManage", J.num(x, "buyerUserId", 0) == me);
        x.add("quotes", J.a(t.filter("rfqQuote", v -> J.num(v, "rfqId", 0) == q.id("id"))));
        return x;
    }

    private Object createRfq(Req q) {
        if (q.s("title").isEmpty()) throw ApiError.bad("请填写询价标题");
        JsonArray items = q.body().has("items") && q.body().get("items").isJsonArray() ? q.body().getAsJsonArray("items") : new JsonArray();
        if (items.isEmpty()) throw ApiError.bad("请添加询价商品");
        JsonObject x = t.owned(q, "rfq", J.o("status", "open", "quoteCount", 0));
        x.addProperty("buyerUserId", q.user().id);
        x.addProperty("rfqNo", "Q" + System.currentTimeMillis());
        return x;
    }

    private Object award(Req q) {
        JsonObject x = t.get("rfq", q.id("id"), "询价单不存在");
        if (J.num(x, "buyerUserId", 0) != q.user().id) throw ApiError.forbidden("只有发布人可以定标");
        if (!J.str(x, "status").equals("open")) throw ApiError.conflict("询价已结束");
        JsonObject quote = t.table("rfqQuote").get(q.l("quoteId", 0));
        if (quote == null || J.num(quote, "rfqId", 0) != q.id("id")) throw ApiError.bad("报价不存在");
        quote.addProperty("status", "awarded");
        x.addProperty("status", "awarded");
        x.addProperty("awardedQuoteId", J.num(quote, "id", 0));
        return x;
    }

    private Object ledger(Req q) {
        long me = q.user().id;
        return newest(t.filter("ledger", l -> J.num(l, "userId", 0) == me));
    }
}
