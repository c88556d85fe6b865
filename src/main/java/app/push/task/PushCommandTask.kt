/*
 * Handles one push command per task instance: the type code given to the constructor picks which
 * branch of doTask runs, and each branch casts the incoming PushMessage to the command class it
 * expects. Branches check signed payloads through verifySignature and send acknowledgements and
 * ReportCommand events through the PushClientManager.b() singleton. They also store tags, alias
 * and dispatch settings, launch activities for notification clicks, and hand callbacks to
 * TaskExecutor or its handler. Shared state lives outside the class: the client manager singleton,
 * the ClientConfig reached through AppContextHolder.a, and PushPreferences. Notification clicks
 * pass through dispatchNotifyClick, which builds a second task of type 3 or 4 and runs it at once
 * with the same receiver.
 */
package app.push.task

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.account.ui.NotifyItemUtil
import app.account.ui.PackageUtil
import app.account.ui.StatReporter
import app.asr.IncomingCallHelper
import app.chat2.IncomingCall
import app.concurrent.BackgroundTask
import app.dispatch2.DispatchRunnable
import app.media.Logger
import app.media.NotificationHelper
import app.media.PushContextHolder
import app.media.PushPreferences
import app.media.SecurityUtil
import app.push.PushMessage
import appcontext.AppContextHolder
import bind.BindRunnable
import callback.PushCallback
import com.belleno.app.services.VivoPushReceiver
import commands.AgentThroughCommand
import commands.BindResultCommand
import commands.ClientCommand
import commands.DispatcherCommand
import commands.ErrorCommand
import commands.MessageAckCommand
import commands.MessageCommand
import commands.NotifyArrivedCommand
import commands.NotifyClickCommand
import commands.NotifyCommand
import commands.ReportCommand
import commands.TagsCommand
import commands.UndoMsgCommand
import config.ClientConfig
import core.PushClientManager
import core.PushTask
import core.TaskExecutor
import json.JsonException
import json.JsonObject2
import notification.NotifyItem
import notification.TransmissionMessage
import runnable.CallbackRunnable
import text.StringUtils
import java.security.PublicKey
import java.security.Signature

/**
 * The type code is fixed at construction. Any value without its own branch in doTask falls to the
 * last branch, which casts the command to ErrorCommand, so a type paired with a command of another
 * class fails at that cast.
 */
class PushCommandTask(command: PushMessage?, @JvmField val type: Int) : PushTask(command) {

    /**
     * Callback copied unchanged into the nested task that dispatchNotifyClick creates; the type 11
     * branch dereferences it with !! for expired messages and casts it for delivered ones.
     */
    @JvmField
    var receiver: PushCallback? = null

    /**
     * Written only by the type 11 branch: 0 after a handled message, 1021 when the signature check
     * fails, 2807 when the checked command carries no message; every other branch leaves it at 0.
     */
    @JvmField
    var errorCode = 0

