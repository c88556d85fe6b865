/*
 * Builds a filled 24 by 24 person silhouette, a round head over rounded shoulders, and caches it
 * in the static icon field. Only the first getIcon call pays for building the path.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import vectorpath.PathBuilder;
import graphicslayer.Color2;
import graphicslayer.SolidColor;

public abstract class PersonIcon {
public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector cached = icon;
        if (cached != null) {
            return cached;
        } else {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int vectorDefault = VectorConstants.DEFAULT;
            long featureExtractionSessionNative = Color2.DEFAULT_COLOR;
            // Head: from (12,12), relative curves of 4 units close a circle of radius 4 centred at
            // (12,8).
            PathBuilder path = SystemConfig.KeyUtils.pathMovedTo(12.0F, 12.0F);
            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
            path.reflectiveCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
            path.close();
            // Shoulders: a curve runs from (12,14) to (4,18), lines go to (4,20), (20,20) and
            // (20,18), and a final curve returns to (12,14).
            path.moveTo(12.0F, 14.0F);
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
