/*
 * Builds a filled hourglass glyph once and caches it in the static icon field. The path has an
 * outer hourglass outline and a smaller inner outline in the upper half.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import pathutil.PathSteps;
import vectorpath.PathBuilder;

public abstract class HourglassBottomIcon {
  public static ImageVector icon;

  public static final ImageVector getIcon() {
    ImageVector vector = icon;
    if (vector != null) {
      return vector;
    }
    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.HourglassBottom", 24.0f, 24.0f,
24.0f, 24.0f, 0L, 0, false, 96);
    int fillType = VectorConstants.DEFAULT_FILL_TYPE;
    SolidColor c = new SolidColor(Color2.DEFAULT);
    int i = 0;

    PathBuilder path = PathSteps.startWithLine(18.0f, 22.0f, -0.01f, -6.0f);
    // From here the outline pinches in to (14,12), widens back out to (17.99,7.99), and reaches
    // the top-right corner (18,2). It then mirrors on the left side through (10,12) before closing
    // at (18,22).
    path.lineTo(14.0f, 12.0f);
    path.lineToRelative(3.99f, -4.01f);
    path.lineTo(18.0f, 2.0f);
    path.horizontalLineTo(6.0f);
    path.verticalLineToRelative(6.0f);
    path.lineToRelative(4.0f, 4.0f);
    path.lineToRelative(-4.0f, 3.99f);
    path.verticalLineTo(22.0f);
    path.horizontalLineTo(18.0f);
    path.close();
    // The inner outline covers x 8 to 16 from y=4 to y=7.5. The last argument pair passed to the
    // helper, (8,7.5), is the point where this outline began.
    path.moveTo(8.0f, 7.5f);
    path.verticalLineTo(4.0f);
    path.horizontalLineToRelative(8.0f);
    path.verticalLineToRelative(3.5f);
    PathSteps.finishWithLines(path, -4.0f, 4.0f, 8.0f, 7.5f);

    ImageVectorBuilder.addPath(builder, path.nodes, i, c);

    icon = builder.build();
    return icon;
  }
}
