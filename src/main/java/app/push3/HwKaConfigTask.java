/*
 * Task run when the configuration changes. It reads one boolean setting and hands it to the
 * HwKaManager instance's handler inside an HwKaUpdateTask.
 */
package app.push3;

import android.content.Context;
import android.os.Handler;

import app.logging.PushLog;

public final class HwKaConfigTask extends com.xiaomi.push.service.a0_2 {

    public HwKaConfigTask(int type) {
        super(type);
    }

    @Override
    public final void a() {
        // With no application context stored, the setting counts as off instead of being read.
        Context context = ClientUtils.appContext;
        boolean enabled;

        if (context == null) {
            enabled = false;
        } else {
            // Setting 146 is read with true as its default when absent.
            enabled = com.xiaomi.push.service.b0_2.d(context).p(146, true);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[config] config is change. isMdKaCloudEnabled:");
        sb.append(enabled);
        PushLog.logDebug("HwKaMgr", sb.toString());
        HwKaController hwKaManagerInstance = HwKaManager.instance;

        Handler handler = hwKaManagerInstance.handler;
        // If the manager has no handler yet, the new value is dropped and nothing is posted.
        if (handler != null) {
            handler.post(new HwKaUpdateTask(1, hwKaManagerInstance, enabled));
        }

    }

}
