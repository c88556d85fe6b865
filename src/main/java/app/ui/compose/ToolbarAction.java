/*
 * Composable lambda that draws one small tinted toolbar glyph or a hint text, chosen by variant.
 * Variants 0 to 4 render icons (remove, add, back arrow and two dismiss sizes) through Icon with
 * the stored tint. Any other variant renders a 15 sp placeholder text in that same tint. The
 * remove glyph is built lazily by removeIcon and reused on later calls through a static cache.
 */
package app.ui.compose;

import app.lang.Unit;

import app.function.Function2;

import app.shop.ui.IconKt;
import app.shop.ui.TextKt;

import app.ui.NavIcons;
import app.widgets.DismissIconKt;

import app.dispatch2.RemoveIcon;

import app.snapshot.Composer;
import app.snapshot.ComposerImpl;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import app.graphics.PathClose;
import app.graphics.RelativeVerticalTo;

import graphicslayer.SolidColor;
import graphicslayer.Color2;

import app.modifier.ModifierCompanion;

import app.layout.SizeKt;

import app.unit.DimensionKt;

import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.PathNode;

public final class ToolbarAction implements Function2 {
    public final int variant;
    /**
     * Color value passed as the tint of every icon and as the color of the text.
     */
    public final long $tint;

    public ToolbarAction(long tint, int i) {
        this.variant = i;
        this.$tint = tint;
    }

    // Builds the "Filled.Remove" vector once and keeps it in RemoveIcon.cache.
    private static ImageVector removeIcon() {
        ImageVector icon = RemoveIcon.cache;
        if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int childEmptyVectorFill = VectorConstants.defaultFillType;
            SolidColor fill = new SolidColor(Color2.defaultColor);
            ArrayList pathData = new ArrayList(32);
            // Traces a 14 by 2 bar on the 24 by 24 canvas: from (19,13) left to (5,13), up to
            // (5,11), right to (19,11), down back to (19,13), then closes.
            pathData.add(new PathNode.MoveTo(19.0f, 13.0f));
            pathData.add(new PathNode.HorizontalTo(5.0f));
            pathData.add(new RelativeVerticalTo(-2.0f));
            pathData.add(new PathNode.RelativeHorizontalTo(14.0f));
            pathData.add(new RelativeVerticalTo(2.0f));
            pathData.add(PathClose.INSTANCE);
            ImageVectorBuilder.addPath(builder, pathData, 0, fill);
            icon = builder.build();
            // Stored after the build, so every later call returns this same ImageVector without
            // rebuilding the path.
            RemoveIcon.cache = icon;
        }
        return icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        // Skips recomposition when nothing changed.
        if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return unit;
        }
        // The icon cases differ only in the vector, the content description and the size: 20 for
        // remove and add, 18 for the back arrow and the described dismiss, and 14 for the
        // undescribed dismiss.
        switch (this.variant) {
            case 0:
                IconKt.Icon(removeIcon(), "减少", SizeKt.size(modifier, 20), this.$tint, composer, 3504, 0);
                return unit;
            case 1:
                IconKt.Icon(NavIcons.getAddIcon(), "添加", SizeKt.size(modifier, 20), this.$tint, composer, 3504, 0);
                return unit;
            case 2:
                // The back arrow and the 14 size dismiss icon pass a null content description, so
                // they carry no description of their own.
                IconKt.Icon(NavIcons.getArrowBackIcon(), null, SizeKt.size(modifier, 18), this.$tint, composer, 432, 0);
                return unit;
            case 3:
                IconKt.Icon(DismissIconKt.getDismissIcon(), null, SizeKt.size(modifier, 14), this.$tint, composer, 432, 0);
                return unit;
            case 4:
                IconKt.Icon(DismissIconKt.getDismissIcon(), "关闭", SizeKt.size(modifier, 18), this.$tint, composer, 432, 0);
                return unit;
            // Covers every variant above 4 and also any negative value, so unknown variants show
            // the hint text rather than an icon.
            default:
                long fontSize = DimensionKt.sp(15);
                // Draws the hint with the stored tint as its color and the 15 sp size computed
                // above, leaving the other text parameters at the values shown.
                TextKt.Text("添加备注（选填）", null, this.$tint, fontSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
                return unit;
        }
    }
}
