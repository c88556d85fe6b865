// Stand-in for the MiPush SDK's upload item (one "tiny data" record), which the app names
// app.push3.PushMessage (no registry serves the SDK): the fields app.push3.PushHelper2 fills in
// before an upload. Nothing uploads it here.
package app.push3;

public final class PushMessage {
    public boolean fromSdk;
    public String channel;
    public String id;
    public String sourcePackage;
    public String packageName;
    public long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
