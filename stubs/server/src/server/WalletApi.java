package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wallet: balance in cents, transactions, pay password, real-name status, transfers (direct and
 * in chat), withdrawals, recharge cards, phone top-up, red packets and third-party pay orders.
 */
final class WalletApi {
    static final long MAX_PAY = 5_000_000L;

    private final BackendServer srv;

    static final class Account {
        long balance;
        String payHash;
        int payFailures;
        String realName = "", idCard = "", status = "unverified", submittedAt, verifiedAt;
        final List<JsonObject> txs = new ArrayList<>();
    }
    static final class Transfer {
        long id, from, to, amount;
        String remark, status = "pending", createdAt = J.now(), receivedAt;
    }
    static final class Packet {
        long id, sender, total, left;
        int count;
        String type, message, convType, convId, createdAt = J.now();
        long created = System.currentTimeMillis();
        final LinkedHashMap<Long, Long> grabs = new LinkedHashMap<>();
        final Map<Long, String> grabTimes = new HashMap<>();
    }

    final Map<Long, Account> accounts = new HashMap<>();
    final Map<Long, Transfer> transfers = new LinkedHashMap<>();
    final Map<Long, Packet> packets = new LinkedHashMap<>();
    private final Set<String> nonces = new HashSet<>();

    WalletApi(BackendServer srv) { this.srv = srv; }

    void routes(Router r) {
        r.get("/api/wallet/account", q -> account(q.user().id));
        r.get("/api/wallet/transactions", this::transactions);
        r.get("/api/wallet/stats/monthly", this::monthly);
        r.post("/api/wallet/transfer", this::transfer);
        r.post("/api/wallet/transfer-chat", this::transferChat);
        r.post("/api/wallet/transfer/{id}/accept", q -> settle(q, true));
        r.post("/api/wallet/transfer/{id}/reject", q -> settle(q, false));
        r.get("/api/wallet/transfer/{id}", q -> transferJson(transferOf(q)));
        r.get("/api/wallet/recipient/{userId}", this::recipient);
        r.get("/api/wallet/recipient/{userId}/verify-surname", this::verifySurname);
        r.post("/api/wallet/withdraw", this::withdraw);
        r.post("/api/wallet/verify", this::verifyRealName);
        r.get("/api/wallet/verify-status", q -> verifyStatus(acct(q.user().id)));
        r.post("/api/wallet/verify-pay-password", q -> { pay(q, acct(q.user().id)); return null; });
        r.post("/api/wallet/pay-password", this::setPayPassword);
        r.post("/api/wallet/change-pay-password", this::changePayPassword);
        r.post("/api/wallet/redeem-card", this::redeem);
        r.post("/api/wallet/recharge-offline", this::rechargeOffline);
        r.post("/api/topup/phone-recharge", this::phoneRecharge);
        r.get("/api/topup/quote", this::quote);
        r.post("/api/red-packet/send", this::sendPacket);
        r.post("/api/red-packet/grab/{id}", this::grab);
        r.get("/api/red-packet/{id}", q -> packetJson(packetOf(q), q.user().id));
    }

    Account acct(long user) { return accounts.computeIfAbsent(user, k -> new Account()); }

    boolean verified(long user) { return acct(user).status.equals("approved"); }

    private JsonObject account(long user) {
        Account a = acct(user);
        return J.o("userId", user, "balance", J.yuan(a.balance), "availableBalance", J.yuan(a.balance), "frozenBalance", 0,
                "currency", "CNY", "hasPayPassword", a.payHash != null, "isVerified", verified(user), "verifyStatus", a.status);
    }

    /** The names under which the app's calls send the pay password. */
    static final String[] PAY_PASSWORD_KEYS = {"pay_password", "payPassword", "password"};

    static String payPassword(Req q) {
        for (String k : PAY_PASSWORD_KEYS) if (q.has(k)) return q.s(k);
        return "";
    }

    /** Checks the pay headers (each nonce once) and the pay password; five wrong tries lock payments. */
    void pay(Req q, Account a) {
        String nonce = q.header("X-Pay-Nonce");
        if (!nonce.isEmpty() && !nonces.add(nonce)) throw ApiError.bad("请求已失效，请重试");
        if (a.payHash == null) throw new ApiError(400, "PAY_PASSWORD_NOT_SET", "请先设置支付密码");
        if (a.payFailures >= 5) throw ApiError.forbidden("支付密码错误次数过多，已被临时限制");
        if (!a.payHash.equals(Store.sha256("pay:" + payPassword(q)))) {
            a.payFailures++;
            throw new ApiError(400, "PAY_PASSWORD_WRONG", "支付密码错误，还可以尝试" + (5 - a.payFailures) + "次");
        }
        a.payFailures = 0;
    }

