/*
 * Builds on first use, and then caches, a filled 24 by 24 clock-face icon: a ring made of two
 * concentric circles plus a second shape drawn from explicit path nodes. The first getIcon call
 * adds the ring through PathBuilder and the second shape as a node list, both in the same default
 * colour, then builds and stores the ImageVector. Later calls reuse the stored object.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.PathClose;
import app.graphics.RelativeVerticalTo;
import app.graphics.VectorConstants;
import vectorpath.PathBuilder;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.PathNode;

public abstract class ScheduleIcon {
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector cached = icon;
        if (cached != null) {
            return cached;
        } else {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int vectorDefault = VectorConstants.DEFAULT;
            long featureExtractionSessionNative = Color2.DEFAULT_COLOR;
            // Outer circle of radius about 10 around (12,12): starting from (11.99,2), the curves
            // pass through (2,12), (11.99,22) and (22,12) and return to the start.
            PathBuilder path = SystemConfig.KeyUtils.pathMovedTo(11.99F, 2.0F);
            path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.reflectiveCurveToRelative(4.47F, 10.0F, 9.99F, 10.0F);
            path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
            path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
            path.close();
            // Inner circle of radius 8 around the same centre, starting at (12,20) and passing
            // through (4,12), (12,4) and (20,12).
            path.moveTo(12.0F, 20.0F);
            path.curveToRelative(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
            path.reflectiveCurveToRelative(3.58F, -8.0F, 8.0F, -8.0F);
            path.reflectiveCurveToRelative(8.0F, 3.58F, 8.0F, 8.0F);
            path.reflectiveCurveToRelative(-3.58F, 8.0F, -8.0F, 8.0F);
            path.close();
            SolidColor fill = new SolidColor(featureExtractionSessionNative);
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            fill = new SolidColor(featureExtractionSessionNative);
            // These nodes are listed directly instead of going through PathBuilder, and 32 is only
            // the list's starting capacity. The shape starts at (12.5,7), goes across to x 11,
            // then 6 units down to (11,13).
            ArrayList nodes = new ArrayList(32);
            nodes.add(new PathNode.MoveTo(12.5F, 7.0F));
            nodes.add(new PathNode.HorizontalTo(11.0F));
            nodes.add(new RelativeVerticalTo(6.0F));
            nodes.add(new PathNode.RelativeLineTo(5.25F, 3.15F));
            nodes.add(new PathNode.RelativeLineTo(0.75F, -1.23F));
            nodes.add(new PathNode.RelativeLineTo(-4.5F, -2.67F));
            nodes.add(PathClose.INSTANCE);
            ImageVectorBuilder.addPath(builder, nodes, 0, fill);
            icon = builder.build();
            return icon;
        }
    }

}
