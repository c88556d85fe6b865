package H;

/** Holds the main-thread executor of app.ui.MiniappHostKt.mainThreadInstance. */
public final class MainThreadExecutorHolder {
    public static volatile HandlerExecutor a;
}