    /** Takes money from a user's balance and records it; refused when the balance is short. */
    void debit(long user, long cents, String type, String description) {
        Account a = acct(user);
        if (cents <= 0) throw ApiError.bad("金额必须大于0");
        if (cents > MAX_PAY) throw ApiError.bad("单笔金额不能超过50000元");
        if (a.balance < cents) throw new ApiError(400, "INSUFFICIENT_BALANCE", "余额不足");
        a.balance -= cents;
        record(a, type, -cents, description);
    }

    void credit(long user, long cents, String type, String description) {
        Account a = acct(user);
        a.balance += cents;
        record(a, type, cents, description);
    }

    /** The amount goes out positive, as the app's rows read it (their sign comes from the type); "income" keeps the direction. */
    private void record(Account a, String type, long cents, String description) {
        a.txs.add(0, J.o("id", srv.store.nextId(), "type", type, "amount", J.yuan(Math.abs(cents)), "income", cents >= 0, "description", description,
                "remark", description, "status", "completed", "balanceAfter", J.yuan(a.balance), "createdAt", J.now()));
    }

    private Object transactions(Req q) {
        List<JsonObject> txs = acct(q.user().id).txs;
        return MiscApi.page(txs, q, "transactions");
    }

    private Object monthly(Req q) {
        String prefix = String.format("%04d-%02d", q.qi("year", 0), q.qi("month", 0));
        double income = 0, expense = 0;
        Map<String, double[]> byType = new LinkedHashMap<>();
        Map<String, double[]> byDay = new LinkedHashMap<>();
        for (JsonObject t : acct(q.user().id).txs) {
            if (!J.str(t, "createdAt").startsWith(prefix)) continue;
            double amount = J.dbl(t, "amount", 0);
            boolean in = J.bool(t, "income", true);
            if (in) income += amount; else expense += amount;
            double[] c = byType.computeIfAbsent(J.str(t, "type"), k -> new double[2]);
            c[0] += amount;
            c[1]++;
            double[] d = byDay.computeIfAbsent(J.str(t, "createdAt").substring(0, 10), k -> new double[2]);
            d[in ? 0 : 1] += amount;
        }
        List<JsonObject> categories = new ArrayList<>(), daily = new ArrayList<>();
        double all = income + expense;
        byType.forEach((k, v) -> categories.add(J.o("label", k, "type", k, "amount", v[0], "count", (int) v[1],
                "percentage", all == 0 ? 0 : Math.round(v[0] * 1000 / all) / 10.0)));
        byDay.forEach((k, v) -> daily.add(J.o("date", k, "income", v[0], "expense", v[1])));
        return J.o("year", q.qi("year", 0), "month", q.qi("month", 0), "income", income, "expense", expense,
                "totalIncome", income, "totalExpense", expense, "categories", categories, "daily", daily);
    }

    private long amount(Req q) {
        long cents = J.cents(q.d("amount", 0));
        if (cents <= 0) throw ApiError.bad("金额必须大于0");
        return cents;
    }

    private void requireVerified(long user) {
        if (!verified(user)) throw new ApiError(403, "REAL_NAME_REQUIRED", "请先完成实名认证");
    }

    private Object transfer(Req q) {
        Store.User me = q.user();
        long to = q.refBody("to_user_id", q.refBody("toUserId", 0));
        Store.User other = srv.store.user(to);
        if (other.id == me.id) throw ApiError.bad("不能转账给自己");
        requireVerified(me.id);
        if (q.has("recipient_surname") && !surnameMatches(other.id, q.s("recipient_surname"))) throw ApiError.bad("收款人姓氏不正确");
        pay(q, acct(me.id));
        long cents = amount(q);
        debit(me.id, cents, "transfer_out", "转账给" + other.displayName);
        credit(other.id, cents, "transfer_in", "来自" + me.displayName + "的转账");
        return null;
    }

