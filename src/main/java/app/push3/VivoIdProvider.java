/*
 * Supplies an OAID on devices whose system property marks identifier support, reading it from a
 * content provider.
 */
package app.push3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import app.config.KeyUtils;

public final class VivoIdProvider implements OaidSource {
    public static final String oaidUri = KeyUtils.concat("content://com.vivo.vms.IdProvider/IdentifierId/", "OAID");
    public static final String supportedProp = "persist.sys.identifierid.supported";

    /**
     * Must be set before getOaid; if it is null, the resulting exception is caught and null is
     * returned.
     */
    public Context context;

    @Override // app.push3.OaidSource
    public boolean isSupported() {
        // A missing property defaults to "0", so only an exact "1" counts as supported.
        return "1".equals(SystemInfo.getProperty(supportedProp, "0"));
    }

    @Override // app.push3.OaidSource
    public String getOaid() {
        String uri = oaidUri;
        Cursor cursor = null;
        String oaid = null;
        try {
            cursor = this.context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
            // Only the first row is read; an empty or null cursor yields null.
            if (cursor != null && cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            // a failed lookup returns whatever was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return oaid;
    }
}
