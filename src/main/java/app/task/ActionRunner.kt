/*
 * Runs one of nineteen UI actions, chosen by kind, on six untyped arguments captured at
 * construction. invoke casts each argument to the type that kind expects and usually writes some
 * holders through setValue before handing them to a task started with z.u, to
 * AssistantActions.send or SearchActions.search, or to a callback. The two secondary constructors
 * only reorder their parameters into the primary slots, so callers must pair each kind with the
 * argument order it reads. Every path of invoke returns Unit.
 */
package app.task

import H1.W0_2
import H1.u0_2
import S0.b0_2
import S0.c0_2
import S0.k0_2
import Y5.x_2
import Y5.z
import actions.DoneCallback
import android.content.Context
import android.net.Uri
import assistant.AssistantActions
import callbacks.PickerCallback
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.MusicPost
import com.belleno.app.data.model.PinnedMessage
import com.belleno.app.data.model.SecretSession
import com.belleno.app.data.model.User
import com.belleno.app.data.model.VideoItem
import common.IndexCallback
import common.PickerLauncher
import common.TextChecks
import app.task.b_2
import app.task.g_2
import app.task.k
import e1.r_2
import home.MainTab
import java.io.File
import media.MediaPicker
import q0.y_2
import support.FileOpener
import app.ui3.AttachmentDownloadTask
import ui.ChatStates
import ui.FlagCallback
import ui.FormatOption
import ui.ForwardCallback
import ui.ForwardRequest
import ui.ForwardSheet
import ui.GenerateTask
import ui.LoadingTask
import ui.MiniappLaunchTask
import ui.MomentCommentTask
import ui.MomentTask
import ui.MusicCommentTask
import ui.QueryTask
import ui.SearchActions
import ui.SecretSessionTask
import ui.SubmitTask
import ui.TextFormatter
import video.VideoTask

