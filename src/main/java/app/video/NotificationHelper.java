/*
 * Static one-line wrappers over Android notification-channel, audio-focus and vibration calls,
 * each hard-coding one platform constant or channel id. Callers build audio-focus requests in
 * steps: create a gain or transient builder, then attach the shared focus listener and optionally
 * disable delayed gain. The resulting request is then passed to requestAudioFocus. The delete
 * helpers each remove one fixed channel id from the NotificationManager.
 */
package app.video;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

import app.asr.CallAlertManager;

public abstract class NotificationHelper {
    public static void deleteIncomingCallChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("call_incoming");
    }

    public static AudioFocusRequest.Builder createGainFocusRequestBuilder() {
        // Focus gain type 1 is AudioManager.AUDIOFOCUS_GAIN, a request for focus of unknown
        // duration.
        return new AudioFocusRequest.Builder(1);
    }

    public static AudioFocusRequest.Builder setFocusChangeListener(AudioFocusRequest.Builder builder) {
        // Every builder shares the one static listener held by CallAlertManager.
        return builder.setOnAudioFocusChangeListener(CallAlertManager.focusChangeListener);
    }

    public static void setPublicLockscreenVisibility(NotificationChannel notificationChannel) {
        // 1 is Notification.VISIBILITY_PUBLIC, so the full notification shows on the lock screen.
        notificationChannel.setLockscreenVisibility(1);
    }

    public static void deleteMiPushCallChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("call_incoming_mipush");
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void setHighImportance(NotificationChannel notificationChannel) {
        // 4 is NotificationManager.IMPORTANCE_HIGH.
        notificationChannel.setImportance(4);
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }

    public static VibrationEffect createShortVibration() {
        // Vibrates once for 150 ms; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        return VibrationEffect.createOneShot(150L, -1);
    }

    public static VibrationEffect createRepeatingWaveform(long[] timings) {
        // A repeat index of 0 loops the whole timing pattern from its start until the vibration is
        // cancelled.
        return VibrationEffect.createWaveform(timings, 0);
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // The grant result is not returned, so callers cannot tell whether focus was given.
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    public static NotificationChannel createHighImportanceChannel(String id, String name) {
        // Importance 4 is IMPORTANCE_HIGH, the same level that setHighImportance applies.
        return new NotificationChannel(id, name, 4);
    }

    public static NotificationChannel createHoldChannel() {
        // Importance 1 is IMPORTANCE_MIN, the lowest level at which the channel is still shown.
        return new NotificationChannel("im_hold_min", "后台连接", 1);
    }

    public static void deleteIncomingCallChannelV2(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("call_incoming_v2");
    }

    public static AudioFocusRequest.Builder createTransientFocusRequestBuilder() {
        // Focus gain type 2 is AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, for focus held only
        // briefly.
        return new AudioFocusRequest.Builder(2);
    }

    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // With delayed gain off, the focus request is answered at once as granted or failed, never
        // as delayed.
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static void deleteCallInviteChannel(NotificationManager notificationManager) {
        notificationManager.deleteNotificationChannel("im_call_invite_v7");
    }
}
