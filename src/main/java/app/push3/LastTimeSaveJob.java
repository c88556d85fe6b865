/*
 * Job that stores the current wall-clock time, in milliseconds, under one preferences key.
 */
package app.push3;

public final class LastTimeSaveJob extends PathMeasureInit {

    public final MessageHandler storage;
    public final String key;

    public LastTimeSaveJob(MessageHandler messageHandler, TaskBase jobHandler, String key) {
        super(jobHandler);
        this.storage = messageHandler;
        this.key = key;
    }

    @Override
    public final void perform() {
        // commit writes synchronously, and its boolean result is ignored.
        storage.prefs.edit().putLong(key, System.currentTimeMillis()).commit();
    }

}
