/*
 * Decides whether this install is in the sampled group: the service must be the xmsf package and
 * the stored regid must end in 001 to 005. The answer is cached in samplingEnabled after the first
 * call, and any error caches false.
 */
package app.push3;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import app.ui2.AppLog;

import java.util.Arrays;
import java.util.List;

public abstract class SamplingSwitch {

  public static final List samplingSuffixes = Arrays.asList(new String[]{"001", "002", "003", "004", "005"});
  public static Boolean samplingEnabled = null;

  public static boolean isSamplingEnabled(XMPushService xmPushService) {
    if (samplingEnabled == null) {
      try {
        if (!DisconnectStats.isXmsfPackage(xmPushService)) {
          samplingEnabled = Boolean.FALSE;
          return false;
        }
        String lastRegid = com.xiaomi.push.service.c1_2.c(xmPushService);
        if (!TextUtils.isEmpty(lastRegid) && lastRegid.length() >= 3) {
          // A regid ending "…004" gives true, "…006" gives false, and one shorter than three
          // characters gives false through the else branch.
          samplingEnabled = samplingSuffixes.contains(lastRegid.substring(lastRegid.length() - 3));
        } else {
          samplingEnabled = Boolean.FALSE;
        }
      } catch (Throwable th) {
        samplingEnabled = Boolean.FALSE;
        AppLog.logErrorWithCause("Determine sampling switch error: ", "Push-ConnectionQualityStatsHelper", th);
      }
    }
    return samplingEnabled.booleanValue();
  }
}