    /**
     * Runs on the calling thread. Branches that produce callbacks do not run them inline: they
     * pass them to TaskExecutor.a or post them to TaskExecutor.b, and a post is silently dropped
     * when that handler is null.
     */
    override fun doTask(command: PushMessage?) {
        when (type) {
            // Arrived notifications go through the receive-action and signature checks in
            // handleArrivedNotify before anything is shown.
            12 -> handleArrivedNotify(command)
            // Clicks are dispatched again as a nested type 3 or type 4 task.
            13 -> dispatchNotifyClick(command)
            14 -> {
                (command as AgentThroughCommand).f
            }

            // Type 11 carries a pass-through message to be checked and, for incoming-call
            // payloads, acted on.
            11 -> {
                val messageCommand = command as MessageCommand
                val message: TransmissionMessage? = messageCommand.h
                // The acknowledgement is sent before the signature check, so a message whose check
                // then fails has still been acknowledged; it is not sent when f is nonzero, and f
                // equal to 1 is logged below as the expired case.
                if (message != null && message.f == 0) {
                    PushClientManager.b().d(MessageAckCommand(messageCommand.g.toString()))
                }
                PushClientManager.b()
                // Public key used by verifySignature; a null key makes the check fail unless the
                // manager reports signatures as unsupported.
                val publicKey = SecurityUtil.g(this.context)
                // The signed content is message.a(). With a null message the content is null and
                // the check fails, so the 2807 branch below is reached only when verifySignature
                // returns true early because checking is unsupported.
                if (!verifySignature(
                        publicKey,
                        messageCommand.h?.a(),
                        messageCommand.f
                    )
                ) {
                    errorCode = 1021
                } else if (message != null) {
                    // Expired messages are only logged; their content is not inspected.
                    if (message.f == 1) {
                        Logger.k("OnMessageTask", "tragetType is Expired msg =" + message.e)
                        receiver!!
                    } else {
                        Logger.k(
                            "OnMessageTask",
                            "tragetType is " + message.a + " ; messageId is " + message.e
                        )
                        receiver as VivoPushReceiver
                        try {
                            // Only a payload whose JSON has an action field equal to incoming_call
                            // is acted on; other JSON, text that does not parse, or null content
                            // leaves the message handled with no side effect.
                            val messageContent: String? = message.c
                            if (messageContent != null) {
                                // When StringUtils.E returns true the content becomes null and the
                                // parse below is skipped.
                                val payload: String? =
                                    if (StringUtils.E(messageContent)) null else messageContent
                                if (payload != null) {
                                    val content: JsonObject2? =
                                        runCatching { JsonObject2(payload) }.getOrNull()
                                    if (content != null && content.s("action", "") == "incoming_call") {
                                        // IncomingCallHelper.x can yield null, in which case
                                        // nothing is shown.
                                        val incomingCall: IncomingCall? = IncomingCallHelper.x(content)
                                        if (incomingCall != null) {
                                            IncomingCallHelper.t(context, incomingCall)
                                        }
                                    }
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    // Reached for expired and delivered messages alike, and also after an error in
                    // the incoming-call handling, because the catch above swallows every
                    // Throwable.
                    errorCode = 0
                } else {
                    errorCode = 2807
                    Logger.d("OnMessageTask", " message is null")
                }
            }

            // Type 3 handles a click inside this app. The cast accepts null, so a missing command
            // is logged and the branch returns instead of throwing.
            3 -> {
                val onNotifyArrivedCommand =
                    command as NotifyClickCommand?

                if (onNotifyArrivedCommand == null) {
                    Logger.k(
                        "NotifyInnerClientTask",
                        "current onNotifyArrivedCommand is null"
                    )
                    return
                }

                val notifyItem =
                    onNotifyArrivedCommand.h

                if (notifyItem == null) {
                    Logger.k(
                        "NotifyInnerClientTask",
                        "current notification item is null"
                    )
                    return
                }

                // NotifyItemUtil.b yields the skip info: its j field selects the launch style and
                // its i field holds the launch target.
                val notifySkipInfo =
                    NotifyItemUtil.b(notifyItem)

                val pckName = onNotifyArrivedCommand.d
                // The command's package must equal this app's package. Otherwise nothing is
                // cancelled, reported or launched, and only the log line at the end of the branch
                // is written.
                val isMatch = context.packageName == pckName
                if (isMatch) {
                    // NotificationHelper.e runs before NotificationHelper.a is read; a null
                    // manager skips cancelling the fixed notification id.
                    NotificationHelper.e(context)
                    NotificationHelper.a?.cancel(20000000)
                }

                if (isMatch) {
                    // Click report 1030 carries type, messageID, platform and, when
                    // ClientConfig.a() is non-empty, remoteAppId. It is sent before the launch, so
                    // a launch that later fails is still reported as a click.
                    val reportCommand = ReportCommand(1030)
                    val params =
                        HashMap<String, String>()
                    params["type"] = "2"
                    params["messageID"] = onNotifyArrivedCommand.g.toString()
                    params["platform"] = context.packageName
                    val eventParams =
                        (AppContextHolder.a.d() as ClientConfig).a()

                    if (!TextUtils.isEmpty(eventParams)) {
                        params["remoteAppId"] = eventParams
                    }
                    reportCommand.d = params
                    PushClientManager.b().d(reportCommand)

                    Logger.k(
                        "NotifyInnerClientTask",
                        "notification is clicked by skip type[" + notifySkipInfo.j + "]"
                    )
                    Logger.k(
                        "NotifyInnerClientTask",
                        "notification is clicked by skip content[" + notifySkipInfo.i + "]"
                    )

                    try {
                        val intent: Intent

                        // Skip type 2 opens a web URL; any other skip type in this branch launches
                        // an activity of this app built from the command's action, component and
                        // data.
                        if (notifySkipInfo.j == 2) {
                            val content = notifySkipInfo.i
                            if (TextUtils.isEmpty(content)) return

                            val normalizedUrl = content.lowercase()

                            if (!normalizedUrl.startsWith("http://") &&
                                !normalizedUrl.startsWith("https://")
                            ) {
                                return
                            }

                            val uri = Uri.parse(content)
                            intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        } else {
                            // Starts from the action string in i; the component from j and l is
                            // set only when both parts are non-empty.
                            intent = Intent(onNotifyArrivedCommand.i)

                            if (!TextUtils.isEmpty(onNotifyArrivedCommand.j) &&
                                !TextUtils.isEmpty(onNotifyArrivedCommand.l)
                            ) {
                                intent.component = ComponentName(
                                    onNotifyArrivedCommand.j,
                                    onNotifyArrivedCommand.l
                                )
                            }

                            val component = intent.component
                            val componentName = component?.packageName

                            // A component in another package stops the launch; a missing or empty
                            // component package passes this check.
                            if (!TextUtils.isEmpty(componentName) &&
                                context.packageName != componentName
                            ) {
                                Logger.d(
                                    "NotifyInnerClientTask",
                                    "inner activity component error : local pkgName is " +
                                            context.packageName +
                                            "; but remote pkgName is " +
                                            componentName
                                )
                                return
                            }

                            val data = onNotifyArrivedCommand.k
                            if (data != null) {
                                intent.data = data
                            }

                            // Clearing the selector and pinning the package to this app keep
                            // resolution inside this app, even when the command gave no component.
                            intent.selector = null
                            intent.setPackage(context.packageName)
                            // NEW_TASK lets startActivity work from a non-Activity context;
                            // CLEAR_TOP brings an existing instance of the target forward instead
                            // of stacking a new one.
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )

                            val activityInfo =
                                intent.resolveActivityInfo(context.packageManager, 65536)

                            // A target that is not exported is only logged here and the launch
                            // still proceeds; the type 4 path returns on the same condition.
                            if (activityInfo != null &&
                                !activityInfo.exported
                            ) {
                                Logger.k(
                                    "NotifyInnerClientTask",
                                    "activity is not exported : $activityInfo"
                                )
                            }
                        }

                        // Extras from P() are added on both the URL path and the activity path,
                        // after all checks have passed.
                        intent.putExtras(onNotifyArrivedCommand.P())
                        context.startActivity(intent)

                    } catch (e: Exception) {
                        // Any failure in parsing, resolving or launching is printed and the task
                        // ends without a retry or a further report.
                        e.printStackTrace()
                    }

                } else {
                    Logger.d(
                        "NotifyInnerClientTask",
                        "notify is $notifySkipInfo ; isMatch is $isMatch"
                    )
                }
            }

            // Type 4 handles the click through the launch style chosen by the notification's skip
            // info.
            4 -> {
                val notifyItem =
                    command as NotifyClickCommand
                val notify: NotifyItem? = notifyItem.h

                if (notify == null) {
                    Logger.k(
                        "NotifyOpenClientTask",
                        "current notification item is null"
                    )
                    return
                }

                val skipInfo =
                    NotifyItemUtil.b(notify)
                val pckName = notifyItem.d
                // Same package match as in type 3: a mismatch skips cancel, report and launch and
                // only logs.
                val isMatch = context.packageName == pckName
                if (isMatch) {
                    NotificationHelper.e(context)
                    NotificationHelper.a?.cancel(20000000)
                }

                if (isMatch) {
                    // The same click report 1030 as in type 3, sent before any launch is
                    // attempted.
                    val report = ReportCommand(1030)
                    val eventParams = HashMap<String, String>()
                    eventParams["type"] = "2"
                    eventParams["messageID"] = notifyItem.g.toString()
                    eventParams["platform"] = context.packageName
                    val remoteAppId =
                        (AppContextHolder.a.d() as ClientConfig).a()

                    if (!TextUtils.isEmpty(remoteAppId)) {
                        eventParams["remoteAppId"] = remoteAppId
                    }
                    report.d = eventParams
                    PushClientManager.b().d(report)

                    Logger.k(
                        "NotifyOpenClientTask",
                        "notification is clicked by skip type[" + skipInfo.j + "]"
                    )
                    // Skip types 1 to 4 each end by posting DispatchRunnable 8 with the skip info
                    // to TaskExecutor.b, except where the type 4 path returns early; an unknown
                    // skip type posts nothing.
                    when (skipInfo.j) {
                        1 -> {
                            // Type 1 starts a separate thread running BackgroundTask with the
                            // extras map m and posts the dispatch without waiting for that thread.
                            Thread(
                                BackgroundTask(
                                    this,
                                    context,
                                    skipInfo.m
                                )
                            ).start()
                            TaskExecutor.b?.post(
                                DispatchRunnable(8, this, skipInfo, false)
                            )
                        }

                        2 -> {
                            val url = skipInfo.i
                            if (!url.startsWith("http://") &&
                                !url.startsWith("https://")
                            ) {
                                Logger.d(
                                    "NotifyOpenClientTask",
                                    "url not legal"
                                )
                            } else {
                                val uri = Uri.parse(url)
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    uri
                                ).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }

                                // The extras map is copied onto the intent under the rules of
                                // putMapExtras.
                                putMapExtras(intent, skipInfo.m)

                                // A launch failure is logged and the dispatch is still posted
                                // afterwards.
                                try {
                                    context.startActivity(intent)
                                } catch (ignored: Exception) {
                                    Logger.d(
                                        "NotifyOpenClientTask",
                                        "startActivity error : $uri"
                                    )
                                }
                            }

                            TaskExecutor.b?.post(
                                DispatchRunnable(8, this, skipInfo, false)
                            )
                        }

                        3 -> {
                            // Type 3 launches nothing and only posts the dispatch.
                            TaskExecutor.b?.post(
                                DispatchRunnable(8, this, skipInfo, false)
                            )
                        }

                        4 -> {
                            val uri = skipInfo.i
                            try {
                                // The skip content is parsed as a full intent URI with flag 1, so
                                // it can carry its own package, component, data and extras; a
                                // parse error lands in the catch below.
                                val intent = Intent.parseUri(
                                    uri,
                                    1
                                )

                                val intentPackage = intent.`package`
                                // An explicit package other than this app's stops the launch. The
                                // return leaves doTask entirely, so the dispatch post after the
                                // try is skipped as well.
                                if (!TextUtils.isEmpty(intentPackage) &&
                                    context.packageName != intentPackage
                                ) {
                                    Logger.d(
                                        "NotifyOpenClientTask",
                                        "open activity error : local pkgName is " +
                                                context.packageName +
                                                "; but remote pkgName is " +
                                                intent.`package`
                                    )
                                    return
                                }

                                val component = intent.component
                                val componentPackage = component?.packageName

                                // Same check for a component in another package, also returning
                                // without the dispatch post.
                                if (!TextUtils.isEmpty(componentPackage) &&
                                    context.packageName != componentPackage
                                ) {
                                    Logger.d(
                                        "NotifyOpenClientTask",
                                        "open activity component error : local pkgName is " +
                                                context.packageName +
                                                "; but remote pkgName is " +
                                                intent.`package`
                                    )
                                    return
                                }

                                // With the checks passed, clearing the selector and pinning the
                                // package confine resolution to this app.
                                intent.selector = null
                                intent.setPackage(context.packageName)
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )

                                putMapExtras(intent, skipInfo.m)

                                val activityInfo =
                                    intent.resolveActivityInfo(
                                        context.packageManager,
                                        65536
                                    )

                                // Here a target that is not exported stops the launch, again
                                // without posting the dispatch.
                                if (activityInfo != null &&
                                    !activityInfo.exported
                                ) {
                                    Logger.d(
                                        "NotifyOpenClientTask",
                                        "activity is not exported : $activityInfo"
                                    )
                                    return
                                }

                                context.startActivity(intent)

                            } catch (e: Exception) {
                                // Exceptions are logged and then fall through to the dispatch
                                // post.
                                Logger.e(
                                    "NotifyOpenClientTask",
                                    "open activity error : $uri",
                                    e
                                )
                            }

                            TaskExecutor.b?.post(
                                DispatchRunnable(8, this, skipInfo, false)
                            )
                        }

                        else -> {
                            // Unknown skip types are logged only.
                            Logger.d(
                                "NotifyOpenClientTask",
                                "illegitmacy skip type error : " + skipInfo.j
                            )
                        }
                    }
                } else {
                    Logger.d(
                        "NotifyOpenClientTask",
                        "notify is $skipInfo ; isMatch is $isMatch"
                    )
                }
            }

            // Type 6 empties the push cache preferences file; the cleared editor is passed to
            // PushPreferences.b, and a null editor skips both steps.
            6 -> {
                Logger.k("OnClearCacheTask", "delete push info " + this.context.packageName)
                val edit: SharedPreferences.Editor? =
                    PushContextHolder.c(this.context).a.getSharedPreferences("com.vivo.push.cache", 0).edit()
                if (edit != null) {
                    edit.clear()
                    PushPreferences.b(edit)
                }

                // Both log lines are written whether or not an editor was obtained.
                Logger.k("SpCache", "system cache is cleared")
                Logger.k("SystemCache", "sp cache is cleared")
            }

            // Type 0 reports the outcome of setting tags and aliases. Entries arrive in one
            // success list and one failure list, each entry prefixed ali/ for an alias or tag/ for
            // a tag.
            0 -> {
                val tagsCommand = command as TagsCommand
                val tagsListSückess: List<String>? =
                    tagsCommand.f
                val tagsListFail: List<String>? =
                    tagsCommand.g
                val savesTagsSuccess = ArrayList<String>()
                val savesAliasSuccess = ArrayList<String>()
                val savesTagsFail = ArrayList<String>()
                val savesAliasFail = ArrayList<String>()
                val chengeState = tagsCommand.e
                Logger.j(
                    "OnSetTagsTask",
                    "doTask,删除成功的标签 = " + tagsListSückess + " 删除失败的= " + tagsListFail + " 错误码= " + chengeState
                )
                // The same request id goes to PushClientManager.f for each non-empty group, so a
                // command carrying both tags and aliases calls f twice with it.
                val requestId: String = tagsCommand.d
                if (tagsListSückess != null) {
                    // replace removes every occurrence of the prefix, not just the leading one:
                    // tag/a becomes a, and tag/x/tag/y becomes x/y. Entries with neither prefix
                    // are dropped.
                    for (item in tagsListSückess) {
                        if (item.startsWith("ali/")) {
                            savesAliasSuccess.add(item.replace("ali/", ""))
                        } else if (item.startsWith("tag/")) {
                            savesTagsSuccess.add(item.replace("tag/", ""))
                        }
                    }
                }
                if (tagsListFail != null) {
                    for (item2 in tagsListFail) {
                        if (item2.startsWith("ali/")) {
                            savesAliasFail.add(item2.replace("ali/", ""))
                        } else if (item2.startsWith("tag/")) {
                            savesTagsFail.add(item2.replace("tag/", ""))
                        }
                    }
                }

                val configProvider =
                    AppContextHolder.a
                // Each group is reported only when it has at least one success or failure entry.
                if (savesTagsSuccess.size > 0 || savesTagsFail.size > 0) {
                    Logger.j(
                        "OnSetTagsTask",
                        "doTask1,订阅成功的标签 = " + savesTagsSuccess + " 订阅失败的标签= " + savesTagsFail + " 错误码= " + chengeState
                    )
                    if (savesTagsSuccess.size > 0) {
                        PushClientManager.b()
                        try {
                            if (savesTagsSuccess.size > 0) {
                                // APP_TAGS holds a JSON object keyed by tag; each newly set tag is
                                // written with w, using the current time in milliseconds as its
                                // value.
                                val appTags = (configProvider.d() as ClientConfig).b.g(
                                    "APP_TAGS",
                                    null
                                )
                                // An empty stored value starts a new object. Stored text that
                                // fails to parse throws JsonException, and the catch then removes
                                // APP_TAGS entirely.
                                val tagsJson: JsonObject2 = if (TextUtils.isEmpty(appTags)) {
                                    JsonObject2()
                                } else {
                                    JsonObject2(appTags)
                                }
                                for (tag: String in savesTagsSuccess) {
                                    tagsJson.w(tag, System.currentTimeMillis())
                                }
                                val tagsString: String = tagsJson.toString()
                                // An empty serialization removes the key instead of storing an
                                // empty value.
                                if (TextUtils.isEmpty(tagsString)) {
                                    (configProvider.d() as ClientConfig).b.k("APP_TAGS")
                                } else {
                                    (configProvider.d() as ClientConfig).b.d(
                                        "APP_TAGS",
                                        tagsString
                                    )
                                }
                            }
                        } catch (e: JsonException) {
                            e.printStackTrace()
                            (configProvider.d() as ClientConfig).b.k("APP_TAGS")
                        }
                    }
                    PushClientManager.b().f(requestId, chengeState)
                    // PushSetTagsTask gets the kind flag 0 for the tag group here and 1 for the
                    // alias group below.
                    TaskExecutor.a(
                        PushSetTagsTask(
                            this,
                            chengeState,
                            savesTagsSuccess,
                            savesTagsFail,
                            requestId,
                            0
                        )
                    )
                }
                if (savesAliasSuccess.size > 0 || savesAliasFail.size > 0) {
                    Logger.j(
                        "OnSetTagsTask",
                        "doTask1,订阅成功的别名 = " + savesTagsSuccess + " 订阅失败的别名= " + savesTagsFail + " 错误码= " + chengeState
                    )
                    if (savesAliasSuccess.size > 0) {
                        // Only the first successful alias is kept: with successes ali/x and ali/y,
                        // the alias becomes x, both in the manager's e field and under APP_ALIAS.
                        val alias = savesAliasSuccess[0]
                        PushClientManager.b().e = alias
                        (configProvider.d() as ClientConfig).b.d("APP_ALIAS", alias)
                    }
                    PushClientManager.b().f(requestId, chengeState)
                    TaskExecutor.a(
                        PushSetTagsTask(
                            this,
                            chengeState,
                            savesAliasSuccess,
                            savesAliasFail,
                            requestId,
                            1
                        )
                    )
                }
            }

            // Type 7 mirrors type 0 for deletions: the same prefix split, but successful tags are
            // removed from APP_TAGS and results go to DelTagsResultTask.
            7 -> {
                val tagsCommand2 = command as TagsCommand
                val tagsListSückess: List<String>? =
                    tagsCommand2.f
                val tagsListFail: List<String>? =
                    tagsCommand2.g
                val savesTagsSuccess = ArrayList<String>()
                val savesAliasSuccess = ArrayList<String>()
                val savesTagsFail = ArrayList<String>()
                val savesAliasFail = ArrayList<String>()
                val changeState: Int = tagsCommand2.e
                Logger.j(
                    "OnDelTagsTask",
                    "doTask,删除成功的标签 = " + tagsListSückess + " 删除失败的= " + tagsListFail + " 错误码= " + changeState
                )
                val requestId2: String = tagsCommand2.d
                if (tagsListSückess != null) {
                    for (str in tagsListSückess) {
                        if (str.startsWith("ali/")) {
                            savesAliasSuccess.add(str.replace("ali/", ""))
                        } else if (str.startsWith("tag/")) {
                            savesTagsSuccess.add(str.replace("tag/", ""))
                        }
                    }
                }
                if (tagsListFail != null) {
                    for (item2 in tagsListFail) {
                        if (item2.startsWith("ali/")) {
                            savesAliasFail.add(item2.replace("ali/", ""))
                        } else if (item2.startsWith("tag/")) {
                            savesTagsFail.add(item2.replace("tag/", ""))
                        }
                    }
                }
                val configProvider =
                    AppContextHolder.a
                if (savesTagsSuccess.size > 0 || savesTagsFail.size > 0) {
                    Logger.j(
                        "OnDelTagsTask",
                        "doTask1,删除成功的别名 = " + savesTagsSuccess + " 删除失败的别名= " + savesTagsFail + " 错误码= " + changeState
                    )
                    if (savesTagsSuccess.size > 0) {
                        PushClientManager.b()
                        try {
                            if (savesTagsSuccess.size > 0) {
                                val appTags = (configProvider.d() as ClientConfig).b.g(
                                    "APP_TAGS",
                                    null
                                )
                                val tagsJson: JsonObject2 = if (TextUtils.isEmpty(appTags)) {
                                    JsonObject2()
                                } else {
                                    JsonObject2(appTags)
                                }
                                for (tag: String in savesTagsSuccess) {
                                    // A removes each deleted tag's key from the stored object, and
                                    // keys of other tags remain.
                                    tagsJson.A(tag)
                                }
                                val tagsString: String = tagsJson.toString()
                                if (TextUtils.isEmpty(tagsString)) {
                                    (configProvider.d() as ClientConfig).b.k("APP_TAGS")
                                } else {
                                    (configProvider.d() as ClientConfig).b.d("APP_TAGS", tagsString)
                                }
                            }
                        } catch (e: JsonException) {
                            e.printStackTrace()
                            (configProvider.d() as ClientConfig).b.k("APP_TAGS")
                        }
                    }
                    PushClientManager.b().f(requestId2, changeState)
                    TaskExecutor.a(
                        DelTagsResultTask(
                            this,
                            changeState,
                            savesTagsSuccess,
                            savesTagsFail,
                            requestId2,
                            0
                        )
                    )
                }
                // With no alias entries the branch ends here, after the tag group has been
                // handled.
                if (!(savesAliasSuccess.size > 0 || savesAliasFail.size > 0)) return
                Logger.j(
                    "OnDelTagsTask",
                    "doTask1,删除成功的标签 = " + savesTagsSuccess + " 删除失败的标签= " + savesTagsFail + " 错误码= " + changeState
                )
                if (savesAliasSuccess.size > 0) {
                    val clientManager =
                        PushClientManager.b()
                    // The stored alias is cleared only when it is among the deleted ones: deleting
                    // x while the alias is y keeps y.
                    if (savesAliasSuccess.contains(clientManager.e)) {
                        clientManager.e = null
                        (configProvider.d() as ClientConfig).b.k("APP_ALIAS")
                    }
                }
                // Reported even when no alias was cleared, as long as the alias group had entries.
                PushClientManager.b().f(requestId2, changeState)
                TaskExecutor.a(
                    DelTagsResultTask(
                        this,
                        changeState,
                        savesAliasSuccess,
                        savesAliasFail,
                        requestId2,
                        1
                    )
                )
            }

            // Type 5 handles a bind result: the client token reaches PushClientManager.g as its
            // one extra argument, then BindRunnable is queued with the token and the command.
            5 -> {
                // One-slot array so the token can be spread into g's vararg parameter.
                val args = arrayOfNulls<Any>(1)
                val bindResult =
                    command as BindResultCommand
                val clientToken: String = bindResult.h
                Logger.k(
                    "OnBindTask",
                    "doTask,订阅APP结果 = " + bindResult.e + " clientToken= " + clientToken
                )
                args[0] = clientToken
                PushClientManager.b()
                    .g(bindResult.d, bindResult.e, *args)
                TaskExecutor.a(
                    BindRunnable(
                        this,
                        clientToken,
                        bindResult,
                        2,
                        false
                    )
                )
            }

            // Type 1 handles an unbind result: g gets the request and state with no token, and the
            // command is queued in CallbackRunnable 7.
            1 -> {
                val bindResult2 =
                    command as BindResultCommand
                val clientToken2: String = bindResult2.h
                Logger.j(
                    "OnUnBindTask",
                    "doTask,解订阅APP结果 = " + bindResult2.e + " clientToken= " + clientToken2
                )
                PushClientManager.b()
                    .g(bindResult2.d, bindResult2.e)
                TaskExecutor.a(
                    CallbackRunnable(
                        7,
                        this,
                        bindResult2,
                        false
                    )
                )
            }

            // Type 10 forwards the ClientCommand to a queued BackgroundTask with code 9.
            10 -> TaskExecutor.a(
                BackgroundTask(
                    9,
                    this,
                    command as ClientCommand,
                    false
                )
            )

            // Type 8 stores the dispatch environment and area integers exactly as received, with
            // no range check.
            8 -> {
                val dispatcherCommand = command as DispatcherCommand
                val environment: Int = dispatcherCommand.f
                val area: Int = dispatcherCommand.g
                PushPreferences.i().c("key_dispatch_environment", environment)
                PushPreferences.i().c("key_dispatch_area", area)
                Logger.k(
                    "OnDispatcherReceiveTask",
                    "environment  and area=" + environment + "  ; " + area
                )
            }

            // Type 9 queues CallbackRunnable 8 with the NotifyCommand.
            9 -> TaskExecutor.a(
                CallbackRunnable(
                    8,
                    this,
                    command as NotifyCommand,
                    false
                )
            )

            // Type 2 withdraws a shown notification once the command passes the signature check.
            2 -> {
                val undoMsgCommand = command as UndoMsgCommand
                PushClientManager.b()
                val publicKey = SecurityUtil.g(context)
                // The signed content is the target message id in decimal; an id of -1 gives null
                // content, which fails the check unless checking is unsupported.
                if (!verifySignature(
                        publicKey,
                        if (undoMsgCommand.h != -1L) undoMsgCommand.h.toString() else null,
                        undoMsgCommand.f
                    )
                ) {
                    Logger.k("OnUndoMsgTask", " vertify msg is error ")
                    // A failed check sends report 1021 with messageID from g and, when set,
                    // remoteAppId, and nothing is cancelled.
                    val errorReport = ReportCommand(1021)
                    val errParams = HashMap<String, String>()
                    errParams["messageID"] = undoMsgCommand.g.toString()
                    val remoteAppId = (AppContextHolder.a.d() as ClientConfig).a()
                    if (!TextUtils.isEmpty(remoteAppId)) {
                        errParams["remoteAppId"] = remoteAppId
                    }
                    errorReport.d = (errParams)
                    PushClientManager.b().d(errorReport)
                    return
                }
                val cancelId = undoMsgCommand.h
                PushClientManager.b()
                // Withdrawal requires the stored id of the notification now shown to equal the
                // target id; when no id is stored, the default -1 is compared instead.
                val showingId = PushPreferences.i().f(
                    "com.vivo.push.notify_key",
                    -1L
                )
                var notificationMgrSuccess: Boolean = false
                // A match cancels the fixed notification id; success here means only that a
                // manager was available to call cancel on.
                if (showingId == cancelId) {
                    Logger.k("NotifyManager", "undo showed message $cancelId")
                    Logger.a(
                        context,
                        "回收已展示的通知： $cancelId"
                    )
                    NotificationHelper.e(context)
                    val notificationManager = NotificationHelper.a
                    if (notificationManager != null) {
                        notificationManager.cancel(20000000)
                        notificationMgrSuccess = true
                    }
                } else {
                    Logger.k(
                        "NotifyManager",
                        "current showing message id " + showingId + " not match " + cancelId
                    )
                    Logger.a(
                        context,
                        "与已展示的通知" + showingId + "与待回收的通知" + cancelId + "不匹配"
                    )
                }
                Logger.k(
                    "OnUndoMsgTask",
                    "undo message " + undoMsgCommand.h + ", " + notificationMgrSuccess
                )
                // StatReporter gets event 1031 only after a cancel call was made; a mismatch or a
                // missing manager is logged as a failure with no report.
                if (notificationMgrSuccess) {
                    Logger.f(
                        context,
                        "回收client通知成功, 上报埋点 1031, messageId = " + undoMsgCommand.h
                    )
                    StatReporter.a(undoMsgCommand.h, 1031L)
                } else {
                    Logger.k(
                        "OnUndoMsgTask",
                        "undo message fail，messageId = " + undoMsgCommand.h
                    )
                    Logger.i(
                        context,
                        "回收client通知失败，messageId = " + undoMsgCommand.h
                    )
                }
            }

            else -> TaskExecutor.a(
                DispatchRunnable(
                    7,
                    this,
                    command as ErrorCommand,
                    false
                )
            )
        }
    }

