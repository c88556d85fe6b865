/*
 * Packs a click handler into one invokable object. The kind number selects a branch, and that
 * branch casts the two stored values, first and second, to the types it expects. Most branches
 * pass an id or value taken from second to a callback held in first. The others write a
 * MutableState, launch a coroutine, or start an Android activity or prompt. If a kind is paired
 * with values of other types, the click fails with ClassCastException.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import app.api.SessionManager
import app.car.ui.CallbackAdapter
import app.common.WalletTxSelection
import app.common.toggleSelection
import app.shop.ui.AddressSelector
import app.ui2.PendingVoiceText as TempFileHolder
import app.asr.BellenoHelper as BiometricHelper
import app.task.ClientFactory
import com.belleno.app.R
import com.belleno.app.data.model.BlockListEntry
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.PhaseBGroupbuy
import com.belleno.app.data.model.SecretSession
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderItem
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.User
import com.belleno.app.data.model.WalletTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

// Click action whose behaviour is chosen by [kind].
internal class ActionThunk : () -> Unit {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own branch, and any other
     * number runs the final branch, which passes an order item's productId, or 0 when it is null.
     */
    val kind: Int
    /**
     * Usually the data the action reads, such as an entity or a MutableState. In some kinds it
     * holds the callback or the Context instead.
     */
    val second: Any?
    val first: Any?

    constructor(kind: Int, second: Any?, first: Function1<*, *>) {
        // This constructor requires first to be a one-argument function. The other constructor
        // accepts any value for first and takes its parameters in a different order.
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Casts are checked only here, when the click fires, not when the thunk is built.
     */
    override fun invoke(): Unit { when (kind) {
    0 -> { (first as Function1<Any?, Unit>)((second as User).id) }
    // The file is deleted before the state is set to null.
    1 -> { (first as TempFileHolder).file.delete(); (second as MutableState<Any?>).value = null }
    2 -> { (first as CoroutineScope).launch(block = VideoFeatureNotice(second as AddressSelector)) }
    // A missing or blank media URL skips the callback. Otherwise the callback gets the message id
    // and the URL passed through SessionManager.resolveUrl.
    3 -> { val message = first as Message; val mediaUrl = message.mediaUrl; if ((mediaUrl!=null)&&(!mediaUrl.isBlank())) { (second as Function2<Any?, Any?, Unit>)(message.id, SessionManager.resolveUrl(mediaUrl)) } }
    4 -> { (first as Function1<Any?, Unit>)(second) }
    5 -> { (first as Function1<Any?, Unit>)((second as DiscoverItem).action) }
    6 -> { (first as Function1<Any?, Unit>)(second) }
    // Passes the member id and whether the role equals "admin" exactly; "Admin" or any other value
    // gives false.
    7 -> { (first as Function2<Any?, Any?, Unit>)((second as GroupMember).id,(second as GroupMember).role=="admin") }
    8 -> { (first as InvitableFriend).id.toggleSelection(second as MutableState<Any?>) }
    9 -> { (first as Function1<Any?, Unit>)((second as Job).id) }
    10 -> { (second as MutableState<Any?>).value = first }
    11 -> { val c0=second as MutableState<List<Uri>>; c0.value=C5.n_2.N(c0.value,first as Uri) }
    12 -> { (second as MutableState<Any?>).value=(first as TabItem).key }
    13 -> { (first as Function1<Any?,Unit>)(second as RegCountry) }
    14 -> { (first as Function3<Any?,Any?,Any?,Unit>)((second as TextTriple).first,(second as TextTriple).second,(second as TextTriple).third) }
    // The name falls back from nickname to username: nickname " " with username "u1" gives "u1",
    // and both null give an empty string.
    15 -> { val userState=second as MutableState<Any?>; (first as Function3<Any?, Any?, Any?, Unit>)((userState.value as User).id, ((userState.value as User).nickname ?: "").ifBlank { (userState.value as User).username ?: "" }, SessionManager.resolveUrl((userState.value as User).avatar)) }
    // A missing peer sends id 0 with an empty name and avatar. The name prefers nickname, then
    // username.
    16 -> { val session=first as SecretSession; (second as O5.e_2)(session.id, session.peer?.id ?: 0, session.peer?.nickname ?: session.peer?.username ?: "", session.peer?.avatar ?: "") }
    17 -> { (second as MutableState<Any?>).value = first as SecretSession }
    // Opens the store listing only when some activity resolves the intent. If none does, or
    // starting throws, a short toast shows the string in second.
    18 -> { val cx = first as Context; val ppn = second as String; try { val mi = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")); if (mi.resolveActivity(cx.packageManager) != null) cx.startActivity(mi) else Toast.makeText(cx, cx.getString(R.string.app_version_not_available, ppn), Toast.LENGTH_SHORT).show() } catch (e: Exception) { Toast.makeText(cx, cx.getString(R.string.app_version_not_available, ppn), Toast.LENGTH_SHORT).show() } }
    19 -> { (first as Function1<Any?, Unit>)((second as BlockListEntry).id) }
    20 -> { (first as Function1<Any?, Unit>)((second as PhaseBGroupbuy).productId) }
    // The remaining count is clamped at zero: target 5 with 7 joined gives 0, and target 5 with 3
    // joined gives 2. The price is formatted with two decimals, and the text goes to a share
    // chooser started from the Context in first.
    21 -> { val si = Intent(Intent.ACTION_SEND).apply { type = "text/plain"; val gn = (second as PhaseBGroupbuy).groupPrice; val rm = ((second as PhaseBGroupbuy).targetCount - (second as PhaseBGroupbuy).currentCount).let { if (it >= 0) it else 0 }; putExtra(Intent.EXTRA_TEXT, "拼团专享 ¥${String.format("%.2f", gn)}，还差 $rm 人成团！") }; (first as Context).startActivity(Intent.createChooser(si, "邀请好友")) }
    22 -> { (first as CoroutineScope).launch { ShopProductCoroutine(second as ShopProduct) } }
    23 -> { (second as MutableState<File?>).value=first as File }
    24 -> { (first as CoroutineScope).launch(block = ScrollToLastItem(second as i0.S0_2)) }
    // WalletTxSelection is set before the callback runs with the route; transaction id 42 gives
    // "walletTxDetail/42".
    25 -> { WalletTxSelection.transaction = second as WalletTransaction; (first as Function1<String, Unit>)("walletTxDetail/"+(second as WalletTransaction).id) }
    // The biometric prompt is shown only for a FragmentActivity; any other Context makes the click
    // do nothing. The callback in first is wrapped in CallbackAdapter and handed to the prompt.
    26 -> { val mh = second as Context; val cr = if (mh is FragmentActivity) mh else null; if (cr!=null) BiometricHelper.showBiometricPrompt(cr, "验证身份", CallbackAdapter(13, first as Function1<Any?, Unit>), ClientFactory(23) as () -> Unit, LambdaSwitch(3) as (String) -> Unit) }
    27 -> { (first as Function1<Any?,Unit>)(second) }
    28 -> { (first as Function1<Any?, Unit>)((second as ShopOrder).id) }
    else -> { (first as Function1<Any?, Unit>)((second as ShopOrderItem).productId ?: 0) } } } }
