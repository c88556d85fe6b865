/*
 * Runs one bridge action chosen by kind, where key serves as dialog text, page text, callback id
 * or URI depending on the case. Kind 3 checks location permission and, when it is held, posts a
 * kind 4 action through bridge.runOnMain. Kind 4 answers the key callback with the newest last
 * known fix, or it registers update listeners plus a 15 second timeout task that share one
 * AtomicBoolean and one listener list.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.core.app.ActivityCompat
import app.asr.CallAlertManager
import java.util.concurrent.atomic.AtomicBoolean

class LocationAction(val bridge: JsBridge, val key: String?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // key!! throws if key is null, and kind 2 does the same. Kind 1 interpolates key
            // instead, so a null key shows as the text null.
            0 -> bridge.dialogHost(key!!)
            1 -> bridge.pageLauncher("⏳ $key")
            2 -> bridge.pageLauncher(key!!)
            3 -> {
                val context = bridge.context
                if (CallAlertManager.hasLocationPermission(context)) {
                    bridge.runOnMain(LocationAction(bridge, key, 4))
                } else {
                    val activity = context as? Activity
                    // Without permission, the settings alert appears only when the context is an
                    // Activity, CallAlertManager.pendingPermissionRequest is true, and neither the
                    // fine nor the coarse rationale would be shown. Every other path falls through
                    // to a new permission request.
                    if (activity != null && !CallAlertManager.hasLocationPermission(activity)) {
                        if (CallAlertManager.pendingPermissionRequest) {
                            val fine = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")
                            val coarse = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")
                            // Permission was denied permanently: point the user to the system settings
                            if (!fine && !coarse) {
                                bridge.toastHost(BridgeAlert("需要位置权限", "您之前拒绝了定位权限。请前往「设置 → 应用 → 示例应用 → 权限 → 位置」开启后重试。", "去设置", "取消", PermissionCallback2(bridge, key, 2)))
                                return
                            }
                        }
                    }
                    CallAlertManager.requestLocationPermission(context, PermissionCallback2(bridge, key, 3))
                }
            }
            4 -> {
                try {
                    val locationManager = bridge.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    // When GPS and network are both off, it fails at once, before the passive
                    // provider is consulted.
                    if (!gpsEnabled && !networkEnabled) {
                        bridge.callbackSender(key, JsBridge.failure("系统定位服务未开启，请在下拉菜单开启定位"))
                        return
                    }
                    var bestLocation: Location? = null
                    val allProviders = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
                    for (provider in allProviders) {
                        if (locationManager.isProviderEnabled(provider)) {
                            try {
                                val loc = locationManager.getLastKnownLocation(provider)
                                // Strict greater-than keeps the earlier provider in list order on
                                // equal times: GPS and network both at 1000 keep the GPS fix,
                                // while network at 1200 replaces it. A provider that throws is
                                // skipped.
                                if (loc != null && (bestLocation == null || loc.time > bestLocation.time)) {
                                    bestLocation = loc
                                }
                            } catch (e: Exception) { }
                        }
                    }
                    // The newest last known fix is answered right away
                    if (bestLocation != null) {
                        bestLocation.provider
                        val json = H6.c_2()
                        json.t(bestLocation.latitude, "latitude")
                        json.t(bestLocation.longitude, "longitude")
                        json.t(bestLocation.accuracy.toDouble(), "accuracy")
                        json.t(bestLocation.speed.toDouble(), "speed")
                        json.t(bestLocation.altitude, "altitude")
                        bridge.callbackSender(key, JsBridge.success(json))
                        return
                    }
                    // Collect providers to listen for fresh location updates (network first, then gps)
                    val listenProviders = buildList {
                        // Only network and GPS are listened to; passive is read for cached fixes
                        // but not registered.
                        if (networkEnabled) add(LocationManager.NETWORK_PROVIDER)
                        if (gpsEnabled) add(LocationManager.GPS_PROVIDER)
                    }
                    val requestedListeners = ArrayList<OneShotLocationListener>()
                    val timeoutHandled = AtomicBoolean(false)
                    for (provider in listenProviders) {
                        // Every listener gets the same AtomicBoolean, list and LocationManager. It
                        // is added to the list before its request, so it stays there even if
                        // requestLocationUpdates throws.
                        val listener = OneShotLocationListener(timeoutHandled, provider, bridge, key, requestedListeners, locationManager)
                        requestedListeners.add(listener)
                        try {
                            // Zero minimum time and distance accept every update the provider
                            // sends, and the main looper delivers the callbacks.
                            locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                    // Timeout fallback after 15s
                    bridge.mainHandler.postDelayed(LocationTimeoutTask(timeoutHandled, allProviders, locationManager, bridge, key, requestedListeners, gpsEnabled, networkEnabled), 15000L)
                } catch (e: Exception) {
                    e.message
                    // Any exception escaping the steps above ends in a failure callback with its
                    // message or a default text.
                    bridge.callbackSender(key, JsBridge.failure(e.message ?: "定位失败"))
                }
            }
            else -> {
                try {
                    // Errors from Uri.parse or startActivity, such as a null key or no handler for
                    // the URI, are swallowed and no callback is sent.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(key))
                    bridge.context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }
}