    /**
     * Handles an arrived notification: it may refuse the notification when the app lacks the
     * receive action, then acknowledges it, checks its signature and posts NotifyShowTask to
     * display it.
     */
    private fun handleArrivedNotify(command: PushMessage?) {
        if (command == null) {
            Logger.d("OnNotificationArrivedTask", "command is null")
            return
        }


        val arrivedCommand : NotifyArrivedCommand = command as NotifyArrivedCommand
        val configProvider = AppContextHolder.a
        // Checks whether this app's package declares the service-side receive action; the result
        // is also passed on to NotifyShowTask.
        val isResister: Boolean = PackageUtil.d(context,
            context.getPackageName(),
            "com.vivo.pushservice.action.RECEIVE")

        if(!isResister){

            val h = arrivedCommand.h
            // Without that action, processing continues only when the item exists and its A flag
            // is set. Otherwise report 2101 is sent and processing stops before any
            // acknowledgement.
            if(h == null || !h.A){
                val reoprtCommand: ReportCommand = ReportCommand(2101)
                val params = java.util.HashMap<String, String>()
                params.put("messageID", arrivedCommand.g.toString())
                val remoteAppId : String= (configProvider.d() as ClientConfig).a()
                if (!TextUtils.isEmpty(remoteAppId)) {
                    params.put("remoteAppId", remoteAppId)
                }
                reoprtCommand.d = params
                PushClientManager.b().d(reoprtCommand)
                Logger.k(
                    "OnNotificationArrivedTask",
                    "PushMessageReceiver " + context.getPackageName() + " isMsgNoShowOnForeground :" + arrivedCommand.g
                )
                return
            }

        }

        // The acknowledgement is sent before the signature check, so a notification that fails the
        // check below is still acknowledged.
        val msgAck : MessageAckCommand = MessageAckCommand(arrivedCommand.g.toString())
        PushClientManager.b().d(msgAck)
        PushClientManager.b()
        val publicKey = SecurityUtil.g(context)
        val isVertify : Boolean
        // The signed content is the command's i string when it is non-empty. Otherwise
        // NotifyItemUtil.c serializes the item, and a null item gives null content that fails
        // unless checking is unsupported.
        if(TextUtils.isEmpty(arrivedCommand.i)){
            isVertify  = (verifySignature(publicKey,
                if (arrivedCommand.h == null) null else NotifyItemUtil.c(
                    arrivedCommand.h!!
                ),arrivedCommand.f ))
        }else{
            isVertify = verifySignature(
                publicKey,
                arrivedCommand.i,
                arrivedCommand.f
            )
        }
        // A failed check sends report 1021 and the notification is not shown.
        if(!isVertify){
            val errorCmd : ReportCommand = ReportCommand(1021)
            val errParams = java.util.HashMap<String, String>()
            errParams.put("messageID", arrivedCommand.g.toString())
            val remoteAppId = (configProvider.d() as ClientConfig).a()
            if(!TextUtils.isEmpty(remoteAppId)){
                errParams.put("remoteAppId", remoteAppId.toString())
            }
            errorCmd.d = errParams
            PushClientManager.b().d(errorCmd)
            Logger.k("OnNotificationArrivedTask", "vertifyMsg not match =" + arrivedCommand.g)
            return
        }

        val notify = arrivedCommand.h
        if(notify != null){
            Logger.k("OnNotificationArrivedTask", "targetType is "+ notify.a +" ; target is "+ notify.b)
            // Display runs on the TaskExecutor.b handler; when that handler is null the post is
            // skipped and nothing is reported.
            TaskExecutor.b?.post(NotifyShowTask(this,notify,arrivedCommand, isResister))
        }else{
            Logger.d("OnNotificationArrivedTask", "notify is null")
            Logger.i(context, "通知内容为空，" + arrivedCommand.g)
            // A checked command with no item is recorded as event 1027 instead of being shown.
            StatReporter.a(arrivedCommand.g, 1027L)
        }

    }

