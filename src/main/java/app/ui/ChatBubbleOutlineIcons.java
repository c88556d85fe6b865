/*
 * Builds a 24-by-24 icon from one filled path the first time it is asked for, then keeps it in a
 * static field so every later call returns that same ImageVector. The path nodes are given a
 * SolidColor of Color2.DEFAULT_FILL and added to the builder before build produces the icon.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import pathdata.PathBuilder;
import pathsteps.PathSteps;

public abstract class ChatBubbleOutlineIcons {
    public static ImageVector chatBubbleOutlineIcon;

    public static final ImageVector getChatBubbleOutline() {
        // A non-null field means the icon was already built, so none of the path work is repeated.
        ImageVector imageVector = chatBubbleOutlineIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ChatBubbleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = VectorConstants.DEFAULT_FILL_TYPE;
        SolidColor solidColor = new SolidColor(Color2.DEFAULT_FILL);
        PathBuilder pathBuilder = PathSteps.startAt(20.0f, 2.0f, 4.0f, 2.0f);
        // Each corner curve moves the point 2 units on both axes with control points 1.1 in,
        // rounding a 2-unit corner.
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.verticalLineToRelative(18.0f);
        pathBuilder.lineToRelative(4.0f, -4.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.lineTo(22.0f, 4.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        PathSteps.closeMoveToLineTo(pathBuilder, 20.0f, 16.0f, 6.0f, 16.0f);
        pathBuilder.lineToRelative(-2.0f, 2.0f);
        PathSteps.lineToHorizontalVerticalClose(pathBuilder, 4.0f, 4.0f, 16.0f, 12.0f);
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
        ImageVector icon = imageVectorBuilder.build();
        chatBubbleOutlineIcon = icon;
        return icon;
    }
}
