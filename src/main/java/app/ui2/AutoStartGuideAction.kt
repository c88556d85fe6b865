/*
 * Runs the tap handlers of a guide card as one function object, and caseIndex fixes at
 * construction which branch invoke runs. All branches write to the shared state, but each writes a
 * different kind of value: a Boolean, a resolved string or an empty list, so whoever reads that
 * state must know which index produced it. The auto-start branch records a visit in private
 * preferences and builds an ordered list of manufacturer-specific settings screens ending with the
 * app-details page. It then opens the first one that starts. The snooze branch stores a deadline
 * and clears the global guide flag.
 */
package app.ui2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.asr.DeviceHelper
import app.asr.NotificationHelper

/** Card button callbacks, selected by [caseIndex]. */
internal class AutoStartGuideAction(private val caseIndex: Int, private val state: MutableState<Any?>, private val context: Context) : () -> Any?
{
    /**
     * Every branch returns Unit, and the result only satisfies the () -> Any? signature. Indices 0
     * to 3 have fixed meanings, and any other value, including a negative one, falls to the
     * history-clearing branch.
     */
    override fun invoke(): Any?
    {
        when (caseIndex)
        {
            2 ->
            {
                // The card's state is set to false before the notification settings are opened.
                state.value = false
                NotificationHelper.openNotificationSettings(context)
                return Unit
            }
            3 ->
            {
                // This branch stores a resolved string rather than a Boolean, so for this index
                // the state is read as text.
                state.value = context.getString(2131820984)
                return Unit
            }
            0 ->
            {
                // The visited flag is written before any navigation is tried, so it is recorded
                // even when no screen can be opened.
                context.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE)
                    .edit().putBoolean("guide_autostart_visited", true).apply()
                state.value = true

                // Smart navigation: try MIUI -> Huawei -> OPPO -> Vivo -> app details
                val packageName = context.packageName
                // Candidates are tried in the order they are added. A device that passes several
                // checks gets every matching group, with earlier checks first.
                val intents = mutableListOf<Intent>()

                // MIUI
                if (DeviceHelper.isMiuiDevice())
                {
                    // Detail page via hidden action
                    intents.add(Intent("miui.intent.action.APP_MANAGER_APPLICATION_DETAIL").apply {
                        setPackage("com.miui.securitycenter")
                        putExtra("package_name", packageName)
                        // The Android user id is the app uid divided by 100000. For example, uid
                        // 1010123 gives user 10, and any uid below 100000 gives user 0.
                        putExtra("miui.intent.extra.USER_ID", Process.myUid() / 100000)
                    })
                    // Autostart management list
                    intents.add(Intent().apply {
                        component = ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity",
                        )
                    })
                    // OP_AUTO_START
                    intents.add(Intent("miui.intent.action.OP_AUTO_START").apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                    })
                }

                // HUAWEI
                if (DeviceHelper.isHuaweiDevice())
                {
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
                    ))
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity",
                    ))
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity",
                    ))
                    // Honor
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.hihonor.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
                    ))
                }

                // OPPO / ColorOS
                if (DeviceHelper.isOppoDevice())
                {
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.startupapp.StartupAppListActivity",
                    ))
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity",
                    ))
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.oppo.safe",
                        "com.oppo.safe.permission.startup.StartupAppListActivity",
                    ))
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.coloros.oppoguardelf",
                        "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity",
                    ))
                }

                // vivo / iQOO
                if (DeviceHelper.isVivoDevice())
                {
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity",
                    ))
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.iqoo.secure",
                        "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager",
                    ))
                    intents.add(DeviceHelper.buildComponentIntent(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity",
                    ))
                }

                // Fallback: app details settings
                intents.add(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // This intent is always added last, so the list is never empty and the
                    // app-details page is tried after every manufacturer screen.
                    data = Uri.parse("package:$packageName")
                })

                for (intent in intents.toList())
                {
                    // The loop stops at the first intent for which startActivitySafely reports
                    // true, and later candidates are never started.
                    if (DeviceHelper.startActivitySafely(context, intent)) return Unit
                }
                // This line is reached only when every candidate, including the app-details
                // intent, was rejected.
                DeviceHelper.openAppSettings(context)
                return Unit
            }
            1 ->
            {
                // This branch hides the shared keepAliveGuideVisible flag as well as this card's
                // own state. It stores the snooze deadline as an epoch-millisecond time computed
                // from the current clock.
                keepAliveGuideVisible.value = false
                // snooze 3 days
                context.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE)
                    .edit().putLong("guide_snooze_until", System.currentTimeMillis() + 259200000L).apply()
                state.value = false
                return Unit
            }
            else ->
            {
                // This branch uses a different preferences file from the other branches and
                // removes only the history key. The state then holds an empty list, which is a
                // third value type for this shared state.
                context.getSharedPreferences("belleno_video_search", Context.MODE_PRIVATE)
                    .edit().remove("history").apply()
                state.value = emptyList<Any?>()
            }
        }
        return Unit
    }
}
