// Stand-in for the MiPush SDK's push service (no registry serves the SDK, and the push service is
// not rebuilt): the type that the SDK's tasks in app.push3 are handed. Nothing starts it here, so it
// has no connection for a(reason, error) to close.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(int reason, Exception error) {
    }
}
