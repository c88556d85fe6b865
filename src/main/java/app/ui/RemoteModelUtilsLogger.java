package app.ui;

import logging.TagLogger;

public abstract class RemoteModelUtilsLogger {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final TagLogger logger = new TagLogger("RemoteModelUtils", "");
}
