/*
 * Builds a 24-by-24 filled icon on first call and caches it in chatIcon, so later calls return the
 * same ImageVector, while groups() hands back the material Groups icon each time. The single path
 * holds an outline closed back to its start plus smaller shapes inside it, all filled with
 * Color2.DEFAULT_FILL.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import pathdata.PathBuilder;
import pathsteps.PathSteps;

public abstract class ChatIcons {
    public static ImageVector chatIcon;

    public static final ImageVector getChat() {
        ImageVector imageVector = chatIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Chat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = VectorConstants.DEFAULT_FILL_TYPE;
        SolidColor solidColor = new SolidColor(Color2.DEFAULT_FILL);
        PathBuilder pathBuilder = PathSteps.startAt(20.0f, 2.0f, 4.0f, 2.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        // Absolute corner at (2,22); from there the relative steps reach (6,18) and (20,18), and
        // the next curve ends at (22,16).
        pathBuilder.lineTo(2.0f, 22.0f);
        pathBuilder.lineToRelative(4.0f, -4.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.lineTo(22.0f, 4.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.close();
        // Starts a new subpath: the two relative steps go from (6,9) to (18,9) to (18,11), and the
        // helper's points (6,11) and (6,9) finish a 12-by-2 bar.
        pathBuilder.moveTo(6.0f, 9.0f);
        pathBuilder.horizontalLineToRelative(12.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        PathSteps.lineToLineToClose(pathBuilder, 6.0f, 11.0f, 6.0f, 9.0f);
        pathBuilder.moveTo(14.0f, 14.0f);
        PathSteps.lineToVerticalHorizontal(pathBuilder, 6.0f, 14.0f, -2.0f, 8.0f);
        PathSteps.verticalCloseMoveTo(pathBuilder, 2.0f, 18.0f, 8.0f);
        pathBuilder.lineTo(6.0f, 8.0f);
        PathSteps.lineToHorizontalVerticalClose(pathBuilder, 6.0f, 6.0f, 12.0f, 2.0f);
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
        ImageVector icon = imageVectorBuilder.build();
        chatIcon = icon;
        return icon;
    }

    // the groups tab's icon of the work page (app/ui3/ContactsScreen.kt): material's Groups.
    public static final androidx.compose.ui.graphics.vector.ImageVector groups() {
        // Not cached here; each call asks the material library for the Groups vector of
        // Icons.Filled.
        return androidx.compose.material.icons.filled.GroupsKt.getGroups(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
