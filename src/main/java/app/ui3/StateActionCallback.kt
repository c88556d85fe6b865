/*
 * Implements one zero-argument click handler whose behaviour is fixed by an integer kind chosen at
 * construction. Each constructor places its arguments into the same untyped slots, in a layout
 * specific to its kind. invoke then casts those slots back to the types that branch expects.
 * Depending on the kind, a branch resets Compose states directly, validates input and writes an
 * error string, calls a function synchronously, or launches a suspend helper in the stored
 * CoroutineScope and passes it the states. Constructors and branches must agree on slot placement:
 * a mismatch only surfaces as a ClassCastException when the callback is invoked.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.SwitchLambda
import app.chat2.ChatViewModel2
import app.shop.ui.NavigationAction
import app.ui2.PhoneRegisterHandler
import app.ui2.RequestGate
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.SecretSession
import com.belleno.app.data.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 共用的点击回调；[kind] 决定执行哪一个捕获的动作。
 */
@Suppress("UNCHECKED_CAST")
class StateActionCallback : () -> Unit {
    /**
     * Selects the invoke branch. Any value other than 0 through 9 falls through to the recharge
     * branch. The shared constructor accepts any kind the caller passes.
     */
    private val kind: Int
    /**
     * The slots below mean different things per kind. For example, action holds a callback for
     * kinds 0, 4, 5, 6 and 8, a Context for kind 7, and a MutableState for kinds 1, 2, 3, 9 and
     * 10.
     */
    private val action: Any?
    private val primaryState: MutableState<Any?>
    /**
     * Both state fields are cast to MutableState<Any?> in every constructor. Because of erasure
     * that cast is unchecked, so a state of the wrong element type is only caught when a branch
     * casts its value.
     */
    private val secondaryState: MutableState<Any?>
    /**
     * third and fourth are usually cast back to MutableState<Any?>, but kind 4 stores plain
     * Strings in them.
     */
    private val third: Any?
    private val fourth: Any?
    private val subject: Any?
    private val launcher: Any?
    private val extra: Any?

    /** case 0 - 发送好友申请 */
    constructor(
        item: OrderLineItem,
        scope: CoroutineScope,
        pendingState: MutableState<*>,
        remarkState: MutableState<*>,
        targetIdState: MutableState<*>,
        viewModel: ChatViewModel2,
        onDone: () -> Unit,
        resultState: MutableState<*>
    ) {
        // Kind 0 layout: subject is the item, launcher the scope, third the target id state,
        // fourth the result state, extra the view model and action the completion callback.
        kind = 0
        subject = item
        launcher = scope
        primaryState = pendingState as MutableState<Any?>
        secondaryState = remarkState as MutableState<Any?>
        third = targetIdState
        extra = viewModel
        action = onDone
        fourth = resultState
    }

