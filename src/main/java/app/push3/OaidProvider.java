/*
 * Binds to one of two vendor identifier services, chosen by type, and exposes the resulting OAID
 * through OaidSource. The constructor starts the bind and records in bindState whether binding
 * began; OaidServiceConnection, created with this provider, is passed to bindService. getOaid
 * reads oaidResult and, when the bind succeeded and the caller is off the main thread, waits up to
 * 3000 ms on waitLock first. The two support flags are static, so every instance reads the same
 * values. getSignatureSha1 produces a lowercase hex SHA-1 of the app's first signing certificate.
 */
package app.push3;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import java.security.MessageDigest;

import logging.Logger;
import app.wrapper.TypedWrapper;

public final class OaidProvider implements OaidSource {
    public final int type; // 0: huawei; 1: oppo
    public final Context context;
    public final ServiceConnection connection;
    /**
     * 0 before binding, 1 when bindService returned true, 2 when it returned false or threw.
     */
    public volatile int bindState;
    /**
     * Type 0 stores the OAID string directly; other types store a TypedWrapper whose target holds
     * it.
     */
    public volatile Object oaidResult;
    public final Object waitLock;
    public static boolean huaweiSupported;
    public static boolean oppoSupported;

    /**
     * Binding starts in the constructor, so an instance holds a service binding from creation; any
     * other type value takes the default branch.
     */
    public OaidProvider(Context context, int type) {
        this.bindState = 0;
        this.oaidResult = null;
        this.waitLock = new Object();

        this.context = context;
        this.type = type;

        switch (type) {
            case 1: {
                this.connection = new OaidServiceConnection(this, 1);

                Intent intent = new Intent();
                intent.setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");

                boolean success;
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE; a SecurityException or other failure is
                    // treated as a failed bind.
                    success = context.bindService(intent, (ServiceConnection) this.connection, 1);
                } catch (Exception e) {
                    success = false;
                }

                this.bindState = success ? 1 : 2;
                return;
            }
            default: {
                this.connection = new OaidServiceConnection(this, 0);

                Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                intent.setPackage("com.huawei.hwid");

                boolean success;
                try {
                    success = context.bindService(intent, (ServiceConnection) this.connection, 1);
                } catch (Exception e) {
                    success = false;
                }

                this.bindState = success ? 1 : 2;
                return;
            }
        }
    }

    @Override
    public boolean isSupported() {
        return switch (this.type) {
            case 0 -> huaweiSupported;
            default -> oppoSupported;
        };
    }

    @Override
    public String getOaid() {
        return switch (this.type) {
            case 0 -> {
                // Waits only when the bind succeeded, no result is set yet and the caller is off the
                // main thread, so the UI thread never blocks. After the 3000 ms timeout the result may still be null.
                if (this.bindState == 1 && Looper.myLooper() != Looper.getMainLooper()) {
                    synchronized (this.waitLock) {
                        try {
                            Logger.e("huawei's getOAID wait...");
                            if (this.oaidResult == null) {
                                this.waitLock.wait(3000L);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                yield (String) this.oaidResult;
            }
            default -> {
                // Same wait rule as type 0, with a 3000 ms cap.
                if (this.bindState == 1 && Looper.myLooper() != Looper.getMainLooper()) {
                    synchronized (this.waitLock) {
                        try {
                            Logger.e("oppo's getOAID wait...");
                            if (this.oaidResult == null) {
                                this.waitLock.wait(3000L);
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                // The result is unwrapped from TypedWrapper; null after the wait yields a null
                // OAID.
                TypedWrapper t = (TypedWrapper) this.oaidResult;
                yield t == null ? null : (String) t.target;
            }
        };
    }

    /**
     * Returns the empty string if any step fails, including an app with no signatures.
     */
    public static String getSignatureSha1(OaidProvider provider) {
        String sign = "";

        try {
            Context providerContext = provider.context;
            // Flag 64 is PackageManager.GET_SIGNATURES, needed for packageInfo.signatures to be
            // filled.
            PackageInfo packageInfo = providerContext.getPackageManager().getPackageInfo(providerContext.getPackageName(), 64);
            Signature[] signatures = packageInfo.signatures;

            MessageDigest digest = MessageDigest.getInstance("SHA1");

            StringBuilder sb = new StringBuilder();

            byte[] bytes = signatures[0].toByteArray();
            byte[] sha1 = digest.digest(bytes);

            int i = 0;

            for (int length = sha1.length; i < length; i++) {
                // OR-ing 0x100 forces three hex digits so substring(1,3) keeps a leading zero:
                // byte 0x0A becomes "10a" then "0a", and byte -1 becomes "1ff" then "ff".
                String hex = Integer.toHexString(0xFF & sha1[i] | 0x100).substring(1, 3);
                sb.append(hex);
            }

            sign = sb.toString();

        } catch (Exception e) {
        }
        return sign;
    }
}
