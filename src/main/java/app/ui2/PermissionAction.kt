/*
 * Runs one of five flows chosen by kind. These are: asking to ignore battery optimisations, with
 * vendor-specific fallback screens; requesting notification permission or opening notification
 * settings; creating a cache file and launching a photo or video capture; or checking camera
 * permission. Outcomes go into valueState, whose content depends on the branch: a Boolean, a
 * content Uri, or a File. The launcher is typed ActivityResultLauncher<Any>, so each branch passes
 * its own input type: an Intent, a permission string or a Uri.
 */
package app.ui2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import app.asr.RomHelper

/**
 * Implementing Function0 lets an instance be passed anywhere a () -> Unit is expected, such as a
 * click handler.
 */
class PermissionAction(private val context: Context, private val launcher: ActivityResultLauncher<Any>, private val valueState: MutableState<Any?>, private val kind: Int) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Reorders the arguments and fixes kind to 0, the battery-optimisation flow.
     */
    constructor(valueState: MutableState<Any?>, context: Context, launcher: ActivityResultLauncher<Any>) : this(context, launcher, valueState, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                @SuppressLint("BatteryLife")
                val requestIntent = Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(android.net.Uri.parse("package:${context.packageName}"))
                // The flag is set before launching and reset to false only if launch throws. It
                // therefore stays true whenever the system request was started.
                valueState.value = true
                // runCatching absorbs the exception launch raises when no activity handles the
                // action, which moves the flow to the fallback screens.
                val result = runCatching { launcher.launch(requestIntent) }
                if (result.isFailure) {
                    valueState.value = false
                    // On MIUI only the vendor's hidden-apps screen is tried, with this app's
                    // package and label as extras. If it does not start, app settings open.
                    if (RomHelper.isMiuiDevice()) {
                        val mi = android.content.Intent()
                        mi.setComponent(android.content.ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"))
                        mi.putExtra("package_name", context.packageName)
                        mi.putExtra("package_label", context.applicationInfo.loadLabel(context.packageManager).toString())
                        // firstOrNull stops at the first candidate for which startActivitySafely
                        // returns true. A null result means none started.
                        val usedCandidate = listOf(mi).firstOrNull { RomHelper.startActivitySafely(context, it) }
                        if (usedCandidate == null) RomHelper.openAppSettings(context)
                    } else {
                        // The vendor checks are independent, so a device that matches several adds
                        // all of their screens. They are tried in the order they were added.
                        val candidates = mutableListOf<Intent>()
                        if (RomHelper.isHuaweiDevice()) {
                            candidates.add(RomHelper.buildComponentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"))
                            candidates.add(RomHelper.buildComponentIntent("com.hihonor.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"))
                        }
                        if (RomHelper.isOppoDevice()) {
                            candidates.add(RomHelper.buildComponentIntent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"))
                            candidates.add(RomHelper.buildComponentIntent("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"))
                        }
                        if (RomHelper.isVivoDevice()) {
                            candidates.add(RomHelper.buildComponentIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"))
                        }
                        // The generic battery-optimisation list is always added last, so devices
                        // from other vendors still have one candidate before app settings.
                        candidates.add(Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                        val usedFallback = candidates.toList().firstOrNull { RomHelper.startActivitySafely(context, it) }
                        if (usedFallback == null) RomHelper.openAppSettings(context)
                    }
                }
            }
            1 -> {
                // Walks the ContextWrapper chain down to an Activity. A context that is not an
                // Activity and not a wrapper, such as the one an application context wraps, gives
                // null.
                fun Context.findHostActivity(): android.app.Activity? {
                    var current: Context? = this
                    while (current != null) {
                        when (current) {
                            is android.app.Activity -> return current
                            is android.content.ContextWrapper -> current = current.baseContext
                            else -> return null
                        }
                    }
                    return null
                }

                val host = context.findHostActivity()
                // Notification permission is requested at runtime only from Android 13 on. Older
                // versions, and the case where it is already granted, go straight to the settings
                // screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val perm = Manifest.permission.POST_NOTIFICATIONS
                    val granted = PermissionChecker.checkSelfPermission(context, perm) == PermissionChecker.PERMISSION_GRANTED
                    if (!granted) {
                        val sp = context.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE)
                        val asked = sp.getBoolean("guide_notif_asked", false)
                        // The first time, the dialog is always shown. After that it is shown only
                        // when the rationale check is true, so after a permanent denial, or with
                        // no host Activity, the flow falls through to settings.
                        val show = if (!asked) true else host?.shouldShowRequestPermissionRationale(perm) == true
                        if (show) {
                            // The asked marker is saved before the request, so the next call uses
                            // the rationale rule even if this dialog is dismissed.
                            sp.edit().putBoolean("guide_notif_asked", true).apply()
                            valueState.value = true
                            launcher.launch(perm)
                            // Returning here skips the settings screen while the permission dialog
                            // is pending.
                            return
                        }
                    }
                }
                // API 26 and above open the app's own notification page. Older versions open the
                // app details screen instead.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply { putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName) }
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = android.net.Uri.parse("package:${context.packageName}") }
                }
                try {
                    // NEW_TASK is needed because context need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // no settings screen to open; nothing else to do
                }
            }
            2 -> {
                try {
                    // The timestamped name keeps each capture from overwriting earlier ones in the
                    // cache directory.
                    val file = java.io.File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
                    // The authority must match a FileProvider this app declares for that path.
                    // Otherwise getUriForFile throws, and the catch shows the error toast.
                    valueState.value = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                    // The Uri is stored before launching, so after the capture the caller can find
                    // where the photo was written.
                    launcher.launch(valueState.value as android.net.Uri)
                } catch (e: Exception) {
                    android.widget.Toast.makeText(context, "无法打开相机：${e.message}", android.widget.Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                try {
                    val file = java.io.File(context.cacheDir, "video_${System.currentTimeMillis()}.mp4")
                    // Unlike the photo branch, this one keeps the File itself in valueState and
                    // passes only the derived Uri to the launcher.
                    valueState.value = file
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                    launcher.launch(uri)
                } catch (e: Exception) {
                    Toast.makeText(context, "无法打开相机：${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // If the permission is already granted, the flag becomes true without launching.
                // Otherwise the request is launched and valueState is left unchanged.
                val perm = Manifest.permission.CAMERA
                val granted = PermissionChecker.checkSelfPermission(context, perm) == PermissionChecker.PERMISSION_GRANTED
                if (granted) valueState.value = true else launcher.launch(perm)
            }
        }
    }
}
