/*
 * Builds a filled ticket glyph on the first getIcon call and caches it in the static icon field
 * for later calls. One path holds a notched outer outline and three small square marks stacked
 * down the middle. Two of the marks are placed partly by PathSteps helpers, and the relative steps
 * after each helper continue from wherever that helper leaves the pen.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import pathutil.PathSteps;
import vectorpath.PathBuilder;

public abstract class ConfirmationNumberIcon {
  public static ImageVector icon;

  public static final ImageVector getIcon() {
    ImageVector vector = icon;
    if (vector != null) {
      return vector;
    }
    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ConfirmationNumber", 24.0f, 24.0f,
24.0f, 24.0f, 0L, 0, false, 96);
    int fillType = VectorConstants.DEFAULT_FILL_TYPE;
    SolidColor c = new SolidColor(Color2.DEFAULT);
    PathBuilder path = new PathBuilder();
    // Outer outline: the sides at x=2 and x=22 run from y=4 to y=20 with rounded corners. Between
    // y=10 and y=14, each side curves inward to x=4 on the left and x=20 on the right at y=12,
    // which cuts the two notches.
    path.moveTo(22.0f, 10.0f);
    path.verticalLineTo(6.0f);
    path.curveToRelative(0.0f, -1.11f, -0.9f, -2.0f, -2.0f, -2.0f);
    path.horizontalLineTo(4.0f);
    path.curveTo(2.9f, 4.0f, 2.01f, 4.89f, 2.01f, 6.0f);
    path.verticalLineToRelative(4.0f);
    path.curveTo(3.11f, 10.0f, 4.0f, 10.9f, 4.0f, 12.0f);
    path.reflectiveCurveToRelative(-0.89f, 2.0f, -2.0f, 2.0f);
    path.verticalLineToRelative(4.0f);
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
    path.horizontalLineToRelative(16.0f);
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
    path.verticalLineToRelative(-4.0f);
    path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
    path.reflectiveCurveTo(20.9f, 10.0f, 22.0f, 10.0f);
    path.close();
    // First mark: from (13,17.5) the path goes 2 left and 2 up, forming a 2-unit square spanning x
    // 11 to 13.
    path.moveTo(13.0f, 17.5f);
    path.horizontalLineToRelative(-2.0f);
    path.verticalLineToRelative(-2.0f);
    PathSteps.closeRunAndMove(path, 2.0f, 17.5f, 13.0f, 13.0f);
    path.horizontalLineToRelative(-2.0f);
    path.verticalLineToRelative(-2.0f);
    path.horizontalLineToRelative(2.0f);
    // verticalLineTo(13) returns this square to y=13, which matches the last two arguments given
    // to the helper above.
    path.verticalLineTo(13.0f);
    path.close();
    // The third mark sits highest, starting at (13,8.5) with -2 and -2 steps, and
    // verticalLineTo(8.5) brings it back to its starting height.
    PathSteps.moveThenLines(path, 13.0f, 8.5f, -2.0f, -2.0f);
    path.horizontalLineToRelative(2.0f);
    path.verticalLineTo(8.5f);
    path.close();
    ImageVectorBuilder.addPath(builder, path.nodes, 0, c);
    icon = builder.build();
    return icon;
  }
}
