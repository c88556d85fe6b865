/*
 * Builds, on first use, a filled 24 by 24 vector of a person beside a plus sign and keeps it in
 * the static icon field. The first getIcon call traces three closed subpaths into one PathBuilder,
 * adds them as a single path in the default colour, then builds and stores the ImageVector. Later
 * calls return the stored object without rebuilding it.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import vectorpath.PathBuilder;
import graphicslayer.Color2;
import graphicslayer.SolidColor;

public abstract class IconsFilled {
public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector cached = icon;
        if (cached != null) {
            return cached;
        } else {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PersonAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int vectorDefault = VectorConstants.DEFAULT;
            long featureExtractionSessionNative = Color2.DEFAULT_COLOR;
            // Head: from (15,12), four relative curves of 4 units close a circle of radius 4
            // centred at (15,8).
            PathBuilder path = SystemConfig.KeyUtils.pathMovedTo(15.0F, 12.0F);
            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
            path.reflectiveCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
            SystemConfig.KeyUtils.closeMoveAndLine(path, 6.0F, 10.0F, 6.0F, 7.0F);
            // The plus outline runs through (4,7), (4,10), (1,10), (1,12), (4,12), (4,15), (6,15),
            // (6,12), (9,12) and (9,10), then back to (6,10).
            path.lineTo(4.0F, 7.0F);
            path.verticalLineToRelative(3.0F);
            path.lineTo(1.0F, 10.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(3.0F);
            path.verticalLineToRelative(3.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-3.0F);
            path.horizontalLineToRelative(3.0F);
            path.verticalLineToRelative(-2.0F);
            path.lineTo(6.0F, 10.0F);
            path.close();
            // Shoulders: from (15,14) a curve reaches (7,18). Lines then run to (7,20), (23,20)
            // and (23,18), and a final curve returns to (15,14).
            path.moveTo(15.0F, 14.0F);
            path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(16.0F);
            path.verticalLineToRelative(-2.0F);
            path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
            path.close();
            SolidColor fill = new SolidColor(featureExtractionSessionNative);
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            icon = builder.build();
            return icon;
        }
    }

}
