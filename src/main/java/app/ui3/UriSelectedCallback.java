/*
 * Sends a chosen Uri as a media message through the ChatViewModel, using the stored context,
 * category, type and replace flag.
 */
package app.ui3;

import android.content.Context;
import android.net.Uri;
import app.chat2.ChatViewModel;
import kotlin.jvm.functions.Function1;

public final class UriSelectedCallback implements Function1 {
    public final ChatViewModel repository;
    public final Context context;
    public final String category;
    public final int type;
    public final boolean replace;

    public UriSelectedCallback(ChatViewModel repository, Context context, String category, int type, boolean replace) {
        this.repository = repository;
        this.context = context;
        this.category = category;
        this.type = type;
        this.replace = replace;
    }

    @Override
    public final Object invoke(Object uri) {
        Uri uri2 = (Uri) uri;
        // A null Uri sends nothing, but B5.C_2.a is still returned. A non-null Uri is always sent
        // with "file" and false.
        if (uri2 != null) {
            this.repository.sendMediaMessage(context, category, type, uri2, "file", false, replace);
        }
        return B5.C_2.a;
    }
}
