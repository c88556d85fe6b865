/*
 * Turns one button tap into one background operation, choosing the operation by an integer tag
 * fixed when the handler is built. The primary constructor is private, and each public constructor
 * sets its own tag from 0 to 6 and maps its arguments into the same eight slots in a different
 * order. invoke reads the tag, casts the slots back to the types that constructor took, updates
 * some Compose state at once, and then launches the matching coroutine in the given scope.
 */
package app.ui.compose

import O0.P5_2
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.address.ConfirmReceipt
import app.address.LoadReviews
import app.ui3.FriendRequestSender
import app.ui3.FriendRequestSender2
import app.ui3.SaveFilterRulesCoroutine
import app.ui3.SubmitRfqQuoteTask
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopRFQQuoteData
import com.belleno.app.data.model.ShopRFQDetailData
import com.belleno.app.data.model.ShopReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The state values 0 to 6 match the public constructors in order. A slot's name does not tell what
 * it holds: loading, for example, holds an address id for tag 0 and a rule list for tag 2.
 */
class OrderActionHandler private constructor(
    private val state: Int,
    private val scope: CoroutineScope,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val input: Any?,
    private val quantity: Int,
    private val result: Any?,
    private val holder: Any?
) : () -> Unit {

    // 列表项作用域只用于区分构造方式，不会被保存
    constructor(
        itemScope: LazyItemScope,
        scope: CoroutineScope,
        loading: MutableState<*>,
        error: MutableState<*>,
        input: MutableState<*>,
        quantity: Int,
        result: MutableState<*>,
        holder: MutableState<*>
    ) : this(0, scope, loading, error, input, quantity, result, holder)

    constructor(
        scope: CoroutineScope,
        loading: MutableState<*>,
        error: MutableState<*>,
        input: MutableState<*>,
        quantity: Int,
        holder: P5_2,
        result: MutableState<*>
    ) : this(1, scope, loading, error, input, quantity, result, holder)

    constructor(
        scope: CoroutineScope,
        loading: MutableState<*>,
        result: String,
        quantity: Int,
        holder: Context,
        error: MutableState<*>,
        input: MutableState<*>
    ) : this(2, scope, loading, error, input, quantity, result, holder)

    constructor(
        input: ShopRFQQuoteData,
        scope: CoroutineScope,
        result: MutableIntState,
        quantity: Int,
        holder: Context,
        loading: MutableState<*>,
        error: MutableState<*>
    ) : this(3, scope, loading, error, input, quantity, result, holder)

    constructor(
        scope: CoroutineScope,
        loading: MutableState<*>,
        error: MutableState<*>,
        quantity: Int,
        holder: String,
        input: MutableState<*>,
        result: MutableState<*>
    ) : this(4, scope, loading, error, input, quantity, result, holder)

    constructor(
        scope: CoroutineScope,
        result: ShopOrder,
        holder: Context,
        quantity: Int,
        loading: MutableState<*>,
        error: MutableState<*>,
        input: MutableState<*>
    ) : this(5, scope, loading, error, input, quantity, result, holder)

    constructor(
        quantity: Int,
        holder: MutableIntState,
        loading: MutableState<*>,
        error: MutableState<*>,
        input: MutableState<*>,
        result: MutableState<*>,
        scope: CoroutineScope
    ) : this(6, scope, loading, error, input, quantity, result, holder)

    /**
     * The generic MutableState casts are unchecked, so a mismatched value type only fails later,
     * where that value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit {
        // This greeting is the fallback message for both friend-request branches (1 and 4) when
        // the typed text is blank.
        val greeting = "你好，我想加你为好友"
        when (state) {
            0 -> {
                // Tag 0 has loading set to the selected address, so null means nothing has been
                // chosen yet.
                val addressId = loading.value as Int?
                val errorMessage = error as MutableState<String?>
                if (addressId != null) {
                    val submitting = input as MutableState<Boolean>
                    // The busy flag is set and the old error cleared before launching, and
                    // PlaceOrderCoroutine resets the flag in its finally block. In
                    // OrderItemContent this flag disables the button while a request runs, which
                    // blocks a second tap.
                    submitting.value = true
                    errorMessage.value = null
                    val remark = result as MutableState<String?>
                    val placed = holder as MutableState<Boolean>
                    scope.launch {
                        PlaceOrderCoroutine(quantity, addressId, remark, placed, errorMessage, submitting).run()
                    }
                } else {
                    // Without an address no request starts and only the prompt message is shown.
                    errorMessage.value = "请选择收货地址"
                }
            }
            1 -> {
                (loading as MutableState<Any?>).value = null
                (error as MutableState<Boolean>).value = true
                val messageState = input as MutableState<*>
                val current = messageState.value as String
                // Text such as "   " counts as blank, so the greeting is sent in its place.
                val message = if (current.isBlank()) greeting else current
                val resultState = result as MutableState<*>
                val hostState = holder as P5_2
                scope.launch {
                    FriendRequestSender2(quantity, message, hostState, error as MutableState<Boolean>, resultState as MutableState<Boolean>, messageState as MutableState<String>, loading as MutableState<String>).invoke(this)
                }
            }
            2 -> {
                val rules = loading as MutableState<List<String>>
                // Every entry equal to the result string is removed, duplicates included, before
                // the reduced list is saved.
                rules.value = rules.value.filter { it != result }
                val inputState = input as MutableState<*>
                val context = holder as Context
                scope.launch {
                    SaveFilterRulesCoroutine(quantity, context, error as MutableState<Map<String, Any?>>, rules, inputState as MutableState<String>).save()
                }
            }
            3 -> {
                val quote = input as ShopRFQQuoteData
                val id = quote.id
                val selectedId = result as MutableIntState
                // The chosen quote's id is stored before the coroutine starts, so the UI can mark
                // that quote as soon as it is tapped.
                selectedId.intValue = id
                val context = holder as Context
                scope.launch {
                    SubmitRfqQuoteTask(quantity, quote, context, scope, loading as MutableState<Boolean>, error as MutableState<ShopRFQDetailData?>, selectedId).run()
                }
            }
            4 -> {
                // Here the message text comes from the loading slot, not from input as in branch
                // 1.
                val message = if ((loading.value as String).isNotBlank()) loading.value as String else greeting
                (error as MutableState<Boolean>).value = true
                val resultState = result as MutableState<*>
                val target = holder as String
                val inputState = input as MutableState<*>
                scope.launch {
                    FriendRequestSender(quantity, message, target, inputState as MutableState<Boolean>, resultState as MutableState<Boolean>, error as MutableState<Boolean>).run()
                }
            }
            5 -> {
                val order = result as ShopOrder
                val inputState = input as MutableState<*>
                val context = holder as Context
                scope.launch {
                    ConfirmReceipt(order, context, scope, quantity, loading as MutableState<Boolean>, error as MutableState<String?>, inputState as MutableState<ShopOrder?>)
                }
            }
            else -> {
                val inputState = input as MutableState<*>
                val resultState = result as MutableState<*>
                val intState = holder as MutableIntState
                scope.launch {
                    LoadReviews(true, quantity, intState, loading as MutableState<Boolean>, error as MutableState<List<ShopReview>>, inputState as MutableState<Boolean>, resultState as MutableState<String?>)
                }
            }
        }
    }
}