    private Object transferChat(Req q) {
        Store.User me = q.user();
        Store.User other = srv.store.user(q.refBody("toUserId", q.refBody("to_user_id", 0)));
        if (other.id == me.id) throw ApiError.bad("不能转账给自己");
        if (!srv.social.areFriends(me.id, other.id)) throw ApiError.forbidden("只能给好友转账");
        pay(q, acct(me.id));
        long cents = amount(q);
        debit(me.id, cents, "transfer_out", "转账给" + other.displayName);
        Transfer t = new Transfer();
        t.id = srv.store.nextId();
        t.from = me.id;
        t.to = other.id;
        t.amount = cents;
        t.remark = q.s("remark");
        transfers.put(t.id, t);
        return transferJson(t);
    }

    private Transfer transferOf(Req q) {
        Transfer t = transfers.get(q.id("id"));
        long me = q.user().id;
        if (t == null || t.from != me && t.to != me) throw ApiError.notFound("转账不存在");
        return t;
    }

    private JsonObject transferJson(Transfer t) {
        return J.o("id", t.id, "transferId", t.id, "fromUserId", t.from, "toUserId", t.to, "amount", J.yuan(t.amount),
                "remark", t.remark, "status", t.status, "createdAt", t.createdAt, "receivedAt", t.receivedAt,
                "senderId", Store.localId(t.from), "senderName", srv.store.user(t.from).displayName,
                "receiverId", Store.localId(t.to), "receiverName", srv.store.user(t.to).displayName,
                "fromUser", srv.store.apiUser(t.from), "toUser", srv.store.apiUser(t.to));
    }

    private Object settle(Req q, boolean accept) {
        Transfer t = transferOf(q);
        if (t.to != q.user().id) throw ApiError.forbidden("只有收款人可以操作");
        if (!t.status.equals("pending")) throw ApiError.conflict("该转账已处理");
        t.status = accept ? "completed" : "failed";
        if (accept) t.receivedAt = J.now();
        if (accept) credit(t.to, t.amount, "transfer_in", "收到" + srv.store.user(t.from).displayName + "的转账");
        else credit(t.from, t.amount, "refund", "转账被退回");
        // The chat's transfer card keeps the status in its content; both sides are told of the change.
        for (SocialApi.Conv c : srv.social.convs.values()) {
            for (SocialApi.Msg m : c.messages) {
                if (!m.contentType.equals("file") || !m.content.contains("\"transferId\"")) continue;
                JsonObject card;
                try { card = J.parse(m.content).getAsJsonObject(); } catch (RuntimeException e) { continue; }
                if (J.num(card, "transferId", 0) != t.id) continue;
                card.addProperty("status", t.status);
                m.content = card.toString();
            }
        }
        for (long user : new long[] {t.from, t.to}) {
            srv.social.emit(user, J.o("type", "transfer_status_update", "transferId", t.id, "status", t.status));
        }
        return null;
    }

    private boolean surnameMatches(long user, String surname) {
        String name = acct(user).realName;
        return !name.isEmpty() && name.startsWith(surname.trim());
    }

    private Object recipient(Req q) {
        q.user();
        Store.User u = srv.store.user(q.ref("userId"));
        String name = acct(u.id).realName;
        return J.o("id", Store.localId(u.id), "userId", Store.localId(u.id), "bellenoId", u.youziId, "nickname", u.displayName, "avatar", u.avatarUrl, "isVerified", verified(u.id),
                "maskedName", name.isEmpty() ? "" : "*" + name.substring(1), "needSurname", !name.isEmpty());
    }

    private Object verifySurname(Req q) {
        q.user();
        boolean ok = surnameMatches(srv.store.user(q.ref("userId")).id, q.q("surname", ""));
        return J.o("match", ok, "matched", ok);
    }

    private Object withdraw(Req q) {
        Store.User me = q.user();
        requireVerified(me.id);
        if (q.s("card_number").length() < 12) throw ApiError.bad("请输入正确的银行卡号");
        pay(q, acct(me.id));
        debit(me.id, amount(q), "withdraw", "提现到" + q.s("bank_name"));
        return null;
    }

    private Object verifyRealName(Req q) {
        Account a = acct(q.user().id);
        String name = q.s("realName");
        if (name.length() < 2) throw ApiError.bad("请填写真实姓名");
        if (q.s("idCardBack").isEmpty() || q.s("holdingIdCard").isEmpty()) throw ApiError.bad("请上传证件照片");
        if (a.status.equals("approved")) throw ApiError.conflict("已完成实名认证");
        a.realName = name;
        a.submittedAt = J.now();
        a.verifiedAt = a.submittedAt;
        a.status = "approved";
        return null;
    }

