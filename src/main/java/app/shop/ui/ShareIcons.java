package app.shop.ui;

import app.composable.ComposableLambda;

public abstract class ShareIcons {
    /**
     * Built once at class load and shared by every caller.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(-91331245, false, ComposableContent.shareContent);
}
