package app.ui3;

// Shared composable lambda instances, each created once with its own key
public abstract class ComposableLambdas {
    /**
     * These are static finals, so every caller shares the same instance. Keep each integer key
     * distinct from the others when adding an entry.
     */
    public static final a1.e_2 titleLambda = new a1.e_2(-476352399, SettingsLambdas.TITLE, false);
    public static final a1.e_2 bodyLambda = new a1.e_2(1218963365, SettingsTextKey.BODY, false);
    public static final a1.e_2 subtitleLambda = new a1.e_2(-1856686002, SettingsLambdas.SUBTITLE, false);
    public static final a1.e_2 footerLambda = new a1.e_2(1624227075, SettingsTextKey.FOOTER, false);
    public static final a1.e_2 dividerLambda = new a1.e_2(-1123720020, SettingsTextKey.DIVIDER, false);
    public static final a1.e_2 iconLambda = new a1.e_2(-1080481016, SettingsTextKey.ICON, false);
    public static final a1.e_2 badgeLambda = new a1.e_2(-962889010, SettingsLambdas.BADGE, false);
    public static final a1.e_2 emptyLambda = new a1.e_2(1344408554, SettingsTextKey.EMPTY, false);
}
