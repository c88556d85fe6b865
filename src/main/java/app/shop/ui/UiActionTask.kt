/*
 * Dispatches a UI event to one of 26 branches picked by caseId, and each branch casts the four
 * untyped arguments in its own way. Most branches write S0.c0_2 state holders, call function
 * values passed in, or hand a newly built task with a scope to Y5.z.u. Every path ends by
 * returning B5.C_2.a. A caller must pass arguments in exactly the order and types the chosen
 * branch casts to, or a ClassCastException is thrown.
 */
package app.shop.ui

import O0.E3_2
import O0.F3_2
import O0.G3_2
import O0.T1_2
import O0.g5_2
import O0.g7
import O0.h5
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import api.ApiClient
import api.ApiUrls
import call.CallController
import call.CallInfo
import com.belleno.app.data.model.AppVersionInfo
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.VideoItem
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import media.MediaEntry
import media.OpenMediaTask
import media.SaveFileTask
import screens.ChatScreen
import screens.DateFilter
import screens.DeleteMessagesTask
import screens.LoginMethod
import screens.SaveMediaTask
import screens.SendCodeTask
import screens.SendRequestTask
import sound.SoundPlayer
import video.VideoLikeTask

// Runs one of several UI actions, chosen by [caseId], on the four captured arguments.
class UiActionTask(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val caseId: Int
) : O5.a_2 {
    /**
     * Only caseId picks the branch, and any value above 24 falls through to the like-toggle
     * branch.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // Writes the three g0.k0_2 values into fields f, g and d of the g5_2 holder, with
                // no other work.
                val animationHolder = arg0 as g5_2
                animationHolder.f = arg1 as g0.k0_2
                animationHolder.g = arg2 as g0.k0_2
                animationHolder.d = arg3 as g0.k0_2
            }
            1 -> {
                val sheetState = arg0 as g5_2
                val current = sheetState.e.g.value as h5
                val scope = arg1 as Y5.x_2
                // The split path runs only when the current value is Expanded and the anchors also
                // hold PartiallyExpanded. It starts E3_2 and F3_2 and returns early, so the arg3
                // callback is never attached on that path.
                if (current == h5.Expanded) {
                    val anchors = sheetState.e.d()
                    if ((anchors.a as Map<Any?, Any?>).containsKey(h5.PartiallyExpanded)) {
                        Y5.z.u(scope, null, null, E3_2(arg2 as g0.d_2, null), 3)
                        Y5.z.u(scope, null, null, F3_2(sheetState, null), 3)
                        return B5.C_2.a
                    }
                }
                val job = Y5.z.u(scope, null, null, G3_2(sheetState, null), 3)
                // On the other path, the arg3 function is wrapped in J0.u0_2 and passed to o on
                // the job that G3_2 produced.
                job.o(J0.u0_2(arg3 as O5.a_2, 2))
            }
            2 -> {
                val onDismiss = arg0 as O5.a_2?
                if (onDismiss == null) {
                    val state = arg1 as g7
                    if (state.b()) {
                        Y5.z.u(arg2 as Y5.x_2, null, null, P0.z(state, null), 3)
                        (arg3 as S0.c0_2<Any?>).value = false
                    }
                } else {
                    onDismiss.invoke()
                }
            }
            3 -> {
                val animation = arg1 as app.ui.home.H_2
                val from = arg0 as Float
                val to = arg2 as Float
                // Float.equals compares boxed values, so NaN matches NaN and 0.0 differs from
                // -0.0. Equal endpoints leave the animation untouched.
                if (!from.equals(animation.a) || !to.equals(animation.b)) {
                    animation.a = from
                    animation.b = to
                    animation.d = g0.r0_2(arg3 as app.ui.home.G_2, g0.e_2.j, from, to, null)
                    animation.h.b.value = true
                    animation.e = false
                    animation.f = true
                }
            }
            4 -> {
                val info = arg0 as AppVersionInfo
                // A forced update changes nothing here. A non-forced one sets arg1 to true, clears
                // arg3, and may store the offered version.
                if (!info.force) {
                    (arg1 as S0.c0_2<Any?>).value = true
                    var latestVersion = info.latestVersion
                    if (latestVersion != null) {
                        // If V5.q_2.E returns true, the version is treated as absent and nothing
                        // is written to preferences.
                        if (V5.q_2.E(latestVersion)) {
                            latestVersion = null
                        }
                        if (latestVersion != null) {
                            (arg2 as Context).getSharedPreferences("belleno_app_update", 0).edit()
                                .putString("snoozed_version", latestVersion).apply()
                        }
                    }
                    (arg3 as S0.c0_2<Any?>).value = null
                }
            }
            5 -> {
                (arg2 as S0.c0_2<Any?>).value = false
                // Reads the id of the media entry held in arg3. This branch first hides arg2, then
                // passes the id to the arg0 callback and shows a short toast.
                val id = ((arg3 as S0.j1_2<Any?>).value as MediaEntry).id
                (arg0 as Function1<Any?, Any?>).invoke(id)
                Toast.makeText(arg1 as Context, "已收藏", Toast.LENGTH_SHORT).show()
            }
            6 -> {
                (arg1 as S0.c0_2<Any?>).value = false
                // A relative URL is resolved through ApiUrls.fullUrl before SaveFileTask receives
                // it, and the state in arg1 has already been set to false.
                val mediaUrl = ApiUrls.fullUrl(((arg2 as S0.j1_2<Any?>).value as MediaEntry).url)
                val context = arg3 as Context
                Y5.z.u(arg0 as Y5.x_2, null, null, SaveFileTask(null, context, mediaUrl), 3)
            }
            7 -> {
                val onClick = arg0 as O5.a_2?
                if (onClick != null) {
                    onClick.invoke()
                } else {
                    val url = arg3 as String
                    val context = arg2 as Context
                    Y5.z.u(arg1 as Y5.x_2, null, null, OpenMediaTask(null, context, url), 3)
                }
            }
            8 -> {
                SoundPlayer.stop()
                // A video call needs both the camera and the microphone, and any other call type
                // needs only the microphone.
                val permissions = (if ((arg0 as CallInfo).callType == "video")
                    C5.o_2.h(arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"))
                else
                    C5.o_2.g("android.permission.RECORD_AUDIO")) as Iterable<*>
                val missing = ArrayList<String>()
                for (permission in permissions) {
                    // Any result other than 0 from the check counts the permission as missing.
                    if (k2.b_2.a(arg3 as Context, permission as String) != 0) {
                        missing.add(permission)
                    }
                }
                // If nothing is missing, the arg1 action runs right away. Otherwise only the
                // missing names go to arg2 as an array.
                if (missing.isEmpty()) {
                    (arg1 as O5.a_2).invoke()
                } else {
                    (arg2 as e.i_2).a(missing.toTypedArray())
                }
            }
            9 -> {
                (arg1 as S0.c0_2<Any?>).value = false
                val listState = arg2 as q0.y_2
                val selection = arg3 as e1.r_2
                // The flag in arg1 is cleared first, and then the list state and selection go to
                // DeleteMessagesTask.
                Y5.z.u(arg0 as Y5.x_2, null, null, DeleteMessagesTask(listState, selection, null), 3)
            }
            10 -> {
                val shown = arg1 as S0.c0_2<Any?>
                // Resets three states and then empties the selection set in arg0.
                shown.value = false
                (arg2 as S0.c0_2<Any?>).value = null
                (arg3 as S0.c0_2<Any?>).value = false
                (arg0 as e1.r_2).clear()
            }
            11 -> {
                (arg2 as S0.c0_2<Any?>).value = false
                // Clears the arg2 flag and updates the ChatScreen state. Then a() is called on
                // arg0 only when it is present, and finally l1.l_2.a is called with arg1.
                ChatScreen.updateState(arg3 as S0.c0_2<Any?>, false)
                val keyboard = arg0 as H1.W0_2?
                if (keyboard != null) {
                    (keyboard as H1.u0_2).a()
                }
                l1.l_2.a(arg1 as l1.l_2)
            }
            12 -> {
                val mediaUrl = (arg0 as Message).mediaUrl
                // A message with no media URL yields fullUrl of an empty string, and the save task
                // still starts.
                val url = ApiUrls.fullUrl(mediaUrl ?: "")
                (arg2 as S0.c0_2<Any?>).value = null
                val context = arg3 as Context
                Y5.z.u(arg1 as Y5.x_2, null, null, SaveMediaTask(null, context, url), 3)
            }
            13 -> {
                (arg1 as S0.c0_2<Any?>).value = arg0 as Message
                (arg2 as S0.c0_2<Any?>).value = true
                (arg3 as S0.c0_2<Any?>).value = null
            }
            14 -> {
                (arg2 as S0.c0_2<Any?>).value = true
                val selection = arg0 as e1.r_2
                // The selection is replaced, not extended, so afterwards it holds exactly one
                // message id.
                selection.clear()
                selection.add((arg1 as Message).id)
                (arg3 as S0.c0_2<Any?>).value = null
            }
            15 -> {
                val label = arg2 as String
                val context = arg3 as Context
                val latitude = arg0 as Double?
                if (latitude != null) {
                    val longitude = arg1 as Double?
                    if (longitude != null) {
                        try {
                            val encodedLabel = URLEncoder.encode(label, "UTF-8")
                            // URLEncoder turns spaces into '+'. So latitude 1.5, longitude 2.5 and
                            // label "a b" give geo:1.5,2.5?q=1.5,2.5(a+b).
                            val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($encodedLabel)")
                            // Any exception from encoding, parsing or starting the chooser is
                            // dropped without feedback.
                            context.startActivity(Intent.createChooser(Intent("android.intent.action.VIEW", uri), "打开地图"))
                        } catch (exception: Exception) {
                        }
                    }
                }
            }
            16 -> {
                val number = arg0 as Int?
                if (number != null) {
                    (arg1 as Function3<Any?, Any?, Any?, Any?>).invoke(number, arg2 as String, arg3 as String)
                }
            }
            17 -> {
                val selectedMillis: Long? = (arg0 as T1_2).b()
                // With no selection, only the arg3 flag is cleared below, and both date states
                // stay unchanged.
                if (selectedMillis != null) {
                    val date = Date(selectedMillis)
                    val formatted = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                    (arg1 as S0.c0_2<Any?>).value = formatted
                    val endDateState = arg2 as S0.c0_2<Any?>
                    // If the stored end date cannot be parsed, parseDate gives null and the end
                    // date is left as it is.
                    val endDate = DateFilter.parseDate(endDateState.value as String)
                    // Keeps the end date after the newly chosen start date.
                    if (endDate != null && !endDate.after(date)) {
                        // An end date equal to or before the new start is moved to the day after
                        // the start, in the same yyyy-MM-dd format.
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        calendar.add(Calendar.DATE, 1)
                        endDateState.value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
                    }
                }
                (arg3 as S0.c0_2<Any?>).value = false
            }
            18 -> {
                val api = arg2 as ApiClient
                val text = arg3 as String
                // The arg1 callback runs right after SendRequestTask is handed over, without
                // waiting for the request to finish.
                Y5.z.u(arg0 as Y5.x_2, null, null, SendRequestTask(api, text, null), 3)
                (arg1 as O5.a_2).invoke()
            }
            19 -> {
                val toLogin = arg0 as String
                val context = arg1 as Context
                val messageBody = arg2 as String
                try {
                    // The smsto URI carries the recipient, and the text travels in the sms_body
                    // extra.
                    val uri = Uri.parse("smsto:$toLogin")
                    val intent = Intent("android.intent.action.VIEW", uri)
                    intent.putExtra("sms_body", messageBody)
                    context.startActivity(intent)
                } catch (exception: Throwable) {
                    // Failures are passed to a.a_2.a. The arg3 state is still set to "sent"
                    // afterwards, whether or not the activity started.
                    a.a_2.a(exception)
                }
                (arg3 as S0.c0_2<Any?>).value = "sent"
            }
            20 -> {
                (arg0 as O5.a_2).invoke()
                (arg1 as S0.c0_2<Any?>).value = null
                (arg2 as S0.c0_2<Any?>).value = ""
                (arg3 as S0.c0_2<Any?>).value = LoginMethod.Phone
            }
            21 -> {
                val value = arg1 as String
                val firstState = arg2 as S0.c0_2<Any?>
                val secondState = arg3 as S0.c0_2<Any?>
                // Both state holders go to SendCodeTask together with the entered value.
                Y5.z.u(arg0 as Y5.x_2, null, null, SendCodeTask(value, firstState, secondState, null), 3)
            }
            22 -> {
                // If the arg1 flag is already true, the call is finished. Otherwise two flags are
                // raised.
                if ((arg1 as S0.c0_2<Any?>).value as Boolean) {
                    (arg0 as CallController).finish(null)
                } else {
                    (arg2 as S0.c0_2<Any?>).value = true
                    (arg3 as S0.c0_2<Any?>).value = true
                }
            }
            23 -> {
                val code = arg2 as S0.c0_2<Any?>
                // Digits are appended only while the code is shorter than 6. Typing "6" after
                // "12345" fills it, raises arg3, and passes "123456" to the callback once. Further
                // input is ignored.
                if ((code.value as String).length < 6) {
                    code.value = N.j_2.n(code.value as String).append(arg0 as String).toString()
                    if ((code.value as String).length == 6) {
                        (arg3 as S0.c0_2<Any?>).value = true
                        (arg1 as Function1<Any?, Any?>).invoke(code.value as String)
                    }
                }
            }
            24 -> {
                // Index 0 edits arg1 and index 1 edits arg2, while any other value edits arg3.
                val index = (arg0 as S0.k0_2).e()
                if (index != 0) {
                    if (index != 1) {
                        val text = arg3 as S0.c0_2<Any?>
                        if ((text.value as String).length > 0) {
                            // Only non-empty text is replaced by V5.q_2.u(1, text).
                            text.value = V5.q_2.u(1, text.value as String)
                        }
                    } else {
                        val text = arg2 as S0.c0_2<Any?>
                        if ((text.value as String).length > 0) {
                            text.value = V5.q_2.u(1, text.value as String)
                        }
                    }
                } else {
                    val text = arg1 as S0.c0_2<Any?>
                    if ((text.value as String).length > 0) {
                        text.value = V5.q_2.u(1, text.value as String)
                    }
                }
            }
            else -> {
                val liked = arg1 as S0.c0_2<Any?>
                val wasLiked = liked.value as Boolean
                // The like state flips right away, before VideoLikeTask runs, and the count moves
                // one step in the matching direction.
                val nowLiked = !wasLiked
                liked.value = nowLiked
                val likeCount = arg2 as S0.c0_2<Any?>
                val updatedCount = (likeCount.value as Number).toInt() + (if (wasLiked) -1 else 1)
                // The count never goes below zero. Unliking at 0 gives -1, which is clamped back
                // to 0.
                likeCount.value = if (updatedCount >= 0) updatedCount else 0
                val item = arg3 as VideoItem
                // The task receives both state holders, so it can change them again once it
                // finishes.
                Y5.z.u(arg0 as Y5.x_2, null, null, VideoLikeTask(item, nowLiked, liked, likeCount, null), 3)
            }
        }
        return B5.C_2.a
    }
}
