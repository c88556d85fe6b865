/*
 * Copies six notification switches from SharedPreferences into the screen's MutableState objects.
 * invokeSuspend reads each key with a default of true and writes the boxed result into the
 * matching state. Nothing is written back to the preferences. invoke builds a fresh copy through
 * create and runs the body at once, returning Unit.
 */
package app.ui3;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationSettingsLoader extends SuspendLambda implements Function2 {
    public final SharedPreferences $prefs;
    public final MutableState $newMessageEnabled;
    public final MutableState $friendRequestEnabled;
    public final MutableState $groupMessageEnabled;
    public final MutableState $momentLikeEnabled;
    public final MutableState $soundEnabled;
    public final MutableState $vibrationEnabled;

    /**
     * prefs comes first and continuation last; create repeats this order.
     */
    public NotificationSettingsLoader(SharedPreferences prefs, MutableState newMessageEnabled, MutableState friendRequestEnabled, MutableState groupMessageEnabled, MutableState momentLikeEnabled, MutableState soundEnabled, MutableState vibrationEnabled, Continuation continuation) {
        super(2, continuation);
        this.$prefs = prefs;
        this.$newMessageEnabled = newMessageEnabled;
        this.$friendRequestEnabled = friendRequestEnabled;
        this.$groupMessageEnabled = groupMessageEnabled;
        this.$momentLikeEnabled = momentLikeEnabled;
        this.$soundEnabled = soundEnabled;
        this.$vibrationEnabled = vibrationEnabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies share the same prefs and states, so each run overwrites the same six values.
        return new NotificationSettingsLoader(this.$prefs, this.$newMessageEnabled, this.$friendRequestEnabled, this.$groupMessageEnabled, this.$momentLikeEnabled, this.$soundEnabled, this.$vibrationEnabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NotificationSettingsLoader loader = (NotificationSettingsLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SharedPreferences prefs = this.$prefs;
        // A missing key reads as true, so with none of these keys stored, all six switches start
        // on; only a stored false turns a switch off.
        Boolean newMessage = Boolean.valueOf(prefs.getBoolean("notify_new_message", true));
        this.$newMessageEnabled.setValue(newMessage);
        Boolean friendRequest = Boolean.valueOf(prefs.getBoolean("notify_friend_request", true));
        this.$friendRequestEnabled.setValue(friendRequest);
        Boolean groupMessage = Boolean.valueOf(prefs.getBoolean("notify_group_message", true));
        this.$groupMessageEnabled.setValue(groupMessage);
        Boolean momentLike = Boolean.valueOf(prefs.getBoolean("notify_moment_like", true));
        this.$momentLikeEnabled.setValue(momentLike);
        // Sound and vibration use the same default as the four message-type switches. A key
        // spelled differently from where it is saved would always read true.
        Boolean sound = Boolean.valueOf(prefs.getBoolean("notify_sound", true));
        this.$soundEnabled.setValue(sound);
        // A value stored under one of these keys with a non-boolean type makes getBoolean throw,
        // and any states after that key are then left unset.
        Boolean vibration = Boolean.valueOf(prefs.getBoolean("notify_vibration", true));
        this.$vibrationEnabled.setValue(vibration);
        return Unit.INSTANCE;
    }
}
