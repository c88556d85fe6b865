/*
 * A LazyInstanceMap whose kind, fixed at construction, chooses which of four client types create
 * builds for the options key it is given. Every branch runs the same steps. It casts the key to
 * that kind's options class and reads the client class's static lock. It then wraps the
 * MlKitContext application context and the key in a new settings object. Finally it builds the
 * client from the application context, the SharedPrefManager taken from MlKitContext, and those
 * settings. The logging and account kinds also pass the options' libraryName.
 */
package app.ui;

import android.content.Context;

import app.account.ui.AccountClient;
import app.account.ui.AccountOptions;
import app.account.ui.AccountSettings;
import app.client.ClientOptions;
import app.client.ClientService;
import app.client.ClientSettings;
import app.dispatch2.LoggingClient;
import app.dispatch2.LoggingOptions;
import app.dispatch2.LoggingSettings;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class InstanceMapFactory extends LazyInstanceMap {
    /**
     * 0 builds Firelog clients, 1 logging clients, 2 client services, and any other value account
     * clients. LoginIcons constructs kind 0.
     */
    public final int kind;

    public InstanceMapFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(Object obj) {
        // The key must be the options class of the chosen kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    FirelogOptions firelogOptions = (FirelogOptions) obj;
                    // Reading a non-constant static field makes the client class initialize before
                    // its settings and instance are built.
                    Object lock = FirelogClient.lock;
                    MlKitContext mlKitContext = MlKitContext.getInstance();
                    Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                    // Each create call builds a new settings object from the application context
                    // and this key.
                    FirelogSettings firelogSettings = new FirelogSettings(applicationContext, firelogOptions);
                    Context applicationContext2 = mlKitContext.getApplicationContext();
                    // The SharedPrefManager is looked up from MlKitContext, not created here.
                    SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
                    return new FirelogClient(applicationContext2, sharedPrefManager, firelogSettings);
                }
            case 1:
                {
                    LoggingOptions loggingOptions = (LoggingOptions) obj;
                    Object lock = LoggingClient.lock;
                    MlKitContext mlKitContext = MlKitContext.getInstance();
                    Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                    LoggingSettings loggingSettings = new LoggingSettings(applicationContext, loggingOptions);
                    Context applicationContext2 = mlKitContext.getApplicationContext();
                    SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
                    // Only the logging and account kinds pass libraryName to their client; the
                    // Firelog and client-service kinds do not.
                    String str = loggingOptions.libraryName;
                    return new LoggingClient(applicationContext2, sharedPrefManager, loggingSettings, str);
                }
            case 2:
                {
                    ClientOptions clientOptions = (ClientOptions) obj;
                    Object lock = ClientService.lock;
                    MlKitContext mlKitContext = MlKitContext.getInstance();
                    Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                    ClientSettings clientSettings = new ClientSettings(applicationContext, clientOptions);
                    Context applicationContext2 = mlKitContext.getApplicationContext();
                    SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
                    return new ClientService(applicationContext2, sharedPrefManager, clientSettings);
                }
            // Any kind other than 0, 1 or 2, negative values included, builds an account client.
            default:
                {
                    AccountOptions accountOptions = (AccountOptions) obj;
                    Object lock = AccountClient.lock;
                    MlKitContext mlKitContext = MlKitContext.getInstance();
                    Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                    AccountSettings accountSettings = new AccountSettings(applicationContext, accountOptions);
                    Context applicationContext2 = mlKitContext.getApplicationContext();
                    SharedPrefManager sharedPrefManager = mlKitContext.get(SharedPrefManager.class);
                    String str = accountOptions.libraryName;
                    return new AccountClient(applicationContext2, sharedPrefManager, accountSettings, str);
                }
        }
    }
}
