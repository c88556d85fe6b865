/*
 * Builds on first use, and then caches, a filled 24 by 24 icon named Filled.PersonRemove: a head
 * and shoulders beside a horizontal bar. All three closed subpaths share one path and the default
 * colour.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import vectorpath.PathBuilder;
import graphicslayer.Color2;
import graphicslayer.SolidColor;

public abstract class OrdersIcon {
public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector cached = icon;
        if (cached != null) {
            return cached;
        } else {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PersonRemove", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int vectorDefault = VectorConstants.DEFAULT;
            long featureExtractionSessionNative = Color2.DEFAULT_COLOR;
            // Head: from (14,8), curves through (10,4), (6,8) and (10,12) close a circle of radius
            // 4 centred at (10,8).
            PathBuilder path = SystemConfig.KeyUtils.pathMovedTo(14.0F, 8.0F);
            path.curveToRelative(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
            path.reflectiveCurveTo(6.0F, 5.79F, 6.0F, 8.0F);
            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
            path.reflectiveCurveTo(14.0F, 10.21F, 14.0F, 8.0F);
            path.close();
            // Bar: a 6 by 2 rectangle with corners at (17,10) and (23,12).
            path.moveTo(17.0F, 10.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(6.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineTo(17.0F);
            path.close();
            // Shoulders: lines run from (2,18) to (2,20), (18,20) and (18,18), then curves pass
            // through (10,14) and return to (2,18).
            path.moveTo(2.0F, 18.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(16.0F);
            path.verticalLineToRelative(-2.0F);
            path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
            path.reflectiveCurveTo(2.0F, 15.34F, 2.0F, 18.0F);
            path.close();
            SolidColor fill = new SolidColor(featureExtractionSessionNative);
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            icon = builder.build();
            return icon;
        }
    }

}
