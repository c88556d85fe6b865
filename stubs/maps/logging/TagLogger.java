package logging;

import remap.Real;

/** Name map: GMS's GmsLogger (a log tag and a message prefix), as ML Kit's model utilities create it. */
@Real("com.google.android.gms.common.internal.GmsLogger")
public final class TagLogger {
    @Real("<init>") public TagLogger(String tag, String messagePrefix) { }
}
