package app.level;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;
import java.util.Collections;
import java.util.List;

/**
 * The level tiers that the me tab's level badge (app.ui3.ProfileUiKt.LevelBadge) reads. No file holds
 * the tiers' names, ranges or icons (see the README), so the table has one tier, from level 0.
 */
public final class LevelTable {
    public static final List<LevelInfo> entries =
            Collections.singletonList(new LevelInfo((t1.f_2) StarKt.getStar(Icons.Filled.INSTANCE), "等级", 0));

    private LevelTable() { }

    /** The position of the last tier that starts at or below the level (0 below every tier). */
    public static int indexOf(int level) {
        int index = 0;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).fromLevel <= level) index = i;
        }
        return index;
    }
}
