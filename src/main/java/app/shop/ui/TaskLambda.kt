/*
 * Bundles many zero-argument callbacks into one class: each instance stores an owner, four slots
 * and a kind, and invoke casts the slots to whatever the chosen branch needs. Many branches update
 * MutableState flags and then launch a coroutine body on a scope, passing the same states along so
 * the job can update them later. Other branches hand the slots to a helper or callback. Kind 0
 * returns a computed value; every other branch returns Unit.
 */
package app.shop.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.chat.DispatchingThunk
import app.chat.SwitchLambda
import app.chat2.AuthViewModel
import app.chat2.ChatViewModel
import app.chat2.RecallMessageCoroutine
import app.gesture.BranchLambda
import app.handlers.PermissionLauncher
import app.hotel.screen.LocaleHolder
import app.hotel.screen.LocaleInfo
import app.ui2.ChatSheets
import app.ui2.RequestGate
import app.ui2.ViewerRecentTarget
import app.ui.ContactScreens
import app.ui.ListScreens
import app.ui3.AppNavigation
import app.ui3.BlockUserTask
import app.ui3.BridgeAlert
import app.ui3.CallMessageUtils
import app.ui3.CheckSignatureCoroutine
import app.ui3.CountryCode
import app.ui3.CountryCodes
import app.ui3.GroupCreator
import app.ui3.GroupInviteJoiner
import app.ui3.JsBridge
import app.ui3.LastItemScroller
import app.ui3.LoginDeviceRemover
import app.ui3.MiniappOpener
import app.ui3.MomentPublisher
import app.ui3.PermissionCallback2
import app.ui3.RemoveCommentCoroutine
import app.ui3.ShowCopiedMessage
import app.ui3.WalletLoadMore
import app.video.VideoViewIncrementJob
import com.belleno.app.data.model.BlockListEntry
import com.belleno.app.data.model.LoginDevice
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.MomentComment
import com.belleno.app.data.model.ShopSku
import com.belleno.app.data.model.VideoItem
import com.belleno.app.data.uservices.KeyUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Merged ()->Any? lambdas that capture an owner and four more slots; [kind] picks the body.
class TaskLambda : () -> Any? {
    /**
     * Selects the invoke branch; values 0 to 20 have their own bodies and any other value runs the
     * final video branch.
     */
    val kind: Int
    val owner: Any?
    val s1: Any?
    val s2: Any?
    val s3: Any?
    val s4: Any?

    // Each constructor takes the captured state holder at a different position.
    constructor(owner: Any?, s1: MutableState<*>, s2: Any?, s3: Any?, s4: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.s1 = s1
        this.s2 = s2
        this.s3 = s3
        this.s4 = s4
    }

    constructor(owner: Any?, s2: Any?, s1: MutableState<*>, s3: Any?, s4: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.s2 = s2
        this.s1 = s1
        this.s3 = s3
        this.s4 = s4
    }

    constructor(owner: Any?, s2: Any?, s3: Any?, s1: MutableState<*>, s4: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.s2 = s2
        this.s3 = s3
        this.s1 = s1
        this.s4 = s4
    }

    /**
     * Every constructor fills the same six fields and differs only in parameter order and in
     * whether s1 is typed MutableState. Here s1 may be any value, such as the String read by kind
     * 4 or the lambda read by kind 12.
     */
    constructor(owner: Any?, s2: Any?, s3: Any?, s4: Any?, s1: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.s2 = s2
        this.s3 = s3
        this.s4 = s4
        this.s1 = s1
    }

