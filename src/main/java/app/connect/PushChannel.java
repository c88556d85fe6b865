/*
 * Four push channel constants, used as keys for per-channel helper lookup.
 */
package app.connect;

public enum PushChannel {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS;
}
