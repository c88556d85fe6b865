/*
 * Builds a filled computer glyph on the first getIcon call and stores it in the static icon field,
 * so later calls return that stored object while the field is non-null. One path with two closed
 * subpaths is added with a default solid color. The local i is zero and supplies both the zero
 * coordinates and the path's fill-type argument.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import pathutil.PathSteps;
import vectorpath.PathBuilder;

public abstract class ComputerIcon {
  public static ImageVector icon;

  public static final ImageVector getIcon() {
    ImageVector vector = icon;
    if (vector != null) {
      return vector;
    }
    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Computer", 24.0f, 24.0f,
24.0f, 24.0f, 0L, 0, false, 96);
    int fillType = VectorConstants.DEFAULT_FILL_TYPE;
    SolidColor c = new SolidColor(Color2.DEFAULT);
    int i = 0;

    // Outer outline trace: from (20,18) through (22,6), (20,4), (4,4), (2,6), (2,16) and (4,18).
    // horizontalLineTo(0) then reaches x=0, the path drops 2 to y=20, runs 24 right to x=24, rises
    // 2, and goes 4 left back to (20,18), forming a full-width base strip.
    PathBuilder pathBuilder = PathSteps.startAt(20.0f, 18.0f);
    pathBuilder.curveToRelative(1.1f, (float) i, 1.99f, -0.9f, 1.99f, -2.0f);
    pathBuilder.lineTo(22.0f, 6.0f);
    pathBuilder.curveToRelative((float) i, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
    pathBuilder.horizontalLineTo(4.0f);
    pathBuilder.curveToRelative(-1.1f, (float) i, -2.0f, 0.9f, -2.0f, 2.0f);
    pathBuilder.verticalLineToRelative(10.0f);
    pathBuilder.curveToRelative((float) i, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
    pathBuilder.horizontalLineTo((float) i);
    pathBuilder.verticalLineToRelative(2.0f);
    pathBuilder.horizontalLineToRelative(24.0f);
    pathBuilder.verticalLineToRelative(-2.0f);
    pathBuilder.horizontalLineToRelative(-4.0f);
    pathBuilder.close();
    // Inner rectangle from (4,6) to (20,16), traced in the opposite turning direction from the
    // outer outline.
    pathBuilder.moveTo(4.0f, 6.0f);
    pathBuilder.horizontalLineToRelative(16.0f);
    pathBuilder.verticalLineToRelative(10.0f);
    pathBuilder.horizontalLineTo(4.0f);
    pathBuilder.verticalLineTo(6.0f);
    pathBuilder.close();

    ImageVectorBuilder.addPath(builder, pathBuilder.nodes, i, c);

    icon = builder.build();
    return icon;
  }
}
