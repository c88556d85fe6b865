package app.ui3;

/**
 * The task list's trailing item, written from its caller (SwitchLambda's last kind adds it after the
 * tasks, so it renders last even when the list is empty): an 80-unit spacer that keeps the last
 * task clear of the page's add button.
 */
public final class TrailingListItem {
    public static final kotlin.jvm.functions.Function3 content = new a1.e_2(-1937615046, new Body(), false);

    private TrailingListItem() { }

    private static final class Body implements kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Object itemScope, Object composer, Object changed) {
            androidx.compose.foundation.layout.SpacerKt.Spacer(layout.Sizes.height(ui.ModifierCompanion.INSTANCE, 80.0F),
                    (androidx.compose.runtime.Composer) composer, 0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
