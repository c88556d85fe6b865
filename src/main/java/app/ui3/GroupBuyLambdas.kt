package app.ui3

/**
 * Slots of the group-buy card (GroupBuyCardComposable) in their compiled form: [badge] is the price
 * row's 拼团价 badge, ProductFormSlots 19 (its groupExclusivePriceSection), a Surface's content (composer, changed).
 */
object GroupBuyLambdas {
    @JvmField val badge: Function2<Any?, Any?, Any?> = ProductFormSlots.groupExclusivePriceSection
}

/**
 * The card button's label, a Button's content (row scope, composer, changed); the click opens the
 * group-buy's product (ActionThunk 20).
 */
class GroupBuyActionContent(
    private val groupbuy: com.belleno.app.data.model.PhaseBGroupbuy,
    private val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            O0.N6.c(
                "查看商品", null, 0L, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 262126,
            )
        }
        return Unit
    }
}

/**
 * The colour that ProductFormSlots' badges 19-22 (拼团价, 拼团专享价, 团长, 群专属) read as a Java field:
 * PhaseBScreens' [approvalRed], packed, as [GroupBuyLambdas.badge] draws 拼团价.
 */
object ApprovalFieldsKt {
    @JvmField val badgeColor: Long = approvalRed.value.toLong()
}
