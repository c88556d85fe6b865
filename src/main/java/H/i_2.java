package H;

/** Holds the main-thread executor of app.ui.MiniappHostKt.mainThreadInstance. */
public final class i_2 {
    public static volatile e_2 a;
}
