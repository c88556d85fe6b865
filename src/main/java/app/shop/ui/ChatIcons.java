/*
 * Holds one composable lambda wrapping chat content, created once when the class first loads.
 */
package app.shop.ui;

import app.composable.ComposableLambda;

public abstract class ChatIcons {
    public static final ComposableLambda lambda1 = new ComposableLambda(1121996006, false, ComposableContent.chatContent1);

    static {
        new ComposableLambda(1716959002, false, ComposableContent.chatContent2);
    }
}
