/*
 * Dialog button handler. It first dismisses the dialog, then tries to open the system notification
 * settings for this app's package. If starting that activity throws, it tries the app's details
 * settings screen instead. A failure there is caught and dropped, so onClick never throws out of
 * either launch.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belleno.app.MainActivity;

import kotlin.Result;
import kotlin.ResultKt;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NotificationSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.activity;
        // Dismissed before any launch, so the dialog closes even when both settings screens fail
        // to open.
        dialogInterface.dismiss();
        try {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            // The package extra names this app, so the settings screen opens on its entry rather
            // than a general list.
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Throwable th) {
            // Falls back to the app details screen when the notification settings cannot be opened
            if (ResultKt.createFailure(th) instanceof Result.Failure) {
                try {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", context.getPackageName(), null));
                    intent2.addFlags(268435456);
                    context.startActivity(intent2);
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
            }
        }
    }
}
