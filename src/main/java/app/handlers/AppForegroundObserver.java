/*
 * Reacts to lifecycle events: on ON_START, and only when SessionManager.getToken() returns a
 * non-null token, it calls ConnectionManager.startConnection. Any other event, or a null token,
 * does nothing. It keeps no state, so each later ON_START with a token calls startConnection
 * again.
 */
package app.handlers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.api.ConnectionManager;
import app.api.SessionManager;

import com.belleno.app.BellenoApp;

import java.util.LinkedHashMap;

public final class AppForegroundObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        BellenoApp app = BellenoApp.instance;
        // Starts the connection when the app comes to the foreground with a session
        if (event == Lifecycle.Event.ON_START && SessionManager.getToken() != null) {
            LinkedHashMap linkedHashMap = ConnectionManager.listeners;
            ConnectionManager.startConnection();
        }
    }
}
