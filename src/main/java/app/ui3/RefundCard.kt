/*
 * Renders one refund record as composable content in one of three layouts chosen by kind: 0 is a
 * compact card, 1 is a status header with hint text over a two-colour background, and any other
 * value is a column of title and subtitle rows. Each layout opens a column node, fills it with
 * text calls and nested rows, then closes it, with every open matched by a close in nesting order.
 * statusLabel maps status strings to labels and falls back to the raw status. The compact card
 * colours the amount with refundAmountColor, which is read from PriceColor when the card is built.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.ComposeUtils
import app.ui2.CaptchaUtils
import com.belleno.app.data.model.ShopOrderRefund

/**
 * Implements a three-argument function, so it can be passed where content taking a scope, the
 * composer and a flags int is expected; each instance is fixed to one refund and one kind.
 */
class RefundCard(
    private val refund: ShopOrderRefund,
    private val kind: Int
) : (o0.E_2, S0.o_2, Int) -> Any? {
    /**
     * Every branch returns Unit. The skip test masks intValue with 0x11 (17) and needs exactly 16:
     * intValue 16 or 48 gives 16 and may skip, while 17 or 0 always emits. Even then, F() must
     * return true.
     */
    override fun invoke(cardScope: o0.E_2, composer: S0.o_2, intValue: Int): Any? {
        when (kind) {
            0 -> {
                // skip when the inputs are unchanged and the composer allows skipping
                if ((intValue and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // modifier is the shared base for the column, both rows and the status pill in
                    // this branch.
                    val modifier = g1.o_2.a
                    val columnModifier = o0.b_2.C(o0.K0.e(modifier, 1.0f), 12f)
                    val columnPolicy = o0.C_2.a(o0.m_2.i(6f), g1.c_2.o, composer, 6)
                    val composerImpl = composer as S0.t_2
                    // The key hash and local map are read before g0 opens the node, and are
                    // written into it afterwards together with the policy and the modifier.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedColumn = g1.a_2.d(composer, columnModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    // S chooses between l with the node factory and q0; each row block below
                    // repeats the same choice.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    // These G1.g_2 entries are reused by both rows below, so the rows write the
                    // same kinds of values, in the same order, as the column.
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, composer, localMap)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composer, keyHash, setKeyHash)
                    val applyKeyHash = G1.g_2.h
                    S0.i_2.G(composer, applyKeyHash)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composer, materializedColumn)

                    // header row: type label, spacer, status pill
                    val rowArrangement = o0.m_2.a
                    val rowAlignment = g1.c_2.j
                    // This is built with flag 0 where the column uses 6; the amount row reuses
                    // rowArrangement and rowAlignment.
                    val rowPolicy = o0.F0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.m()
                    val materializedRow = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocalMap, composer, rowLocalMap)
                    // ComposeUtils.updateKeyHash takes the place of the column's separate x and G
                    // calls and is given the same key hash and both setters.
                    ComposeUtils.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    S0.i_2.K(setModifier, composer, materializedRow)
                    // Only "refund_only" maps to "仅退款". Every other type here, including exchange
                    // or reship, shows "退货退款", unlike the fuller mapping in the detail branch.
                    val typeLabel = if (refund.type == "refund_only") "仅退款" else "退货退款"
                    val secondaryColor = n1.t_2.d
                    O0.N6.c(typeLabel, null, secondaryColor, k4.b4_2.b(11), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24960, 0, 262122)
                    o0.b_2.h(composer, o0.H0_2.a(1.0f))
                    val statusText = statusLabel(refund.status)
                    val statusSize = k4.b4_2.b(11)
                    val white = n1.t_2.f
                    val bold = V1.k.f
                    val pillModifier = k1.h_2.c(modifier, x0.e_2.a(50))
                    // Cancelled and any unlisted status reuse secondaryColor; each of the five
                    // other listed statuses gets its own fixed hex colour.
                    val statusColor = when (refund.status) {
                        "negotiating" -> graphicslayer.C_2.d(0xFF1976D2)
                        "pending" -> graphicslayer.C_2.d(0xFFFB8C00)
                        "rejected" -> graphicslayer.C_2.d(0xFFD32F2F)
                        "cancelled" -> secondaryColor
                        "approved" -> graphicslayer.C_2.d(0xFF388E3C)
                        "arbitrating" -> graphicslayer.C_2.d(0xFF2FA290)
                        else -> secondaryColor
                    }
                    // The status text is drawn white and bold on statusColor inside pillModifier,
                    // with 8f and 3f applied on top.
                    O0.N6.c(statusText, o0.b_2.D(i0.z.g(pillModifier, statusColor, graphicslayer.C_2.b), 8f, 3f), white, statusSize,
                        null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262056)
                    // Closes the header row; the column stays open for the lines below it.
                    composerImpl.s()

                    // The order id and the reason follow directly in the column, outside any row.
                    O0.N6.c(ComposeUtils.concatIntString(refund.orderId, "订单 #"), null, secondaryColor, k4.b4_2.b(11), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                    O0.N6.c(refund.reason, null, 0L, k4.b4_2.b(14), null, V1.k.e, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597440, 0, 262062)

                    // amount row
                    val amountRowPolicy = o0.F0_2.a(rowArrangement, rowAlignment, composer, 0)
                    val amountRowKeyHash = composerImpl.T.hashCode()
                    val amountRowLocalMap = composerImpl.m()
                    val materializedAmountRow = g1.a_2.d(composer, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, amountRowPolicy)
                    S0.i_2.K(setLocalMap, composer, amountRowLocalMap)
                    ComposeUtils.updateKeyHash(amountRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    S0.i_2.K(setModifier, composer, materializedAmountRow)
                    O0.N6.c("退款金额", null, secondaryColor, k4.b4_2.b(11), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    o0.b_2.h(composer, o0.H0_2.a(1.0f))
                    // Formatted with the "%.2f" pattern and the "¥" prefix through CaptchaUtils,
                    // the same call the detail branch uses.
                    val amountText = CaptchaUtils.formatWithPrefix(arrayOf(refund.amount), 1, "%.2f", "¥")
                    O0.N6.c(amountText, null, refundAmountColor, k4.b4_2.b(14), null, bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597824, 0, 262058)
                    // Closes the amount row.
                    composerImpl.s()

                    val createdAt = refund.createdAt
                    // The c0 call with its fixed key and the matching t call run whether or not
                    // createdAt is null; only the text between them depends on it.
                    composerImpl.c0(-730867518)
                    if (createdAt != null) {
                        // The text comes from createdAt through V5.q_2.Z with 19 and then V5.x_2.j
                        // with "T" and " "; the detail branch builds its time the same way.
                        O0.N6.c(V5.x_2.j(V5.q_2.Z(19, createdAt), "T", " ", false), null, secondaryColor,
                            k4.b4_2.b(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            24960, 0, 262122)
                    }
                    composerImpl.t()
                    // Closes the outer column, which is the last close of this branch.
                    composerImpl.s()
                }
                return Unit
            }
            // Status header: a single column with no nested rows.
            1 -> {
                // skip when the inputs are unchanged and the composer allows skipping
                if ((intValue and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val modifier = g1.o_2.a
                    val fillWidth = o0.K0.e(modifier, 1.0f)
                    // The two fixed colours go to ComposeUtils.backgroundWithBrushes together with
                    // fillWidth, and 16f is then applied through o0.b_2.C as in the other
                    // branches.
                    val gradientColors = arrayOf(n1.t_2(graphicslayer.C_2.d(0xFF15705F)), n1.t_2(graphicslayer.C_2.d(0xFF138070)))
                    val headerModifier = o0.b_2.C(ComposeUtils.backgroundWithBrushes(gradientColors, fillWidth, null, 6), 16f)
                    // Uses o0.m_2.c and flag 0 where the other two branches use o0.m_2.i(6f) and
                    // 6.
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composer, headerModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    val white = n1.t_2.f
                    // The label comes from statusLabel, so an unknown status shows its raw value
                    // here while the hint below gets no text.
                    O0.N6.c(statusLabel(refund.status), null, white, k4.b4_2.b(18), null, V1.k.g, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058)
                    o0.b_2.h(composer, o0.K0.g(modifier, 4f))
                    val hint = when (refund.status) {
                        "pending" -> "商家正在审核您的申请，可补充凭证加速处理"
                        "negotiating" -> "正在与商家协商，可补充凭证或申请平台介入"
                        "arbitrating" -> "平台正在仲裁，1-3 工作日内给出结果"
                        "approved" -> "审核通过，款项已退回钱包"
                        "rejected" -> "商家拒绝，可申请平台仲裁介入"
                        "cancelled" -> "您已撤销该申请"
                        else -> ""
                    }
                    // The hint is drawn at size 12 in the colour n1.t_2.c gives for 0.85f and
                    // white.
                    O0.N6.c(hint, null, n1.t_2.c(0.85f, white), k4.b4_2.b(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24960, 0, 262122)
                    // Closes the header column.
                    composerImpl.s()
                }
                return Unit
            }
            else -> {
                // skip when the inputs are unchanged and the composer allows skipping
                if ((intValue and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Detail view: order id, type, reason and amount rows always appear, while
                    // description, reject reason and creation time appear only when present.
                    val columnModifier = o0.b_2.C(g1.o_2.a, 14f)
                    val columnPolicy = o0.C_2.a(o0.m_2.i(6f), g1.c_2.o, composer, 6)
                    val composerImpl = composer as S0.t_2
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composer, columnModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    S0.i_2.x(composer, keyHash, G1.g_2.g)
                    S0.i_2.G(composer, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    TitleSubtitle("订单号", "#${refund.orderId}", composer, 6)
                    // Five known types map to labels; any other type is shown as its raw value.
                    val typeLabel = when (refund.type) {
                        "refund_only" -> "仅退款"
                        "return_refund" -> "退货退款"
                        "exchange" -> "换货"
                        "reship" -> "补发"
                        "price_diff" -> "差价补偿"
                        else -> refund.type
                    }
                    TitleSubtitle("申请类型", typeLabel, composer, 6)
                    TitleSubtitle("退款原因", refund.reason, composer, 6)
                    // The description is kept only when it is non-null and V5.q_2.E returns false
                    // for it; otherwise its row is left out.
                    val detailDesc = refund.description?.takeIf { !V5.q_2.E(it) }
                    // Each optional row sits between a c0 call with its own fixed key and a t
                    // call, and both calls run regardless of the condition.
                    composerImpl.c0(-804056893)
                    if (detailDesc != null) {
                        TitleSubtitle("详细说明", detailDesc, composer, 6)
                    }
                    composerImpl.t()
                    TitleSubtitle("退款金额", CaptchaUtils.formatWithPrefix(arrayOf(refund.amount), 1, "%.2f", "¥"), composer, 6)
                    // The reject reason passes the same test as the description before its row is
                    // shown.
                    val rejectReason = refund.rejectReason?.takeIf { !V5.q_2.E(it) }
                    composerImpl.c0(-804051291)
                    if (rejectReason != null) {
                        TitleSubtitle("商家拒绝原因", rejectReason, composer, 6)
                    }
                    composerImpl.t()
                    val createdAt = refund.createdAt
                    composerImpl.c0(-804048994)
                    if (createdAt != null) {
                        // Built the same way as the creation time in the compact card.
                        TitleSubtitle("申请时间", V5.x_2.j(V5.q_2.Z(19, createdAt), "T", " ", false), composer, 6)
                    }
                    composerImpl.t()
                    // Closes the detail column.
                    composerImpl.s()
                }
                return Unit
            }
        }
    }

    // the refund's status label, its amount's colour and a detail row in compiled form, in no file
    // (written from this card's calls; the labels follow kind 1's hints, the colour is the shop's price colour).
    private fun statusLabel(status: String): String = when (status) {
        "pending" -> "待审核"
        "negotiating" -> "协商中"
        "arbitrating" -> "仲裁中"
        "approved" -> "已退款"
        "rejected" -> "已拒绝"
        "cancelled" -> "已撤销"
        else -> status
    }

    /**
     * Read once when the card is constructed; the card does not read PriceColor again.
     */
    private val refundAmountColor: Long = PriceColor.value.toLong()

    /**
     * Calls the composable TitleSubtitle by casting a composable lambda to a function of the
     * composer and the changed flags; every caller in this class passes 6.
     */
    @Suppress("UNCHECKED_CAST")
    private fun TitleSubtitle(title: String, subTitle: String, composer: S0.o_2, changed: Int) =
        (@Composable { app.ui3.TitleSubtitle(title, subTitle) } as (Composer, Int) -> Unit)(composer, changed)
}
