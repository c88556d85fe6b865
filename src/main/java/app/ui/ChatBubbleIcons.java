/*
 * Builds a filled 24x24 chat-bubble vector icon on first call and stores it in a static field.
 * Every later call returns that same ImageVector without rebuilding it.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import app.vectorpath.PathBuilder;

import graphicslayer.Color2;
import graphicslayer.SolidColor;

public abstract class ChatBubbleIcons {

    public static ImageVector cachedIcon;

    public static final ImageVector getChatBubbleIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ChatBubble", 24.0f, 24.0f,
                24.0f, 24.0f, 0L, 0, false, 96);
        int blendMode = VectorConstants.DefaultTintBlendMode;

        SolidColor blackColor = new SolidColor(Color2.Black);
        PathBuilder pathBuilder = new PathBuilder();

        // The path starts at (20,2) and runs left along the top edge to (4,2). The relative curve
        // then rounds the top-left corner down to (2,4).
        pathBuilder.moveTo(20.0f, 2.0f);
        pathBuilder.horizontalLineTo(4.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.verticalLineTo(22.0f);
        // From (2,22) this diagonal goes up to (6,18), forming the bubble's tail.
        pathBuilder.lineToRelative(4.0f, -4.0f);
        // Bottom edge from (6,18) to (20,18). The next curve rounds to (22,16), the right edge
        // rises to y=4, and the last curve returns to (20,2).
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.verticalLineTo(4.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.close();

        // The single outline is filled with solid black and added before build, so the cached
        // vector contains it.
        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, blackColor);

        ImageVector icon = builder.build();
        cachedIcon = icon;
        return icon;
    }
}
