package app.ui3;

import android.content.Context;
import android.widget.Toast;
import N.j_2;
import V5.q_2;
import u.o_2;

/**
 * Shows a long-duration Android toast on run, either the message alone or the message folded into
 * a fixed list-load failure text.
 */
public final class ToastTask implements Runnable {
    // 1 shows the message as is; any other value appends it to the list-load failure text
    public final int kind;
    public final String message;
    public final Context context;

    /**
     * Lets the caller pick the kind, so passing 1 matches the two-argument constructor.
     */
    public ToastTask(Context ctx, int i, String message) {
        this.kind = i;
        this.message = message;
        this.context = ctx;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final String text = this.message;
                // The message is wrapped in parentheses and appended only when q_2.E is false for
                // it; otherwise the suffix is empty.
                String content = o_2.e("列表加载失败，请检查网络或重新登录", !q_2.E(text) ? j_2.j(" (", text, ")") : "");
                Toast.makeText(context, content, 1).show();
                return;
            }
            case 1:
                Toast.makeText(context, this.message, 1).show();
                return;
            // Repeats case 0 step for step, so kind 0 and every kind other than 1 give the same
            // toast.
            default: {
                final String text = this.message;
                String content = o_2.e("列表加载失败，请检查网络或重新登录", !q_2.E(text) ? j_2.j(" (", text, ")") : "");
                Toast.makeText(context, content, 1).show();
                return;
            }
        }
    }

    /**
     * Fixes kind at 1, so the text is shown unchanged.
     */
    public ToastTask(Context ctx, String text) {
        this.kind = 1;
        this.context = ctx;
        this.message = text;
    }
}
