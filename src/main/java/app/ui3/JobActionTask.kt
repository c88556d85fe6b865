/*
 * Dispatches one click callback to one of nine behaviours, chosen by the stage code that each
 * public constructor fixes. The private constructor stores every argument in ten untyped slots,
 * and what each slot means depends on the stage. invoke switches on the stage and casts the slots
 * back to the types that constructor took. It checks local preconditions such as a busy flag,
 * blank input, a phone pattern or a swipe distance. It then either updates Compose state directly
 * or launches a coroutine in the supplied scope, handing it the same MutableState objects it has
 * just set or cleared.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentActivity
import app.api.ApiService
import app.video.normalizeUrl
import app.asr.BellenoHelper as CaptchaUtils // IdentityVerifier's biometric prompt
import app.task.ClientFactory
import app.ui.SettingsScreens
import app.ui.openWithExternalApp
import app.video.sendVideoReward
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.ShopRFQItemData
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.regex.Pattern

/**
 * Click action shared by several screens; [stage] picks the behaviour and is fixed by the constructor used.
 */
class JobActionTask private constructor(
    val stage: Int,
    val scope: Any?,
    val loading: MutableState<*>,
    val errorState: MutableState<*>,
    val nameState: MutableState<*>,
    val formState: MutableState<*>,
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val payload: Any?,
    val callback: Any?
) : () -> Unit {

    /**
     * Stage 4: the scope slot holds a plain callback that is run first, and payload is the
     * five-string callback that receives the formatted phone, a value, the display name, two extra
     * strings and a dismiss action.
     */
    constructor(
        scope: () -> Unit,
        payload: (String, String, String, String, String, () -> Unit) -> Unit,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        nameState: MutableState<*>,
        formState: MutableState<*>,
        primaryArg: MutableState<*>,
        secondaryArg: MutableState<*>,
        callback: () -> Unit
    ) : this(4, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 6: loading holds the title, errorState the submitting flag, secondaryArg the item list
     * and payload the Context used for toasts.
     */
    constructor(
        callback: () -> Unit,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        nameState: MutableState<*>,
        formState: MutableState<*>,
        primaryArg: MutableState<*>,
        scope: CoroutineScope,
        payload: Context,
        secondaryArg: SnapshotStateList<ShopRFQItemData>
    ) : this(6, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 7: loading holds the swipe offset, and the moment and remaining values are forwarded
     * to MomentRefs.handleMomentSwipe.
     */
    constructor(
        loading: MutableState<*>,
        primaryArg: Moment,
        scope: CoroutineScope,
        errorState: MutableState<*>,
        nameState: MutableState<*>,
        formState: MutableState<*>,
        secondaryArg: g0.d_2,
        payload: app.ui.home.F0_2,
        callback: () -> Unit
    ) : this(7, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 1: loading holds the already downloaded file (or null), primaryArg the file name,
     * payload the raw URL, nameState the downloading flag and callback a label string.
     */
    constructor(
        loading: MutableState<*>,
        primaryArg: String,
        secondaryArg: Context,
        errorState: MutableState<*>,
        payload: String,
        scope: CoroutineScope,
        nameState: MutableState<*>,
        callback: String,
        formState: MutableState<*>
    ) : this(1, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 0: loading is the busy flag, and the three MutableState arguments plus the callback
     * object are handed to SubmitFormTask.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        nameState: MutableState<*>,
        formState: MutableState<*>,
        primaryArg: MutableState<*>,
        secondaryArg: MutableState<*>,
        payload: MutableState<*>,
        callback: S0.b0_2
    ) : this(0, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 8, handled by the else branch: the video item, result callback, close callback and
     * callback object go to sendVideoReward.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        primaryArg: VideoItem,
        secondaryArg: Function1<*, *>,
        payload: () -> Unit,
        callback: S0.b0_2,
        nameState: MutableState<*>,
        formState: MutableState<*>
    ) : this(8, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 2: all the state goes straight to submitJobReport with no check in invoke.
     */
    constructor(
        scope: CoroutineScope,
        payload: Job,
        callback: Context,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        nameState: MutableState<*>,
        formState: MutableState<*>,
        primaryArg: MutableState<*>,
        secondaryArg: MutableState<*>
    ) : this(2, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 5: loading holds the phone number, nameState the code, and formState a Boolean flag
     * set when the code is blank.
     */
    constructor(
        payload: Context,
        scope: CoroutineScope,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        nameState: MutableState<*>,
        formState: MutableState<*>,
        callback: () -> Unit,
        primaryArg: MutableState<*>,
        secondaryArg: MutableState<*>
    ) : this(5, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Stage 3: secondaryArg is the Context that must be a FragmentActivity, payload the ApiService
     * and callback a code string passed on to PinKeypadHandler.
     */
    constructor(
        secondaryArg: Context,
        scope: CoroutineScope,
        payload: ApiService,
        callback: String,
        loading: MutableState<*>,
        errorState: MutableState<*>,
        nameState: MutableState<*>,
        formState: MutableState<*>,
        primaryArg: MutableState<*>
    ) : this(3, scope, loading, errorState, nameState, formState, primaryArg, secondaryArg, payload, callback)

    /**
     * Every branch returns after its own work. Because the private constructor is only reached
     * through the typed public constructors, each branch's casts match the types stored for its
     * stage.
     */
    override fun invoke() {
        when (stage) {
            0 -> {
                val busy = loading as MutableState<Boolean>
                // While the busy flag is true, taps do nothing. It is set synchronously before the
                // launch, so a second tap that arrives before the coroutine starts is ignored too.
                if (!busy.value) {
                    val error = errorState as MutableState<String?>
                    // Clearing the error first means a message from an earlier attempt does not
                    // stay visible during the new submission.
                    error.value = null
                    busy.value = true
                    val firstField = primaryArg as MutableState<*>
                    val secondField = secondaryArg as MutableState<*>
                    val thirdField = payload as MutableState<*>
                    val counter = callback as S0.b0_2
                    (scope as CoroutineScope).launch(block = SubmitFormTask(nameState, formState, firstField, secondField, error, thirdField, counter, busy, null))
                }
                return
            }
            1 -> {
                val fileState = loading as MutableState<File?>
                val value = fileState.value
                val fileName = primaryArg as String
                val context = secondaryArg as Context
                val error = errorState as MutableState<String?>
                // A file that is already held is opened directly with an external app. Otherwise
                // the URL is normalised and downloaded first.
                if (value != null) {
                    openWithExternalApp(fileName, context, error, fileState.value!!)
                } else {
                    // orEmpty turns a null normalisation result into an empty string, which the
                    // blank check then rejects with an error message instead of starting a
                    // download.
                    val url = (payload as String).normalizeUrl().orEmpty()
                    if (url.isBlank()) {
                        error.value = "\u6587\u4ef6\u5730\u5740\u65e0\u6548"
                    } else {
                        // The downloading flag is raised and the error cleared before the launch.
                        // FileDownloader receives both, together with the file state it can fill.
                        val downloading = nameState as MutableState<Boolean>
                        downloading.value = true
                        error.value = null
                        val label = callback as String
                        CoroutineScope::class
                        (scope as CoroutineScope).launch { FileDownloader(context, label, url, formState.typed(), fileState, downloading, fileName, error)() }
                    }
                }
                return
            }
            2 -> {
                val job = payload as Job
                val firstField = primaryArg as MutableState<*>
                val secondField = secondaryArg as MutableState<*>
                val context = callback as Context
                (scope as CoroutineScope).launch { submitJobReport(job, context, loading.typed(), errorState.typed(), nameState.typed(), formState.typed(), firstField.typed(), secondField.typed()) }
                return
            }
            3 -> {
                val context = secondaryArg as Context
                // Only a FragmentActivity can host the prompt. With any other Context the click
                // does nothing.
                val activity = context as? FragmentActivity
                if (activity != null) {
                    val api = payload as ApiService
                    val code = callback as String
                    // The prompt gets a PinKeypadHandler built from the scope, API, code and
                    // states plus the constant 2. The two trailing arguments are fixed callback
                    // objects built from constants.
                    CaptchaUtils.showBiometricPrompt(
                        activity, "\u9a8c\u8bc1\u8eab\u4efd",
                        PinKeypadHandler(scope as CoroutineScope, api, code, loading.typed(), errorState.typed(), nameState.typed(), formState.typed(), (primaryArg as MutableState<*>).typed(), 2),
                        ClientFactory(23) as () -> Unit, LambdaSwitch2(10) as (String) -> Unit
                    )
                }
                return
            }
            4 -> {
                (scope as () -> Unit).invoke()
                val list = AuthScreens.countryCodes
                val dialCode = (loading as MutableState<RegCountry>).value.dial
                val phoneInput = errorState as MutableState<String>
                // The phone sent is built from the selected country's dial code and the typed
                // number, not from the raw input alone.
                val phone = AuthScreens.formatPhone(dialCode, phoneInput.value)
                val value = (nameState as MutableState<String>).value
                val nickname = (formState as MutableState<String>).value
                // Without a nickname, fall back to a name built from the last four digits of the phone number
                val displayName = if (nickname.isBlank()) "\u7528\u6237".plus(phoneInput.value.takeLast(4)) else nickname
                val firstExtra = (primaryArg as MutableState<*>).value as String
                val secondExtra = (secondaryArg as MutableState<*>).value as String
                val onDone = callback as () -> Unit
                // The payload callback receives this wrapper around onDone rather than onDone
                // itself.
                val dismissAction = J0.u0_2(onDone, 14)
                (payload as (String, String, String, String, String, () -> Unit) -> Unit).invoke(phone, value, displayName, firstExtra, secondExtra, dismissAction)
                return
            }
            5 -> {
                val phone = loading as MutableState<String>
                // Validation runs in a fixed order: blank phone, then the phone pattern, then a
                // blank code. Each failure stops the branch, and the first two set their own
                // message.
                val phoneBlank = phone.value.isBlank()
                val error = errorState as MutableState<String?>
                val context = payload as Context
                if (phoneBlank) {
                    error.value = context.getString(2131821135)
                } else {
                    val value = phone.value
                    // The pattern accepts exactly 11 digits starting with 1 and a second digit
                    // from 3 to 9. For example, 13812345678 passes, while 12812345678 and
                    // 1381234567 fail.
                    val pattern = Pattern.compile("^1[3-9]\\d{9}$")
                    if (!pattern.matcher(value).matches()) {
                        error.value = context.getString(2131821140)
                    } else {
                        val code = nameState as MutableState<String>
                        // A blank code does not submit. It only sets the formState flag to true
                        // through SettingsScreens.setCheckedState.
                        if (code.value.isBlank()) {
                            SettingsScreens.setCheckedState(formState as MutableState<Boolean>, true)
                        } else {
                            val secondField = secondaryArg as MutableState<*>
                            val onSuccess = callback as () -> Unit
                            val firstField = primaryArg as MutableState<*>
                            (scope as CoroutineScope).launch { ChangePhoneSubmit(context, onSuccess, phone, code, firstField.typed(), error, secondField.typed())() }
                        }
                    }
                }
                return
            }
            6 -> {
                val title = loading as MutableState<String>
                // A blank title, or any item with a blank name, shows the same toast and submits
                // nothing. An empty item list passes the item check.
                val titleBlank = title.value.isBlank()
                val context = payload as Context
                if (!titleBlank) {
                    val items = secondaryArg as SnapshotStateList<ShopRFQItemData>
                    if (!items.isEmpty()) {
                        for (item in items) {
                            if (item.name.isBlank()) {
                                Toast.makeText(context, "\u8bf7\u586b\u5199\u6807\u9898\u548c\u6bcf\u4e00\u884c\u54c1\u540d", 0).show()
                                // Returning here leaves the submitting flag untouched, so a failed
                                // check never shows a submitting state.
                                return
                            }
                        }
                    }
                    val submitting = errorState as MutableState<Boolean>
                    // The submitting flag is raised before the launch and handed to RfqSubmitTask
                    // along with the title, items and other fields.
                    submitting.value = true
                    val firstField = primaryArg as MutableState<*>
                    val onSuccess = callback as () -> Unit
                    (scope as CoroutineScope).launch { RfqSubmitTask(items, onSuccess, context, title, nameState.typed(), formState.typed(), firstField.typed(), submitting).run() }
                    return
                }
                Toast.makeText(context, "\u8bf7\u586b\u5199\u6807\u9898\u548c\u6bcf\u4e00\u884c\u54c1\u540d", 0).show()
                return
            }
            7 -> {
                val offset = loading as MutableState<Float>
                // Only a swipe past the threshold triggers the action; the offset is reset either way
                if (offset.value > 80.0f) {
                    val moment = primaryArg as Moment
                    val secondField = secondaryArg as g0.d_2
                    val thirdField = payload as app.ui.home.F0_2
                    val onDone = callback as () -> Unit
                    MomentRefs.handleMomentSwipe(moment, scope as CoroutineScope, errorState, nameState, formState, secondField, thirdField, onDone)
                }
                // The reset runs after the threshold check in every case. An offset of 50 only
                // snaps back, while 81 runs handleMomentSwipe and then resets; exactly 80 does not
                // trigger.
                offset.value = 0.0f
                return
            }
            else -> {
                // There is no busy check here. The sending flag is raised and the error cleared
                // before sendVideoReward is launched, and both are passed to it.
                val sending = loading as MutableState<Boolean>
                sending.value = true
                val error = errorState as MutableState<String?>
                error.value = null
                val item = primaryArg as VideoItem
                val onResult = secondaryArg as Function1<*, *>
                val onClose = payload as () -> Unit
                val counter = callback as S0.b0_2
                (scope as CoroutineScope).launch { sendVideoReward(item, onResult as (com.belleno.app.data.model.VideoTip) -> Unit, onClose, nameState.typed(), formState.typed(), counter, sending, error) }
                return
            }
        }
    }
}
