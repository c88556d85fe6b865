/*
 * Runs one of eleven click actions picked by kind, reading its inputs from seven untyped slots
 * that each secondary constructor fills in its own order while fixing the kind. Every slot is cast
 * to the type its branch needs only inside invoke, so a slot of the wrong type fails on click, not
 * at construction. Most branches either check Compose state and set a flag, or update state and
 * then launch a coroutine helper in the given scope that receives those same states.
 */
package app.ui2

import android.Manifest
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import app.common.ChallengeAction
import app.ui3.FetchListCoroutine
import app.ui3.PublishJob
import app.ui3.SecretSessionRefresher
import app.ui.setFlag
import app.video.submitReport
import app.video.uploadImage
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.SecretSession
import com.belleno.app.data.model.VideoItem
import com.belleno.app.data.model.WalletAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click handler shared by several screens; kind selects which action runs.
class ActionDispatcher(
    private val primary: Any?,
    private val stateA: MutableState<*>,
    private val stateB: MutableState<*>,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val kind: Int,
) : () -> Unit {

    constructor(
        primary: () -> Unit,
        secondary: () -> Unit,
        tertiary: () -> Unit,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        stateC: MutableState<*>,
        stateD: MutableState<*>,
    ) : this(primary, stateA, stateB, secondary, tertiary, stateC, stateD, 2)

    /**
     * Kind 10, which no branch names, so it runs the else branch; the scope lands in primary and
     * the VideoItem in secondary, where that branch casts them.
     */
    constructor(
        tertiary: () -> Unit,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        stateC: MutableState<*>,
        stateD: MutableState<*>,
        primary: CoroutineScope,
        secondary: VideoItem,
    ) : this(primary, stateA, stateB, secondary, tertiary, stateC, stateD, 10)

    /**
     * Kind 6: the third and fourth states become primary (the count text) and secondary (the
     * wallet), and the last three fill tertiary, stateC and stateD.
     */
    constructor(
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        primary: MutableState<*>,
        secondary: MutableState<*>,
        tertiary: MutableState<*>,
        stateC: MutableState<*>,
        stateD: MutableState<*>,
    ) : this(primary, stateA, stateB, secondary, tertiary, stateC, stateD, 6)

    /**
     * Kind 9: the Context is stored in stateC, the String in secondary and the two-argument
     * callback in stateD, matching the casts in the upload branch.
     */
    constructor(
        primary: CoroutineScope,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        tertiary: MutableState<*>,
        stateC: Context,
        secondary: String,
        stateD: Function2<*, *, *>,
    ) : this(primary, stateA, stateB, secondary, tertiary, stateC, stateD, 9)

    constructor(
        secondary: Context,
        stateA: MutableState<*>,
        primary: CoroutineScope,
        stateB: MutableState<*>,
        tertiary: List<*>,
        stateC: S0.b0_2,
        stateD: MutableState<*>,
    ) : this(primary, stateA, stateB, secondary, tertiary, stateC, stateD, 8)

    /**
     * Kind 3: the three one-argument callbacks fill secondary, tertiary and stateC, and the
     * LoginChallenge goes to stateD.
     */
    constructor(
        secondary: Function1<*, *>,
        tertiary: Function1<*, *>,
        stateC: Function1<*, *>,
        primary: CoroutineScope,
        stateD: LoginChallenge,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
    ) : this(primary, stateA, stateB, secondary, tertiary, stateC, stateD, 3)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 clears the error and sets the Boolean state true before launching, and
                // CachedMediaLoader gets both states plus the player and three strings.
                val localExoPlayer = stateD as ExoPlayer
                val state2 = stateA as MutableState<String?>
                state2.value = null
                val stateC2 = stateB as MutableState<Boolean>
                stateC2.value = true
                (primary as CoroutineScope).launch {
                    CachedMediaLoader(secondary as String, tertiary as String, stateC as String, localExoPlayer, stateC2, state2).load()
                }
            }
            // Kind 1 does nothing unless stateA is true; then the callback runs, secondary is
            // cleared only when stateB is false, and stateD is raised only when both the
            // isGrantedState and isVisitedState checks pass.
            1 -> if ((stateA as MutableState<Boolean>).value) {
                (primary as () -> Unit)()
                if (!(stateB as MutableState<Boolean>).value) {
                    (secondary as MutableState<Boolean>).value = false
                }
                if (isGrantedState(tertiary as MutableState<Boolean>) && isVisitedState(stateC as MutableState<Boolean>)) {
                    (stateD as MutableState<Boolean>).value = true
                }
            }
            // Kind 2 raises stateA, then takes the first unmet step: secondary runs if
            // isGrantedState fails, tertiary if isVisitedState fails, and only when both pass is
            // stateA lowered again and stateD raised.
            2 -> {
                (primary as () -> Unit)()
                val state1 = stateA as MutableState<Boolean>
                state1.value = true
                if (!isGrantedState(stateB as MutableState<Boolean>)) {
                    (secondary as () -> Unit)()
                } else if (!isVisitedState(stateC as MutableState<Boolean>)) {
                    (tertiary as () -> Unit)()
                } else {
                    state1.value = false
                    (stateD as MutableState<Boolean>).value = true
                }
            }
            3 -> {
                // Kind 3 clears the error and sets loading through the callbacks, then hands a
                // ChallengeAction of kind 5, built from those same callbacks, to stateC instead of
                // running it here.
                val setError = secondary as (Any?) -> Unit
                setError(null)
                val setLoading = tertiary as (Boolean) -> Unit
                setLoading(true)
                val action = ChallengeAction(primary as CoroutineScope, setError, setLoading, stateD as LoginChallenge, stateA, stateB, 5)
                (stateC as (Any?) -> Unit)(action)
            }
            4 -> {
                // Kind 4 copies six state values at click time into a PublishJob, so later edits
                // to those states do not change the job passed to primary.
                val currentText = (stateA as MutableState<String>).value
                val items = (stateB as MutableState<List<Uri>>).value
                val admission = (secondary as MutableState<Uri?>).value
                val pending = (tertiary as MutableState<Boolean>).value
                val merchantId = (stateC as MutableState<String>).value
                val roomType = (stateD as MutableState<String>).value
                (primary as (PublishJob) -> Unit)(PublishJob(currentText, items, admission, pending, merchantId, roomType))
            }
            5 -> {
                // Kind 5 clears the previous error first, and each failed check sets one message
                // and returns, so at most one error shows.
                val error = stateA as MutableState<String?>
                error.value = null
                val name = (stateB as MutableState<String>).value
                if (name.isBlank()) {
                    error.value = "请填写真实姓名"
                    return
                }
                // The number is trimmed and upper-cased before the regex in primary checks it, so
                // " ab12 " is tested as "AB12".
                val idNumber = (secondary as MutableState<String>).value.trim().uppercase()
                if (!(primary as Regex).matches(idNumber)) {
                    error.value = "证件号码格式不正确"
                    return
                }
                // Zero is PackageManager.PERMISSION_GRANTED: with camera access stateC runs at
                // once, otherwise the launcher requests it.
                if (ContextCompat.checkSelfPermission(tertiary as Context, Manifest.permission.CAMERA) == 0) {
                    (stateC as () -> Unit)()
                } else {
                    (stateD as ActivityResultLauncher<String>).launch(Manifest.permission.CAMERA)
                }
            }
            6 -> {
                val error = stateA as MutableState<String?>
                error.value = null

                // Kind 6: unparsable, zero or negative amounts stop here, so "abc" and "0" fail
                // while "0.01" passes.
                val parsedAmount = (stateB as MutableState<String>).value.toDoubleOrNull()
                if (parsedAmount == null || parsedAmount <= 0.0) {
                    error.value = "请输入有效金额"
                    return
                }

                // An empty or non-numeric count falls back to 1, so "" passes while "0" and "101"
                // fail the 1..100 check.
                val parsedCount = (primary as MutableState<String>).value.toIntOrNull() ?: 1
                if (parsedCount !in 1..100) {
                    error.value = "红包个数须在1~100之间"
                    return
                }

                // A loaded wallet raises exactly one flag, checked in order: tertiary if
                // unverified, stateC if there is no pay password, otherwise stateD.
                val wallet = (secondary as MutableState<WalletAccount?>).value
                if (wallet == null) {
                    error.value = "钱包信息加载中，请稍候"
                } else if (!wallet.isVerified) {
                    (tertiary as MutableState<Boolean>).value = true
                } else if (!wallet.hasPayPassword) {
                    (stateC as MutableState<Boolean>).value = true
                } else {
                    (stateD as MutableState<Boolean>).value = true
                }
            }
            7 -> {
                // Kind 7 sets the refresh flag through setFlag before launching, and
                // SecretSessionRefresher gets that flag along with the three other states.
                val isRefreshingState = stateA as MutableState<Boolean>
                setFlag(isRefreshingState, true)
                val session = secondary as SecretSession
                val context = tertiary as Context
                (primary as CoroutineScope).launch {
                    SecretSessionRefresher(
                        stateB as MutableState<Any?>,
                        session,
                        context,
                        stateC as MutableState<Any?>,
                        stateD as MutableState<Any?>,
                        isRefreshingState,
                    ).run()
                }
            }
            8 -> {
                val showDialog = stateA as MutableState<Boolean>
                showDialog.value = false
                // Kind 8 hides the dialog and shows a short toast (duration 0 is LENGTH_SHORT)
                // before raising the reload flag and fetching the list.
                Toast.makeText(secondary as Context, "询价单已发布", 0).show()
                val reloadTrigger = stateB as MutableState<Boolean>
                val refreshList = tertiary as List<*>
                reloadTrigger.value = true
                (primary as CoroutineScope).launch {
                    FetchListCoroutine(refreshList as List<Pair<*, *>>, stateC as S0.b0_2, stateD as MutableState<List<Any?>>, reloadTrigger).run()
                }
            }
            9 -> {
                val loading = stateA as MutableState<Boolean>
                // Loading, the cleared error and the progress reset to 0 are set before the upload
                // coroutine runs. ImageUploader receives the same states.
                loading.value = true
                val error = stateB as MutableState<String?>
                error.value = null
                val progress = tertiary as MutableState<Float>
                progress.value = 0f
                (primary as CoroutineScope).launch {
                    uploadImage(
                        stateC as Context,
                        secondary as String,
                        loading,
                        progress,
                        stateD as (String, String) -> Unit,
                        error,
                    )
                }
            }
            else -> {
                // Kind 10 and any other unlisted value land here: the publishing flag is raised
                // before submitReport runs with the video, the completion callback and three
                // string states.
                val isPublishing = stateA as MutableState<Boolean>
                isPublishing.value = true
                val video = secondary as VideoItem
                val completionFn = tertiary as () -> Unit
                (primary as CoroutineScope).launch {
                    submitReport(
                        video,
                        completionFn,
                        stateB as MutableState<String>,
                        stateC as MutableState<String>,
                        stateD as MutableState<String?>,
                        isPublishing,
                    )
                }
            }
        }
    }
}
