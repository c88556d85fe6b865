/*
 * Supplies one shared GmsLogger under the tag RemoteModelUtils.
 */
package app.ui;

import com.google.android.gms.common.internal.GmsLogger;

public abstract class RemoteModelUtilsLogger {
    public static final GmsLogger logger = new GmsLogger("RemoteModelUtils", "");
}