    private JsonObject verifyStatus(Account a) {
        return J.o("verifyStatus", a.status, "realName", a.realName.isEmpty() ? "" : "*" + a.realName.substring(1),
                "rejectReason", null, "verifiedAt", a.verifiedAt, "submittedAt", a.submittedAt, "idCard", "");
    }

    private Object setPayPassword(Req q) {
        Account a = acct(q.user().id);
        if (a.payHash != null) throw ApiError.conflict("已设置支付密码");
        String pw = payPassword(q);
        if (!pw.matches("\\d{6}")) throw ApiError.bad("支付密码必须是6位数字");
        a.payHash = Store.sha256("pay:" + pw);
        return null;
    }

    private Object changePayPassword(Req q) {
        Account a = acct(q.user().id);
        if (a.payHash == null || !a.payHash.equals(Store.sha256("pay:" + q.s("oldPassword")))) throw ApiError.bad("原支付密码错误");
        if (!q.s("newPassword").matches("\\d{6}")) throw ApiError.bad("支付密码必须是6位数字");
        a.payHash = Store.sha256("pay:" + q.s("newPassword"));
        a.payFailures = 0;
        return null;
    }

    private Object redeem(Req q) {
        long me = q.user().id;
        JsonObject card = srv.misc.find("rechargeCard", c -> J.str(c, "code").equalsIgnoreCase(q.s("code")));
        if (card == null) throw ApiError.bad("卡密无效");
        if (J.bool(card, "used", false)) throw ApiError.bad("该卡密已被使用");
        card.addProperty("used", true);
        credit(me, J.cents(J.dbl(card, "amount", 0)), "recharge", "充值卡充值");
        return null;
    }

    private Object rechargeOffline(Req q) {
        Store.User me = q.user();
        amount(q);
        // Offline money arrives after staff check it, so the request is only recorded here.
        srv.misc.insert("offlineRecharge", J.o("userId", me.id, "amount", q.d("amount", 0), "voucherNo", q.s("voucher_no"),
                "remark", q.s("remark"), "status", "pending"));
        return null;
    }

    private Object quote(Req q) {
        int amount = q.qi("amount", 0);
        if (amount <= 0 || !Store.phoneKey(q.q("phone", "")).matches("1\\d{10}")) throw ApiError.bad("请输入正确的手机号和金额");
        double price = Math.round(amount * (q.qi("guangdong", 0) == 1 ? 0.985 : 0.995) * 100) / 100.0;
        String carrier = carrier(Store.phoneKey(q.q("phone", "")));
        return J.o("phone", q.q("phone", ""), "carrier", carrier,
                "carrierLabel", carrier.equals("mobile") ? "中国移动" : carrier.equals("unicom") ? "中国联通" : carrier.equals("telecom") ? "中国电信" : "其他",
                "faceValue", amount, "sellPrice", price, "amount", amount, "price", price, "payAmount", price, "discount", amount - price);
    }

    /** The carrier of a mainland mobile number, by its first three digits. */
    private static String carrier(String phone) {
        String p = phone.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198".contains(p)) return "mobile";
        if ("130 131 132 145 155 156 166 167 171 175 176 185 186 196".contains(p)) return "unicom";
        if ("133 149 153 162 173 177 180 181 189 190 191 193 199".contains(p)) return "telecom";
        return "other";
    }

    private Object phoneRecharge(Req q) {
        Store.User me = q.user();
        String phone = Store.phoneKey(q.s("phone"));
        if (!phone.matches("1\\d{10}")) throw ApiError.bad("请输入正确的手机号");
        pay(q, acct(me.id));
        long cents = amount(q);
        if (q.b("isGuangdong", false)) cents = Math.round(cents * 0.985); else cents = Math.round(cents * 0.995);
        debit(me.id, cents, "phone_recharge", "话费充值 " + phone);
        return null;
    }

    // ---- red packets -----------------------------------------------------------------------------------

