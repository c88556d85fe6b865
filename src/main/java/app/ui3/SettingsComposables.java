/*
 * Holds fourteen static a1.e_2 values, each built once during class initialization from a lambda
 * singleton, a distinct integer and false. Eight come from SettingsLambdas, five from
 * SettingsItemLambdas and one from SettingsToggleLambda.
 */
package app.ui3;

/**
 * It is abstract and has only static members, so it is used through its fields and cannot be
 * instantiated directly.
 */
public abstract class SettingsComposables {
   public static final a1.e_2 badgeLambda;
   public static final a1.e_2 buttonLambda;
   public static final a1.e_2 dividerLambda;
   public static final a1.e_2 emptyLambda;
   public static final a1.e_2 entryLambda;
   public static final a1.e_2 errorLambda;
   public static final a1.e_2 footerLambda;
   public static final a1.e_2 iconLambda;
   public static final a1.e_2 loadingLambda;
   public static final a1.e_2 rowLambda;
   public static final a1.e_2 subtitleLambda;
   public static final a1.e_2 switchLambda;
   public static final a1.e_2 tipLambda;
   public static final a1.e_2 titleLambda;

   static {
      // Each line first reads a singleton, which initializes that lambda class. If that class's
      // own initialization read a field here that is not yet assigned, it would see null.
      SettingsLambdas entry = SettingsLambdas.entry;
      entryLambda = new a1.e_2(945039657, entry, false);
      SettingsLambdas title = SettingsLambdas.title;
      titleLambda = new a1.e_2(2032638888, title, false);
      SettingsLambdas subtitle = SettingsLambdas.subtitle;
      subtitleLambda = new a1.e_2(-297102670, subtitle, false);
      SettingsItemLambdas icon = SettingsItemLambdas.icon;
      iconLambda = new a1.e_2(676116621, icon, false);
      SettingsItemLambdas row = SettingsItemLambdas.row;
      rowLambda = new a1.e_2(353293793, row, false);
      SettingsItemLambdas footer = SettingsItemLambdas.footer;
      footerLambda = new a1.e_2(-432704097, footer, false);
      SettingsLambdas divider = SettingsLambdas.divider;
      dividerLambda = new a1.e_2(-1204221830, divider, false);
      SettingsToggleLambda toggle = SettingsToggleLambda.toggle;
      // switchLambda is the field that wraps SettingsToggleLambda.toggle; every other field name
      // matches the member it wraps.
      switchLambda = new a1.e_2(-1597220775, toggle, false);
      SettingsItemLambdas badge = SettingsItemLambdas.badge;
      badgeLambda = new a1.e_2(160545880, badge, false);
      SettingsItemLambdas tip = SettingsItemLambdas.tip;
      tipLambda = new a1.e_2(730817686, tip, false);
      SettingsLambdas button = SettingsLambdas.button;
      buttonLambda = new a1.e_2(-1963348815, button, false);
      SettingsLambdas empty = SettingsLambdas.empty;
      emptyLambda = new a1.e_2(-1678212912, empty, false);
      SettingsLambdas error = SettingsLambdas.error;
      errorLambda = new a1.e_2(-213160172, error, false);
      SettingsLambdas loading = SettingsLambdas.loading;
      loadingLambda = new a1.e_2(-1371380156, loading, false);
   }
}
