// Stand-in for the MiPush SDK's shared worker pool that app.push3.SmallPoolHolder builds with a
// size of 8 (no registry serves the SDK). Nothing hands it work here.
package app.push3;

public final class MessageHandler {
    public final int size;

    public MessageHandler(int size) {
        this.size = size;
    }
}
