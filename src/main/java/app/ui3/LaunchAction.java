/*
 * Starts a coroutine on the stored scope when invoked and returns at once without waiting for it.
 * The two constructors differ only in parameter order: scope, content, key sets kind 1 and
 * launches a ReloadCoroutine, while scope, key, content sets kind 0 and launches a
 * CancelOrderCoroutine; both coroutines get the same content and key.
 */
package app.ui3;

public final class LaunchAction implements O5.a_2 {
    public final int kind;
    public final Y5.x_2 scope;
    public final O5.a_2 content;
    public final String key;

    public LaunchAction(Y5.x_2 scope, O5.a_2 content, String key) {
        this.kind = 1;
        this.scope = scope;
        this.content = content;
        this.key = key;
    }

    public LaunchAction(Y5.x_2 scope, String key, O5.a_2 content) {
        this.kind = 0;
        this.scope = scope;
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    String key = this.key;
                    O5.a_2 content = this.content;
                    CancelOrderCoroutine cancelOrderCoroutine = new CancelOrderCoroutine(null, content, key);
                    // A new coroutine object is built on every invoke, so repeated calls start
                    // independent runs.
                    Y5.z.u(this.scope, null, null, cancelOrderCoroutine, 3);
                    return B5.C_2.a;
                }
            default:
                {
                    O5.a_2 content = this.content;
                    String key = this.key;
                    ReloadCoroutine reloadCoroutine = new ReloadCoroutine(null, content, key);
                    Y5.z.u(this.scope, null, null, reloadCoroutine, 3);
                    return B5.C_2.a;
                }
        }
    }
}
