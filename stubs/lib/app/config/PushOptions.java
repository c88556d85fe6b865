// Stand-in for the vivo push SDK's configuration (com.vivo.push.PushConfig), which the app names
// app.config.PushOptions (not served by a registry): the two switches the app sets.
package app.config;

public class PushOptions {
    public boolean enablePush;
    public boolean enableDebug;

    public PushOptions(int version) {
    }

    public boolean getEnablePush() { return enablePush; }
    public void setEnablePush(boolean value) { enablePush = value; }
    public boolean getEnableDebug() { return enableDebug; }
    public void setEnableDebug(boolean value) { enableDebug = value; }
}