    /**
     * Copies the receiver into a nested task and runs its doTask inline on the current thread, so
     * the click is fully handled before this method returns.
     */
    private fun dispatchNotifyClick(command: PushMessage?) {
        val isResister : Boolean = PackageUtil.d(this.context,
            this.context.getPackageName(),
            "com.vivo.pushclient.action.RECEIVE")

        // open through the client when it registered the receive action, otherwise handle the click inside
        if (isResister){
            val cmd = PushCommandTask(command, 4)
            cmd.receiver = receiver
            cmd.doTask(command)
        }else{
            val cmd = PushCommandTask(command, 3)
            cmd.receiver = receiver
            cmd.doTask(command)
        }

    }

    /**
     * Returns true without any check when signature support is off, and false when the key,
     * content or signature is missing. Otherwise it returns the result of an MD5withRSA check of
     * the UTF-8 content against the Base64 signature.
     */
    fun verifySignature(key: PublicKey?, content: String?, signature: String?): Boolean {

        val clientManager = PushClientManager.b()

        // The manager's support answer is computed again on every call and stored in its h field;
        // a manager without a context counts as unsupported.
        val supportTag = run {
            if (clientManager.d == null) {
                Logger.k("PushClientManager", "support:context is null")
                false
            } else {
                val supported = clientManager.k()
                clientManager.h = supported
                supported
            }
        }

        if (!supportTag) {
            Logger.k(
                "OnVerifyCallBackCommand",
                "vertify is not support , vertify is ignore"
            )
            // With support off, every command counts as verified, including ones with a null key
            // or null content.
            return true
        }

        if (key == null) {
            Logger.k("OnVerifyCallBackCommand", "vertify key is null")
            return false
        }

        if (content.isNullOrEmpty()) {
            Logger.k("OnVerifyCallBackCommand", "contentTag is null")
            return false
        }

        if (!signature.isNullOrEmpty()) {
            try {
                Logger.k(
                    "OnVerifyCallBackCommand",
                    content.hashCode().toString() + " = " + signature
                )

                // The check uses the raw UTF-8 bytes of the content. The signature is decoded with
                // NO_WRAP, and malformed Base64 throws IllegalArgumentException into the catch
                // below.
                val srcDigest = content.toByteArray(Charsets.UTF_8)
                val destDigest = Base64.decode(signature, Base64.NO_WRAP)

                // A provider without this algorithm throws NoSuchAlgorithmException, which also
                // ends in false.
                val sig = Signature.getInstance("MD5withRSA")
                sig.initVerify(key)
                sig.update(srcDigest)

                // A failed check logs the full content both to the plain log and to the context
                // log.
                return if (sig.verify(destDigest)) {
                    Logger.k("OnVerifyCallBackCommand", "vertify id is success")
                    true
                } else {
                    Logger.k(
                        "OnVerifyCallBackCommand",
                        "vertify fail srcDigest is $content"
                    )
                    Logger.i(
                        this.context,
                        "vertify fail srcDigest is $content"
                    )
                    false
                }

            } catch (e: Exception) {
                // Any exception, including a key of an unsuitable type in initVerify, yields
                // false.
                e.printStackTrace()
                Logger.k("OnVerifyCallBackCommand", "vertify exception")
                return false
            }
        } else {
            Logger.k("OnVerifyCallBackCommand", "vertify id is null")
            return false
        }
    }
    /**
     * Builds the common report map: messageID, remoteAppId when ClientConfig.a() is non-empty, and
     * clientsdkver taken from SecurityUtil.f for this package and converted with toString.
     */
    fun buildReportParams(messageId : Long): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["messageID"] = messageId.toString()

        val provider = AppContextHolder.a
        val remoteAppId =
            (provider.d() as ClientConfig).a()

        if (!TextUtils.isEmpty(remoteAppId)) {
            params["remoteAppId"] = remoteAppId
        }

        params["clientsdkver"] = SecurityUtil
            .f(context, context.packageName).toString()

        return params
    }

    companion object{
        @JvmStatic
        fun putMapExtras(intent: Intent, map: HashMap<*, *>?) {
            if (map == null) {
                return
            }

            for (entry in map.entries) {
                if (entry.key != null) {
                    // Each value goes through the String overload of putExtra, so a null value is
                    // stored as a null extra rather than skipped.
                    intent.putExtra(entry.key as String, entry.value as String?)
                }
            }
        }
    }
}
