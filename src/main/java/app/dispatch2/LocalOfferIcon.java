/*
 * Builds on first use, and then caches, an outlined 24 by 24 tag shape. One path holds a rounded
 * outer outline with an inner cut-out, and a second path holds a small circle, both in the default
 * colour. The first getIcon call does all the building, and later calls return the stored
 * ImageVector.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import vectorpath.PathBuilder;
import graphicslayer.SolidColor;
import graphicslayer.Color2;
import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.PathNode;

public abstract class LocalOfferIcon {
    public static ImageVector icon;

    public static final ImageVector getIcon() {
        ImageVector cached = icon;
        if (cached != null) {
            return cached;
        } else {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.LocalOffer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int vectorDefault = VectorConstants.DEFAULT;
            long featureExtractionSessionNative = Color2.DEFAULT_COLOR;
            // The outer outline starts at (21.41,11.58) and rounds the top-left corner at (4,2).
            // It goes down the left side to (2,11), diagonally to (13,22), and back up to end
            // exactly at (21.41,11.58).
            PathBuilder path = SystemConfig.KeyUtils.pathWithRelativeLine(21.41F, 11.58F, -9.0F, -9.0F);
            path.curveTo(12.05F, 2.22F, 11.55F, 2.0F, 11.0F, 2.0F);
            path.horizontalLineTo(4.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(7.0F);
            path.curveToRelative(0.0F, 0.55F, 0.22F, 1.05F, 0.59F, 1.42F);
            path.lineToRelative(9.0F, 9.0F);
            path.curveToRelative(0.36F, 0.36F, 0.86F, 0.58F, 1.41F, 0.58F);
            path.reflectiveCurveToRelative(1.05F, -0.22F, 1.41F, -0.59F);
            path.lineToRelative(7.0F, -7.0F);
            path.curveToRelative(0.37F, -0.36F, 0.59F, -0.86F, 0.59F, -1.41F);
            path.reflectiveCurveToRelative(-0.23F, -1.06F, -0.59F, -1.42F);
            // The inner outline is drawn by given (13,20.01) and (4,11), and later
            // the offsets (9,9) and (-7,7.02). Between those calls it goes vertically to y 4 and
            // then 7 units to the right.
            SystemConfig.KeyUtils.closeMoveAndLine(path, 13.0F, 20.01F, 4.0F, 11.0F);
            path.verticalLineTo(4.0F);
            path.horizontalLineToRelative(7.0F);
            path.verticalLineToRelative(-0.01F);
            SystemConfig.KeyUtils.relativeLinesAndClose(path, 9.0F, 9.0F, -7.0F, 7.02F);
            SolidColor fill = new SolidColor(featureExtractionSessionNative);
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
            fill = new SolidColor(featureExtractionSessionNative);
            ArrayList nodes = new ArrayList(32);
            nodes.add(new PathNode.MoveTo(6.5F, 6.5F));
            nodes.add(new PathNode.RelativeMoveTo(-1.5F, 0.0F));
            // A single arc cannot end at its own start point, so two half arcs of radius 1.5, each
            // 3 units across, close the circle centred at (6.5,6.5), starting from (5,6.5).
            nodes.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            nodes.add(new PathNode.RelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            ImageVectorBuilder.addPath(builder, nodes, 0, fill);
            icon = builder.build();
            return icon;
        }
    }

}