/** Runs one of several UI actions, selected by [kind], on the captured arguments. */
class ActionRunner(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val kind: Int
) : O5.a_2 {

    /**
     * The second parameter, a String, lands in arg3 and arg1 to arg2 shift left; for example
     * ActionRunner(a, "s", b, c, d, e, 5) stores arg0=a, arg1=b, arg2=c, arg3="s".
     */
    constructor(arg0: Any?, arg3: String?, arg1: Any?, arg2: Any?, arg4: Any?, arg5: Any?, kind: Int) :
        this(arg0, arg1, arg2, arg3, arg4, arg5, kind)

    /**
     * Here the leading String goes to arg3 and the next three parameters fill arg0 to arg2, so
     * ActionRunner("s", a, b, c, d, e, k) also ends with arg3="s".
     */
    constructor(arg3: String?, arg0: Any?, arg1: Any?, arg2: Any?, arg4: c0_2<Any?>?, arg5: Any?, kind: Int) :
        this(arg0, arg1, arg2, arg3, arg4, arg5, kind)

    /**
     * Each branch casts without checks, so an argument of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = arg0 as b_2
                val registry = arg2 as g_2?
                var changed = false
                // The registry is compared by identity and the key by equality, so a distinct but
                // equal registry object still counts as a change.
                if (holder.b !== registry) {
                    holder.b = registry
                    changed = true
                }
                val key = arg3 as String?
                if (holder.c != key) {
                    holder.c = key
                    changed = true
                }
                // These three fields are overwritten every time and never mark a change.
                holder.a = arg1 as k?
                holder.d = arg4
                holder.e = arg5 as Array<Any?>?
                val entry = holder.f
                // Re-register the entry when the registry or the key changed
                if (entry != null && changed) {
                    (entry as Z1.l_2).M()
                    holder.f = null
                    holder.a()
                }
            }
            1 -> {
                // Only the counter matching the tab grows by one, e.g. Contacts takes arg3 from 2
                // to 3; another tab touches no counter, but arg1 is still invoked with it.
                val tab = arg0 as MainTab
                if (MainTab.Messages == tab) {
                    val counter = arg2 as k0_2
                    counter.f(counter.e() + 1)
                } else if (MainTab.Contacts == tab) {
                    val counter = arg3 as k0_2
                    counter.f(counter.e() + 1)
                } else if (MainTab.Discover == tab) {
                    val counter = arg4 as k0_2
                    counter.f(counter.e() + 1)
                } else if (MainTab.Profile == tab) {
                    val counter = arg5 as k0_2
                    counter.f(counter.e() + 1)
                }
                (arg1 as (Any?) -> Any?).invoke(tab)
            }
            2 -> {
                // Four fixed strings are swapped for longer text, and any other input passes
                // through unchanged, before input is set and handed to send.
                var prompt = arg3 as String
                when (prompt) {
                    "写朋友圈" -> prompt = "帮我写一条有趣的朋友圈文案"
                    "推荐音乐" -> prompt = "推荐几首好听的歌"
                    "整理消息" -> prompt = "帮我整理最近的消息重点"
                    "翻译文本" -> prompt = "翻译：Hello, how are you?"
                }
                val input = arg0 as c0_2<Any?>
                input.setValue(prompt)
                AssistantActions.send(arg1 as x_2?, input, arg2 as c0_2<Any?>?, arg4 as c0_2<Any?>?, arg5 as y_2?)
            }
            3 -> {
                val sheet = arg0 as ForwardSheet
                val handler = sheet.onForward
                // ForwardRequest takes arg3 first, then arg1, arg2 and arg4, while arg5 only goes
                // to the ForwardCallback.
                val first = arg3 as String
                val second = arg1 as String
                val third = arg2 as String
                val callback = ForwardCallback(sheet, arg5 as String?, 1)
                handler.invoke(ForwardRequest(first, second, third, arg4 as String?, callback))
            }
            4 -> {
                // At most one layer closes per call, checked in order: selection (which also
                // clears arg0), then panel, then sheet; only with all three closed is the keyboard
                // handle called and arg2 invoked.
                val selecting = arg3 as c0_2<Any?>
                if (ChatStates.isSelecting(selecting)) {
                    selecting.setValue(false)
                    (arg0 as r_2).clear()
                } else {
                    val panel = arg4 as c0_2<Any?>
                    if (ChatStates.isPanelOpen(panel)) {
                        panel.setValue(false)
                    } else {
                        val sheet = arg5 as c0_2<Any?>
                        if (ChatStates.isSheetOpen(sheet)) {
                            sheet.setValue(false)
                        } else {
                            val keyboard = arg1 as W0_2?
                            if (keyboard != null) {
                                (keyboard as u0_2).a()
                            }
                            (arg2 as O5.a_2).invoke()
                        }
                    }
                }
            }
            5 -> {
                val url = arg3 as String?
                var file: File? = null
                // Only a url starting with lowercase "file:" whose file exists opens locally; any
                // other url, or a missing file, falls through to the download path.
                if (url != null && url.startsWith("file:", false)) {
                    val path = Uri.parse(url).path ?: ""
                    val candidate = File(path)
                    if (candidate.exists()) {
                        file = candidate
                    }
                }
                val context = arg0 as Context
                if (file != null) {
                    FileOpener.open(context, file)
                } else {
                    val message = arg1 as Message
                    // The early return needs both a blank url and a blank attachmentId; either one
                    // alone is enough to start the download.
                    if (url.isNullOrBlank()) {
                        val attachmentId = message.attachmentId
                        if (attachmentId.isNullOrBlank()) {
                            return Unit
                        }
                    }
                    val progress = arg4 as c0_2<Any?>
                    // Progress is reset to -1 before AttachmentDownloadTask starts, and the task
                    // gets the same holder.
                    progress.setValue(-1)
                    z.u(arg2 as x_2?, null, null, AttachmentDownloadTask(context, message, url, arg5 as String?, progress, null), 3)
                }
            }
            6 -> {
                // busy is cleared and loading set before LoadingTask starts; the task receives
                // loading but not busy.
                val busy = arg1 as c0_2<Any?>
                busy.setValue(false)
                val loading = arg2 as c0_2<Any?>
                loading.setValue(true)
                z.u(arg0 as x_2?, null, null, LoadingTask(
                    arg3 as Context?,
                    arg4 as O5.a_2?,
                    loading,
                    arg5 as c0_2<Any?>?,
                    null
                ), 3)
            }
            7 -> {
                (arg0 as c0_2<Any?>).setValue(null)
                // saving is set true before launching and is shared by FlagCallback and
                // PickerCallback.
                val saving = arg1 as c0_2<Any?>
                saving.setValue(true)
                val indexCallback = IndexCallback(arg2 as b0_2?, 3)
                val flagCallback = FlagCallback(27, saving)
                val resultCallback = PickerCallback(arg4 as MediaPicker?, indexCallback, arg5 as c0_2<Any?>?, saving, 10)
                (arg3 as PickerLauncher).launch(flagCallback, resultCallback)
            }
            8 -> {
                val input = arg2 as c0_2<Any?>
                // A blank input does nothing, leaving the pins and the input unchanged.
                if (!(input.value as String).isBlank()) {
                    // toInt keeps only the low 32 bits of the millisecond clock, so the id can be
                    // negative.
                    val id = System.currentTimeMillis().toInt()
                    val content = input.value as String
                    val user = arg0 as User?
                    val nickname = user?.nickname ?: arg3 as String?
                    val pinned = arg4 as c0_2<Any?>
                    // The nickname falls back to arg3 when the user or its nickname is null, and
                    // the new pin goes in front: [p1, p2] becomes [new, p1, p2].
                    pinned.setValue(listOf(PinnedMessage(id, content = content, senderName = nickname)) + (pinned.value as List<*>))
                    // The input is cleared only after its text is in the pin, then arg5 receives a
                    // string resource from arg1.
                    input.setValue("")
                    (arg5 as c0_2<Any?>).setValue((arg1 as Context).getString(2131821068))
                }
            }
            9 -> {
                // The query holder shows the text before QueryTask starts, and the task also gets
                // that holder.
                val query = arg1 as c0_2<Any?>
                val text = arg3 as String?
                query.setValue(text)
                z.u(arg0 as x_2?, null, null, QueryTask(arg2 as Context?, text, arg4 as c0_2<Any?>?, arg5 as c0_2<Any?>?, query, null), 3)
            }
            // Two holders are reset before MiniappLaunchTask starts.
            10 -> {
                (arg1 as c0_2<Any?>).setValue(false)
                (arg2 as c0_2<Any?>).setValue(null)
                z.u(arg0 as x_2?, null, null, MiniappLaunchTask(arg3 as MiniappItem?, arg4 as Context?, arg5 as c0_2<Any?>?, null), 3)
            }
            11 -> {
                // sending goes true and onUpdate is called with null before SubmitTask, which also
                // gets onUpdate.
                val sending = arg2 as c0_2<Any?>
                sending.setValue(true)
                val onUpdate = arg0 as (Any?) -> Any?
                onUpdate.invoke(null)
                z.u(arg1 as x_2?, null, null, SubmitTask(onUpdate, arg3 as String?, arg4 as ((Any?) -> Any?)?, arg5 as String?, sending, null), 3)
            }
            12 -> {
                val text = arg1 as c0_2<Any?>
                // Blank text is skipped, but unlike kind 13 there is no busy check, so repeated
                // calls start one task each.
                if (!(text.value as String).isBlank()) {
                    val busy = arg2 as c0_2<Any?>
                    busy.setValue(true)
                    z.u(arg0 as x_2?, null, null, MomentCommentTask(arg3 as Moment?, arg4 as O5.a_2?, arg5 as O5.a_2?, text, busy, null), 3)
                }
            }
            13 -> {
                val text = arg1 as c0_2<Any?>
                // Both blank text and a busy flag already true stop this branch, so while a
                // comment is in flight further calls start nothing.
                if (!TextChecks.isBlankText(text.value as String?)) {
                    val busy = arg2 as c0_2<Any?>
                    if (!(busy.value as Boolean)) {
                        busy.setValue(true)
                        z.u(arg0 as x_2?, null, null, MusicCommentTask(arg3 as MusicPost?, arg4 as O5.a_2?, text, arg5 as c0_2<Any?>?, busy, null), 3)
                    }
                }
            }
            14 -> {
                (arg0 as O5.a_2).invoke()
                // arg0 runs before the text is formatted from the chosen option's key and the arg3
                // text.
                val text = TextFormatter.format(((arg2 as c0_2<Any?>).value as FormatOption).key, (arg3 as c0_2<Any?>).value as String?)
                val extra = (arg4 as c0_2<Any?>).value as String?
                val done = DoneCallback(arg5 as O5.a_2?, 13)
                (arg1 as (Any?, Any?, Any?) -> Any?).invoke(text, extra, done)
            }
            15 -> {
                (arg1 as c0_2<Any?>).setValue(null)
                // Only arg1 is cleared here; the other holders go to SecretSessionTask as they
                // are.
                z.u(arg0 as x_2?, null, null, SecretSessionTask(arg2 as SecretSession?, arg3 as Context?, arg4 as c0_2<Any?>?, arg5 as c0_2<Any?>?, null), 3)
            }
            16 -> {
                val generating = arg1 as c0_2<Any?>
                // The generating flag blocks a second start while true; this branch passes
                // f6.d_2.b and 2 to z.u where the others pass null and 3.
                if (!(generating.value as Boolean)) {
                    generating.setValue(true)
                    val status = arg2 as c0_2<Any?>
                    status.setValue("生成中...")
                    z.u(arg0 as x_2?, f6.d_2.b, null, GenerateTask(arg3 as Context?, arg4 as n1.f_2?, arg5 as User?, status, generating, null), 2)
                }
            }
            17 -> {
                // The query is written before SearchActions.search, which receives the same
                // holder.
                val query = arg0 as c0_2<Any?>
                query.setValue(arg3 as String?)
                SearchActions.search(arg2 as c0_2<Any?>?, arg4 as c0_2<Any?>?, query, arg5 as c0_2<Any?>?, arg1 as x_2?)
            }
            18 -> {
                // MomentTask starts without any holder being written first.
                z.u(arg0 as x_2?, null, null, MomentTask(arg1 as Moment?, arg2 as c0_2<Any?>?, arg3 as c0_2<Any?>?, arg4 as c0_2<Any?>?, arg5 as c0_2<Any?>?, null), 3)
            }
            else -> {
                // Any kind outside 0 to 18, negative ones included, runs this video branch.
                val loading = arg1 as c0_2<Any?>
                loading.setValue(true)
                z.u(arg0 as x_2?, null, null, VideoTask(arg2 as VideoItem?, arg3 as c0_2<Any?>?, arg4 as O5.a_2?, arg5 as O5.a_2?, loading, null), 3)
            }
        }
        // Kinds 0 to 18 and the video branch all reach here; the one early exit in kind 5 also
        // returns Unit.
        return Unit
    }
}
