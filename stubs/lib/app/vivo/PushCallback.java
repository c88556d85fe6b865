// Stand-in for the vivo push SDK's receiver callback type, which the app names app.vivo.PushCallback
// (the SDK is not served by a registry; push services are not rebuilt). VivoPushReceiver implements
// it and overrides nothing.
package app.vivo;

public interface PushCallback {
}
