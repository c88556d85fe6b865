/*
 * Click handler for ringtone settings with two behaviours chosen by mode. Mode 0 sets the enabled
 * state to false and opens the text held in toneNameState as a URI with an ACTION_VIEW intent. Any
 * other mode resets the ringtone. It stops playback, saves null as the URI and name, refreshes
 * notification channels, sets the enabled state to true with a fixed name, then plays whatever URI
 * CallAlertManager reports afterwards.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.asr.CallAlertManager;
import app.asr.NotificationHelper;

public final class ToneSettingsAction implements O5.a_2 {
    public final int mode;
    public final Context context;
    public final S0.c0_2 enabledState,toneNameState;
    public ToneSettingsAction(Context context ,S0.c0_2 enabledState,S0.c0_2 toneNameState,int mode){
        this.mode = mode ;
        this.context = context;
        this.enabledState = enabledState;
        this.toneNameState = toneNameState;
    }

    @Override
    public final Object invoke() {
        S0.c0_2 n =this.toneNameState;
        boolean m = false;
        B5.C_2 n2 = B5.C_2.a;
        S0.c0_2 enabled = this.enabledState;
        Context context = this.context;
        switch (this.mode){
            case 0:{
                // Set to false before the intent is tried, so the state stays false even when no
                // activity is started.
                enabled.setValue(m);
                try {
                    // The state value is cast to String and parsed. An exception from the cast,
                    // the parse or startActivity is caught and dropped, and the handler still
                    // returns unit.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) n.getValue()));
                    Context v4 = context;
                    v4.startActivity(intent);
                } catch (Exception unused) {
                }
                return n2 ;
            }
            default:{
                CallAlertManager.stopRingtone();
                // Playback is stopped before the saved URI and name are set to null, and
                // refreshChannels runs only after both saves.
                CallAlertManager.INSTANCE.saveRingtoneUri(context , null);
                CallAlertManager.INSTANCE.saveRingtoneName(context ,null);
                NotificationHelper instance = NotificationHelper.instance;
                NotificationHelper.refreshChannels(context);
                Boolean on = Boolean.TRUE;
                enabled.setValue(on);
                // The name state gets a fixed text rather than the reported tone name.
                n.setValue("默认铃声");
                // The URI is read back after the reset, and playback happens only when it is
                // non-null. A Throwable from playRingtone goes to a.a_2.a instead of leaving the
                // handler.
                Uri toneUri = CallAlertManager.INSTANCE.getRingtoneUri(context);
                if (toneUri != null) {
                    try {
                        CallAlertManager.INSTANCE.playRingtone(context, toneUri);
                    } catch (Throwable e) {
                        a.a_2.a(e);
                    }
                }
                return n2;
            }
        }
    }
}