    /** case 1 - 清除搜索；case 2 */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        extraValue: Any?,
        lastState: MutableState<*>,
        kind: Int
    ) {
        // The caller's kind decides the branch. Kind 1 clears all eight states; kind 2 treats
        // extraValue as a User? rather than a state and reads a member list from the sixth state.
        this.kind = kind
        primaryState = firstState as MutableState<Any?>
        secondaryState = secondState as MutableState<Any?>
        third = thirdState
        fourth = fourthState
        subject = fifthState
        launcher = sixthState
        extra = extraValue
        action = lastState
    }

    /** case 3 */
    constructor(
        item: MiniappItem,
        dialogState: MutableState<*>,
        selectionState: MutableState<*>,
        scope: CoroutineScope,
        thirdState: MutableState<*>,
        context: Context,
        fourthState: MutableState<*>,
        lastState: MutableState<*>
    ) {
        // Kind 3 keeps the Context in extra and the three states used by the toggle in third,
        // fourth and action.
        kind = 3
        subject = item
        primaryState = dialogState as MutableState<Any?>
        secondaryState = selectionState as MutableState<Any?>
        launcher = scope
        third = thirdState
        extra = context
        fourth = fourthState
        action = lastState
    }

    /** case 4 */
    constructor(
        scope: CoroutineScope,
        loadingState: MutableState<*>,
        errorState: MutableState<*>,
        firstText: String,
        secondText: String,
        thirdText: String,
        context: Context,
        onSuccess: () -> Unit
    ) {
        // Kind 4 stores the three texts as Strings in subject, third and fourth, in argument
        // order.
        kind = 4
        launcher = scope
        primaryState = loadingState as MutableState<Any?>
        secondaryState = errorState as MutableState<Any?>
        subject = firstText
        third = secondText
        fourth = thirdText
        extra = context
        action = onSuccess
    }

    /** case 5 */
    constructor(
        onDone: () -> Unit,
        countryState: MutableState<*>,
        phoneState: MutableState<*>,
        sendingState: MutableState<*>,
        resultState: MutableState<*>,
        stepState: MutableState<*>,
        gate: RequestGate,
        requestAction: Function<*>
    ) {
        // Kind 5 keeps the gate in launcher and the raw request function in extra. subject holds
        // the step state that a non-+86 dial code advances.
        kind = 5
        action = onDone
        primaryState = countryState as MutableState<Any?>
        secondaryState = phoneState as MutableState<Any?>
        third = sendingState
        fourth = resultState
        subject = stepState
        launcher = gate
        extra = requestAction
    }

    /** case 6 */
    constructor(
        onDone: () -> Unit,
        submit: (String, String, PhoneRegisterHandler) -> Unit,
        countryState: MutableState<*>,
        phoneState: MutableState<*>,
        sendingState: MutableState<*>,
        codeState: MutableState<*>,
        resultState: MutableState<*>,
        nextState: MutableState<*>
    ) {
        // Compared with kind 5, roles move: launcher holds the result state, extra holds the next
        // state, and subject holds the submit function.
        kind = 6
        action = onDone
        subject = submit
        primaryState = countryState as MutableState<Any?>
        secondaryState = phoneState as MutableState<Any?>
        third = sendingState
        fourth = codeState
        launcher = resultState
        extra = nextState
    }

    /** case 7 */
    constructor(
        scope: CoroutineScope,
        sendingState: MutableState<*>,
        text: String,
        textState: MutableState<*>,
        session: SecretSession,
        context: Context,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>
    ) {
        // Kind 7 puts the Context in action and the session in extra. secondaryState is the text
        // state passed on to SessionLoader.
        kind = 7
        launcher = scope
        primaryState = sendingState as MutableState<Any?>
        subject = text
        secondaryState = textState as MutableState<Any?>
        extra = session
        action = context
        third = thirdState
        fourth = fourthState
    }

    /** case 8 */
    constructor(
        context: Context,
        scope: CoroutineScope,
        codeState: MutableState<*>,
        phoneState: MutableState<*>,
        errorState: MutableState<*>,
        passwordState: MutableState<*>,
        confirmState: MutableState<*>,
        onDone: () -> Unit
    ) {
        // Kind 8 keeps the Context in subject. primaryState is the code and secondaryState the
        // phone, and validation reads both as Strings.
        kind = 8
        subject = context
        launcher = scope
        primaryState = codeState as MutableState<Any?>
        secondaryState = phoneState as MutableState<Any?>
        third = errorState
        fourth = passwordState
        extra = confirmState
        action = onDone
    }

    /** case 9 */
    constructor(
        scope: CoroutineScope,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>,
        seventhState: MutableState<*>
    ) {
        // Kind 9 only forwards. The seven states reach FormStatesTask in constructor order; the
        // fifth, sixth and seventh are stored in subject, extra and action.
        kind = 9
        launcher = scope
        primaryState = firstState as MutableState<Any?>
        secondaryState = secondState as MutableState<Any?>
        third = thirdState
        fourth = fourthState
        subject = fifthState
        extra = sixthState
        action = seventhState
    }

    /** case 10 - 充值申请 */
    constructor(
        amount: Double?,
        onMessage: (String) -> Unit,
        scope: CoroutineScope,
        methodState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>
    ) {
        // Kind 10 layout: primaryState is compared with "bank", subject is the nullable amount,
        // and extra receives the message on the bank path.
        kind = 10
        subject = amount
        extra = onMessage
        launcher = scope
        primaryState = methodState as MutableState<Any?>
        secondaryState = secondState as MutableState<Any?>
        third = thirdState
        fourth = fourthState
        action = fifthState
    }

    /**
     * Branches that suspend launch in the stored scope, so invoke returns without waiting for
     * them. Kinds 5 and 6 instead call their request functions synchronously.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val item = subject as OrderLineItem
                // Clears the pending state first. A remark that is empty or only whitespace is
                // replaced by a fixed greeting.
                primaryState.value = null
                val message = if ((secondaryState.value as String).isBlank()) "你好，我想加你为好友" else secondaryState.value as String
                val targetIdState = third as MutableState<Any?>
                // The target id is written before launching, so it is set even if the coroutine
                // never runs.
                targetIdState.value = item.userId
                val resultState = fourth as MutableState<Any?>
                val viewModel = extra as ChatViewModel2
                val onDone = action as () -> Unit
                (launcher as CoroutineScope).launch {
                    // secondaryState and primaryState are passed along as well, so the helper
                    // receives the same states touched above.
                    SendFriendRequest(
                        item, message, viewModel, onDone,
                        resultState, secondaryState, primaryState, targetIdState
                    )
                }
            }

            1 -> {
                // Resets the six text states to empty and restores the sort pair to createdAt and
                // DESC.
                primaryState.value = ""
                secondaryState.value = ""
                (third as MutableState<Any?>).value = ""
                (fourth as MutableState<Any?>).value = ""
                (subject as MutableState<Any?>).value = ""
                (launcher as MutableState<Any?>).value = ""
                (extra as MutableState<Any?>).value = "createdAt"
                (action as MutableState<Any?>).value = "DESC"
            }

            2 -> {
                // The branch does nothing while primaryState is true.
                if (!(primaryState.value as Boolean)) {
                    secondaryState.value = false
                    (third as MutableState<Any?>).value = ""
                    (fourth as MutableState<Any?>).value = ""
                    (subject as MutableState<Any?>).value = emptyList<Any?>()
                    // Example: members with ids [5, 9] and a user with id 5 give 9. A null user
                    // gives 5, and an empty list writes null.
                    val members = (launcher as MutableState<Any?>).value as List<GroupMember>
                    val user = extra as User?
                    // 取第一个不是当前用户的成员
                    val other = members.firstOrNull { user == null || it.id != user.id }
                    (action as MutableState<Any?>).value = other?.id
                }
            }

            3 -> {
                // These resets happen synchronously, before MiniappFavoriteToggle starts, so they
                // take effect whatever the toggle does.
                primaryState.value = false
                secondaryState.value = null
                val item = subject as MiniappItem
                val thirdState = third as MutableState<Any?>
                val fourthState = fourth as MutableState<Any?>
                val lastState = action as MutableState<Any?>
                val context = extra as Context
                (launcher as CoroutineScope).launch {
                    MiniappFavoriteToggle(item, thirdState, context, fourthState, lastState)
                }
            }

            4 -> {
                // Acts as a re-entry guard. Setting the flag to true before launching means a
                // second tap is ignored while it stays true. No branch here sets it back to false;
                // the state is handed to OAuthAuthorizeRoutine.
                if (!(primaryState.value as Boolean)) {
                    primaryState.value = true
                    // Clears an earlier error so it is not shown during the new attempt.
                    secondaryState.value = null
                    val firstText = subject as String
                    val secondText = third as String
                    val thirdText = fourth as String
                    val context = extra as Context
                    val onSuccess = action as () -> Unit
                    (launcher as CoroutineScope).launch {
                        OAuthAuthorizeRoutine(
                            firstText, secondText, thirdText, context,
                            onSuccess, secondaryState, primaryState
                        )
                    }
                }
            }

            5 -> {
                // The phone string is built from the current dial code and number before onDone
                // runs.
                val phone = formatPhone(
                    (primaryState.value as Country).dialCode,
                    secondaryState.value as String
                )
                (action as () -> Unit).invoke()
                // The dial code is read again after onDone, so the choice reflects state after
                // that callback. Only +86 sends through the gate; any other code just moves the
                // step state to VerifyCode without a request.
                val isMainland = (primaryState.value as Country).dialCode == "+86"
                val stepState = subject as MutableState<Any?>
                if (isMainland) {
                    val sendingState = third as MutableState<Any?>
                    // The sending flag is set to true before the gate starts, and the same state
                    // object goes into the handler.
                    sendingState.value = true
                    val resultState = fourth as MutableState<Any?>
                    // One handler instance is shared by the gate action and the request. The
                    // request wraps the stored function together with the formatted phone.
                    val handler = PhoneRegisterHandler(2, sendingState, resultState, stepState)
                    val gateAction = NavigationAction(13, handler)
                    val request = SwitchLambda(extra as Function<*>, phone, handler, 23)
                    (launcher as RequestGate).start(gateAction, request)
                } else {
                    stepState.value = LoginStep.VerifyCode
                }
            }

            // Unlike kind 5, onDone runs first, before the phone is formatted and the sending flag
            // is set.
            6 -> {
                (action as () -> Unit).invoke()
                val phone = formatPhone(
                    (primaryState.value as Country).dialCode,
                    secondaryState.value as String
                )
                val sendingState = third as MutableState<Any?>
                sendingState.value = true
                // The code is sent as entered; this branch makes no length check.
                val code = (fourth as MutableState<Any?>).value as String
                val nextState = extra as MutableState<Any?>
                val resultState = launcher as MutableState<Any?>
                // Built with 1 where kind 5 uses 2. submit is then called synchronously with the
                // phone, the code and this handler.
                val handler = PhoneRegisterHandler(1, sendingState, resultState, nextState)
                (subject as (String, String, PhoneRegisterHandler) -> Unit)
                    .invoke(phone, code, handler)
            }

            7 -> {
                // Sets the sending state to true through setBooleanState before launching
                // SessionLoader with the text state, session and Context.
                setBooleanState(primaryState, true)
                val thirdState = third as MutableState<Any?>
                val fourthState = fourth as MutableState<Any?>
                val text = subject as String
                val session = extra as SecretSession
                val context = action as Context
                (launcher as CoroutineScope).launch {
                    SessionLoader(
                        text, secondaryState, session, context,
                        thirdState, fourthState, primaryState
                    )
                }
            }

            8 -> {
                // Checks run in order and stop at the first failure, each writing one string
                // resource into the error state.
                val codeComplete = (primaryState.value as String).length == 6
                val phoneBlank = (secondaryState.value as String).isBlank()
                val errorState = third as MutableState<Any?>
                val context = subject as Context
                // Fails only when the code is not exactly six characters and the phone is also
                // blank. For example, code 1234 with a blank phone fails, while code 1234 with any
                // non-blank phone moves on.
                if (!codeComplete && phoneBlank) {
                    errorState.value = context.getString(2131820634)
                    return
                }
                val passwordState = fourth as MutableState<Any?>
                val confirmState = extra as MutableState<Any?>
                if ((passwordState.value as String).isBlank() || (confirmState.value as String).isBlank()) {
                    errorState.value = context.getString(2131821134)
                    return
                }
                // Reached only after the blank checks. A five-character password such as abc12
                // fails here; abc123 moves on to the match check.
                if ((passwordState.value as String).length < 6) {
                    errorState.value = context.getString(2131821138)
                    return
                }
                // By this point both values are non-blank and the password has at least six
                // characters.
                if ((passwordState.value as String) != (confirmState.value as String)) {
                    errorState.value = context.getString(2131820624)
                    return
                }
                val onDone = action as () -> Unit
                (launcher as CoroutineScope).launch {
                    // codeComplete is passed along, so the request knows whether the code had six
                    // characters.
                    ChangePasswordRequest(
                        codeComplete, context, onDone, passwordState,
                        primaryState, secondaryState, errorState
                    )
                }
            }

            9 -> {
                // This branch makes no validation or state change. Every state is handed to
                // FormStatesTask inside the launched coroutine.
                val thirdState = third as MutableState<Any?>
                val fourthState = fourth as MutableState<Any?>
                val lastState = action as MutableState<Any?>
                val fifthState = subject as MutableState<Any?>
                val sixthState = extra as MutableState<Any?>
                (launcher as CoroutineScope).launch {
                    FormStatesTask(
                        primaryState, secondaryState, thirdState, fourthState,
                        fifthState, sixthState, lastState
                    )
                }
            }

            else -> {
                // Plain equality with "bank", so a null or any other method value takes the submit
                // path.
                val isBank = primaryState.value == "bank"
                val amountValue = subject as Double?
                if (isBank) {
                    // The id is RC followed by the current epoch milliseconds, so two taps in the
                    // same millisecond get the same id.
                    val invoiceId = "RC" + System.currentTimeMillis()
                    // A null amount formats as 0.00, and 12.5 becomes 12.50.
                    val amountText = String.format("%.2f", amountValue ?: 0.0)
                    val time = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm", Locale.getDefault()
                    ).format(Date())
                    // The bank path only builds this message and passes it to extra; it launches
                    // nothing and changes no state.
                    val msg = "【客服充值申请】\n金额：¥$amountText\n工单号：$invoiceId\n申请时间：$time\n请协助处理，谢谢！"
                    (extra as (String) -> Unit).invoke(msg)
                } else {
                    // The nullable amount reaches RechargeSubmitTask unchanged, null included.
                    val lastState = action as MutableState<Any?>
                    val thirdState = third as MutableState<Any?>
                    val fourthState = fourth as MutableState<Any?>
                    (launcher as CoroutineScope).launch {
                        RechargeSubmitTask(
                            amountValue, secondaryState,
                            thirdState, fourthState, lastState
                        )
                    }
                }
            }
        }
    }
}
