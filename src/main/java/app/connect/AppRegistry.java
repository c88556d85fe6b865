/*
 * Handles the results of app registration and unregistration requests. When a register result has
 * code 0 and its app id already has an entry in appInfos, the entry gets the new registration id,
 * secret and version name and is marked registered. It is then put in Message2's info map and
 * saved as JSON in shared preferences under a key built from "hybrid_app_info_" and the app id.
 * Both register and unregister finish by sending their outcome to SettingsTextKey.report.
 */
package app.connect;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ui.SettingsTextKey;

import java.util.ArrayList;
import java.util.HashMap;

import H6.JsonObject2;
import r5.Logger;
import u.FlagCalculator;
import app.push3.RegisterRequest;
import app.push3.UnregisterRequest;
import app.push3.PushHelper4;

public abstract class AppRegistry {
    /**
     * Holds RegisterInfo entries keyed by app id. register only updates entries that are already
     * here and never adds one, so an unknown app id skips the saving step entirely.
     */
    public static final HashMap appInfos = new HashMap();

    static {
        new HashMap();
    }

    public static void register(Context context, RegisterRequest request) {
        String appId = request.appId;
        long code = request.code;
        ArrayList list = null;
        // Only code 0 leads to the update and save. Any other code goes straight to the report
        // below.
        if (code == 0L) {
            RegisterInfo info = (RegisterInfo) appInfos.get(appId);
            if (info != null) {
                String regId = request.regId;
                String regSecret = request.regSecret;
                info.regId = regId;
                info.regSecret = regSecret;
                Context ctx = info.context;
                info.topic = PushHelper4.getVersionName(ctx,ctx.getPackageName());
                info.registered = true;
                Message2 message2 = Message2.getInstance(context);
                ((HashMap) message2.infoMap).put(appId,info);
                String json = null;
                try {

                    JsonObject2 jsonObject = new JsonObject2();

                    jsonObject.put("appId", info.appId);
                    jsonObject.put("appToken", info.appAlias);
                    jsonObject.put("regId", info.regId);
                    jsonObject.put("regSec", info.regSecret);
                    jsonObject.put("vName", info.topic);
                    jsonObject.putBoolean("valid", info.registered);
                    jsonObject.putBoolean("paused", info.enabled);
                    jsonObject.putInt(info.errorCode, "envType");
                    jsonObject.put("regResource", info.account);

                    json = jsonObject.toString();
                } catch (Throwable throwable) {
                    Logger.error(throwable);
                }
                String buildKey = FlagCalculator.buildKey("hybrid_app_info_", appId);

                SharedPreferences.Editor edit = Message2.getPreferences((Context) message2.context).edit();

                // commit writes synchronously, so the entry is on disk before the report is sent.
                edit.putString(buildKey,json).commit();
            }
        }
        // The report gets a one-element list with the registration id, or null when the id is null
        // or empty. This holds whatever the code was.
        if (!TextUtils.isEmpty(request.regId)) {
            list = new ArrayList();
            list.add(request.regId);
        }

        SettingsTextKey.report("register", list, request.code, request.extra, null, null);
    }

    public static void unregister(UnregisterRequest unregisterRequest) {
        SettingsTextKey.report("unregister", null, unregisterRequest.code, unregisterRequest.extra, null, null);
    }
}