    private Object sendPacket(Req q) {
        Store.User me = q.user();
        int count = (int) q.l("count", 1);
        long total = J.cents(q.d("totalAmount", 0));
        if (count < 1 || count > 100) throw ApiError.bad("红包个数需为1-100个");
        if (total < count) throw ApiError.bad("单个红包金额不能少于0.01元");
        if (total > 20_000L * count && total > 20_000L) throw ApiError.bad("单个红包金额不能超过200元");
        pay(q, acct(me.id));
        debit(me.id, total, "red_packet_send", "发出红包");
        Packet p = new Packet();
        p.id = srv.store.nextId();
        p.sender = me.id;
        p.total = p.left = total;
        p.count = count;
        p.type = q.s("type").equals("normal") ? "normal" : "lucky";
        p.message = q.s("message").isEmpty() ? "恭喜发财，大吉大利" : q.s("message");
        p.convType = q.s("conversationType").isEmpty() ? "private" : q.s("conversationType");
        p.convId = q.s("conversationId");
        packets.put(p.id, p);
        return J.o("redPacketId", p.id);
    }

    private Packet packetOf(Req q) {
        Packet p = packets.get(q.id("id"));
        if (p == null) throw ApiError.notFound("红包不存在");
        return p;
    }

    private String status(Packet p) {
        if (p.grabs.size() >= p.count) return "finished";
        return System.currentTimeMillis() - p.created > 86_400_000L ? "expired" : "active";
    }

    private Object grab(Req q) {
        long me = q.user().id;
        Packet p = packetOf(q);
        boolean allowed;
        try {
            long target = srv.store.resolve(Long.parseLong(p.convId));
            allowed = p.convType.equals("group")
                    ? srv.social.groups.containsKey(target) && srv.social.groups.get(target).members.containsKey(me)
                    : me != p.sender && srv.social.areFriends(me, p.sender);
        } catch (NumberFormatException e) {
            allowed = me != p.sender && srv.social.areFriends(me, p.sender);
        }
        if (!allowed) throw ApiError.forbidden("你不能领取这个红包");
        if (p.grabs.containsKey(me)) throw ApiError.conflict("你已经领过这个红包了");
        String st = status(p);
        if (st.equals("expired")) {
            if (p.left > 0) { credit(p.sender, p.left, "refund", "红包过期退回"); p.left = 0; }
            throw ApiError.bad("红包已过期");
        }
        if (st.equals("finished")) throw ApiError.bad("手慢了，红包派完了");
        int remaining = p.count - p.grabs.size();
        long amount;
        if (remaining == 1) amount = p.left;
        else if (p.type.equals("normal")) amount = p.total / p.count;
        else amount = 1 + Store.randomInt((int) Math.max(1, Math.min(p.left - remaining, p.left / remaining * 2 - 1)));
        p.left -= amount;
        p.grabs.put(me, amount);
        p.grabTimes.put(me, J.now());
        credit(me, amount, "red_packet_in", "领取红包");
        boolean best = p.type.equals("lucky") && p.grabs.size() >= p.count && p.grabs.values().stream().allMatch(c -> c <= amount);
        return J.o("amount", J.yuan(amount), "isBest", best, "remaining", p.count - p.grabs.size(),
                "status", status(p), "redPacketId", p.id, "message", p.message);
    }

    private JsonObject packetJson(Packet p, long viewer) {
        List<JsonObject> grabs = new ArrayList<>();
        long best = p.grabs.size() >= p.count && p.type.equals("lucky")
                ? p.grabs.values().stream().mapToLong(Long::longValue).max().orElse(-1) : -1;
        p.grabs.forEach((user, cents) -> {
            Store.User u = srv.store.users.get(user);
            grabs.add(J.o("userId", Store.localId(user), "nickname", u == null ? "" : u.displayName, "avatar", u == null ? "" : u.avatarUrl,
                    "amount", J.yuan(cents), "isBest", cents == best, "grabbedAt", p.grabTimes.get(user)));
        });
        Store.User s = srv.store.users.get(p.sender);
        Long mine = p.grabs.get(viewer);
        return J.o("id", p.id, "type", p.type, "totalAmount", J.yuan(p.total), "count", p.count, "message", p.message,
                "status", status(p), "sender", J.o("id", Store.localId(p.sender), "nickname", s == null ? "" : s.displayName,
                        "avatar", s == null ? "" : s.avatarUrl),
                "myGrabAmount", mine == null ? null : J.yuan(mine), "grabs", grabs, "createdAt", p.createdAt);
    }
}
