package app.push3;

import android.content.Context;
import android.content.SharedPreferences;
import java.security.SecureRandom;

/** Device-side values of the push client. */
public final class DeviceChecker {
    private DeviceChecker() {
    }

    /** The report key of this install: made at random on first use, then kept in preferences. */
    public static synchronized String getDefaultKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_client_report", Context.MODE_PRIVATE);
        String key = prefs.getString("report_key", null);
        if (key == null || key.isEmpty()) {
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder(20);
            for (int i = 0; i < 20; i++) {
                builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            key = builder.toString();
            prefs.edit().putString("report_key", key).apply();
        }
        return key;
    }
}
