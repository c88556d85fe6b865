/*
 * Builds on first use, and then caches, a filled 24 by 24 icon of a downward arrow over an open
 * tray. It is made of two closed subpaths added as one path in the default colour. Unlike the
 * other icons here, it starts from a plain new PathBuilder and an explicit moveTo.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import vectorpath.PathBuilder;
import graphicslayer.Color2;
import graphicslayer.SolidColor;

public abstract class SaveAltIcon {
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector cached = icon;
        if (cached != null) {
            return cached;
        } else {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SaveAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int vectorDefault = VectorConstants.DEFAULT;
            long featureExtractionSessionNative = Color2.DEFAULT_COLOR;
            PathBuilder path = new PathBuilder();
            // Tray: a band 2 units thick. Its inner edge runs from (19,12) to (19,19), (5,19) and
            // (5,12). Its outer edge runs from (3,12) down to rounded corners at y 21, then up to
            // (21,12).
            path.moveTo(19.0F, 12.0F);
            path.verticalLineToRelative(7.0F);
            path.lineTo(5.0F, 19.0F);
            path.verticalLineToRelative(-7.0F);
            path.lineTo(3.0F, 12.0F);
            path.verticalLineToRelative(7.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(14.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.verticalLineToRelative(-7.0F);
            path.horizontalLineToRelative(-2.0F);
            path.close();
            // Arrow: a shaft from y 3 to y 12.67 between x 11 and x 13, topped by a head whose tip
            // is at (12,16.5).
            path.moveTo(13.0F, 12.67F);
            path.lineToRelative(2.59F, -2.58F);
            path.lineTo(17.0F, 11.5F);
            path.lineToRelative(-5.0F, 5.0F);
            path.lineToRelative(-5.0F, -5.0F);
            path.lineToRelative(1.41F, -1.41F);
            path.lineTo(11.0F, 12.67F);
            path.lineTo(11.0F, 3.0F);
            path.horizontalLineToRelative(2.0F);
            path.close();
            SolidColor fill = new SolidColor(featureExtractionSessionNative);
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            icon = builder.build();
            return icon;
        }
    }

}