    /**
     * Each branch casts owner and slots to fixed types, so an instance built with a mismatched
     * kind fails with ClassCastException when invoked.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val tv = s1 as State<*>
                // The check is for emptiness only: empty text yields "" without parsing. Otherwise
                // the text is parsed with the pattern from s3 and the Locale from s4, then
                // validated with the same Locale.
                val locText: String = if ((tv.value as W1.y_2).a.b.isNotEmpty()) {
                    val transformed = (owner as LocaleFieldModel).validate(
                        (s2 as LocaleHolder).parse(
                            (tv.value as W1.y_2).a.b,
                            (s3 as LocaleInfo).pattern,
                            s4 as Locale,
                        ),
                        s4 as Locale,
                    )
                    transformed
                } else {
                    ""
                }
                // Kind 0 returns whatever S0.i_2.C gives for the text instead of Unit.
                S0.i_2.C(locText)
            }
            1 -> {
                // The owner function and the viewer target are wrapped in a DispatchingThunk
                // tagged 24 and handed to dismissSheetOnce with the scope, the sheet state and the
                // s4 callback.
                val thunk = DispatchingThunk(owner as Function2<*, *, *>, 24, s2 as ViewerRecentTarget)
                ChatSheets.dismissSheetOnce(
                    s3 as CoroutineScope,
                    s1 as MutableState<*>,
                    s4 as () -> Unit,
                    thunk,
                )
                Unit
            }
            2 -> {
                // All three states and the s4 value go to launchRefresh together with the owner
                // scope; nothing is changed here before the call.
                ListScreens.launchRefresh(
                    owner as CoroutineScope,
                    s1 as MutableState<*>,
                    s2 as MutableState<*>,
                    s3 as MutableState<*>,
                    s4 as q0.y_2,
                )
                Unit
            }
            3 -> {
                val code = (owner as CountryCode).dialCode
                CountryCodes.all
                val raw = (s1 as MutableState<String>).value
                // Only codes other than "+86" are joined to the number: "+1" with "5551234" goes
                // through KeyUtils.join, while "+86" keeps the raw input unchanged.
                val phoneNum = if (code != "+86") {
                    KeyUtils.join(code, raw)
                } else {
                    raw
                }
                (s2 as RequestGate).request(
                    null,
                    SwitchLambda(s3 as AuthViewModel, phoneNum, s4 as MutableState<String?>, 18),
                )
                Unit
            }
            4 -> {
                val js = owner as JsBridge
                // The alert has no cancel text, and its confirm action is a PermissionCallback2
                // carrying the bridge and the s1 string.
                js.toastHost.invoke(
                    BridgeAlert(
                        title = s2 as String,
                        message = s3 as String,
                        confirmText = s4 as String,
                        cancelText = null,
                        onConfirm = PermissionCallback2(js, s1 as String?, 0),
                    ),
                )
                Unit
            }
            5 -> {
                // The int state is reset to 0 and the flag cleared before the scroll job is
                // launched.
                CallMessageUtils.writeIntState(s2 as S0.b0_2, 0)
                (s1 as MutableState<Boolean>).value = false
                (owner as CoroutineScope).launch(
                    block = LastItemScroller(s3 as q0.y_2, s4 as e1.r_2, null),
                )
                Unit
            }
            6 -> {
                // The message content is wrapped in R1.g_2 and handed to owner.a before the
                // selection state is cleared and the copied notice is launched on the scope from
                // s3.
                val msg0 = s2 as Message
                (owner as H1.n0_2).a(R1.g_2(msg0.content))
                CallMessageUtils.BubbleRadius
                (s1 as MutableState<Any?>).value = null
                val ctxCopy = s4 as AddressSelector
                val copyLaunchable = s3 as CoroutineScope
                copyLaunchable.launch(block = ShowCopiedMessage(ctxCopy, null))
                Unit
            }
            7 -> {
                CallMessageUtils.BubbleRadius
                (s1 as MutableState<Any?>).value = null
                val idRecall = (s2 as Message).id
                val dispatch = BranchLambda(s3 as CoroutineScope, 21, s4 as AddressSelector)
                // The recall runs in the view model's viewModelScope, not in the scope from s3,
                // which only goes to the BranchLambda dispatcher.
                val recallScope = owner as ChatViewModel
                val send = RecallMessageCoroutine(idRecall, recallScope, dispatch, null)
                recallScope.viewModelScope.launch(block = send)
                Unit
            }
            // Both flags are cleared and the owner string is stored before the s2 callback runs,
            // so the callback reads the updated states.
            8 -> {
                (s1 as MutableState<Any?>).value = false
                (s3 as MutableState<Any?>).value = false
                (s4 as MutableState<String?>).value = owner as String?
                (s2 as () -> Unit).invoke()
                Unit
            }
            9 -> {
                ContactScreens.requestContactsAndLoad(
                    owner as Context,
                    s2 as PermissionLauncher,
                    s3 as CoroutineScope,
                    s1 as MutableState<*>,
                    s4 as MutableState<*>,
                )
                Unit
            }
            10 -> {
                val nameState = s1 as MutableState<String>
                // Creation is launched only when the name is not blank, at least two members are
                // chosen and no creation is in progress; e.g. a single member does nothing.
                if (!nameState.value.isBlank()) {
                    val membersState = s2 as MutableState<List<*>>
                    if (membersState.value.size >= 2) {
                        val creatingState = s3 as MutableState<Boolean>
                        if (!creatingState.value) {
                            // Setting the flag before launching makes a second trigger skip
                            // creation while the first job is still pending.
                            creatingState.value = true
                            (owner as CoroutineScope).launch(
                                block = GroupCreator(
                                    s4 as Function3<String, List<String>, Boolean, Unit>,
                                    nameState,
                                    membersState,
                                    creatingState,
                                    null,
                                ),
                            )
                        }
                    }
                }
                Unit
            }
            // s1 is cleared right away, while s3 and the s4 state are passed on to MiniappOpener.
            11 -> {
                (s1 as MutableState<Boolean>).value = false
                val seqNum = s4 as MutableState<*>
                (owner as CoroutineScope).launch(
                    block = MiniappOpener(
                        s2 as MiniappItem,
                        s3 as MutableState<Boolean>,
                        seqNum,
                        null,
                    ),
                )
                Unit
            }
            12 -> {
                val moment = s2 as Moment
                val comment = s3 as MomentComment
                val expand = s4 as () -> Unit
                val onRefresh = s1 as () -> Unit
                (owner as CoroutineScope).launch(
                    block = RemoveCommentCoroutine(moment, comment, expand, onRefresh, null),
                )
                Unit
            }
            13 -> {
                val joinedState = s1 as MutableState<Boolean>
                // joinedState is set to true before the join starts and is also handed to
                // GroupInviteJoiner along with the joining state and the callback.
                joinedState.value = true
                val groupStr = s2 as String?
                val joiningState = s3 as MutableState<Boolean>
                val callback = s4 as (Any?) -> Unit
                (owner as CoroutineScope).launch(
                    block = GroupInviteJoiner(groupStr, joiningState, callback, joinedState, null),
                )
                Unit
            }
            // Kinds 14 and 15 change no state before launching; both states are passed to the
            // launched job.
            14 -> {
                val item = s2 as BlockListEntry
                (owner as CoroutineScope).launch(
                    block = BlockUserTask(
                        item,
                        s3 as Context,
                        s1 as MutableState<Boolean>,
                        s4 as MutableState<Boolean>,
                        null,
                    ),
                )
                Unit
            }
            15 -> {
                (owner as CoroutineScope).launch(
                    block = LoginDeviceRemover(
                        s2 as LoginDevice,
                        s3 as Context,
                        s1 as MutableState<*>,
                        s4 as MutableState<Boolean>,
                        null,
                    ),
                )
                Unit
            }
            16 -> {
                val current = AppNavigation.Items
                // The count from s1.e() and the coupon data from s4.c().c are read at the moment
                // of invoke, so later changes do not reach this call.
                val count = (s1 as S0.k0_2).e()
                val couponData = (s4 as e1.u_2).c().c
                (owner as O5.e_2).a(
                    s2 as ShopSku,
                    count,
                    s3 as String?,
                    couponData,
                )
                Unit
            }
            17 -> {
                val checkingState = s1 as MutableState<Boolean>
                // checkingState becomes true before the signature check is launched and is also
                // passed to the job.
                checkingState.value = true
                (owner as CoroutineScope).launch(
                    block = CheckSignatureCoroutine(
                        s2 as (Any?) -> Unit,
                        s3 as () -> Unit,
                        s4 as MutableState<Boolean>,
                        checkingState,
                        null,
                    ),
                )
                Unit
            }
            18 -> {
                (s1 as MutableState<Boolean>).value = false
                // Both numeric states must hold Number values. They are converted to Int and
                // Double before the owner callback gets them with the text, e.g. 3.7 in s2 becomes
                // 3.
                val intValue = ((s2 as MutableState<*>).value as Number).toInt()
                val doubleValue = ((s3 as MutableState<*>).value as Number).toDouble()
                val text = (s4 as MutableState<*>).value as String?
                (owner as Function3<Any?, Any?, Any?, Unit>)(intValue, doubleValue, text)
                Unit
            }
            19 -> {
                val loading = s1 as MutableState<Boolean>
                // More wallet items load only when loading is already true and end is false; every
                // other combination does nothing.
                if (loading.value) {
                    val end = s2 as MutableState<Boolean>
                    if (!end.value) {
                        (owner as CoroutineScope).launch(
                            block = WalletLoadMore(null, s3 as S0.b0_2, end, s4 as MutableState<Boolean>, loading),
                        )
                    }
                }
                Unit
            }
            20 -> {
                val textState = s1 as MutableState<String>
                // Surrounding whitespace is trimmed, e.g. "  hi " becomes "hi". Text that is empty
                // after trimming publishes nothing and leaves sending unchanged.
                val normalized = textState.value.trim()
                if (normalized.length != 0) {
                    val sending = s2 as MutableState<Boolean>
                    sending.value = true
                    (owner as CoroutineScope).launch(
                        block = MomentPublisher(
                            s3 as Moment,
                            normalized,
                            textState,
                            s4 as MutableState<Boolean>,
                            sending,
                            null,
                        ),
                    )
                }
                Unit
            }
            else -> {
                (owner as () -> Unit).invoke()
                (s1 as MutableState<Boolean>).value = true
                (s2 as CoroutineScope).launch(
                    block = VideoViewIncrementJob(s3 as VideoItem, s4 as MutableState<*>, null),
                )
                Unit
            }
        }
    }
}
