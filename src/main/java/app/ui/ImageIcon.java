/*
 * Builds a filled picture glyph once and caches it in the static icon field. A single path draws a
 * rounded frame and then, after a PathSteps helper, a landscape shape inside that frame.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import pathutil.PathSteps;
import vectorpath.PathBuilder;

public abstract class ImageIcon {
  public static ImageVector icon;

  public static final ImageVector getIcon() {
    ImageVector vector = icon;
    if (vector != null) {
      return vector;
    }
    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Image", 24.0f, 24.0f,
24.0f, 24.0f, 0L, 0, false, 96);
    int fillType = VectorConstants.DEFAULT_FILL_TYPE;
    SolidColor c = new SolidColor(Color2.DEFAULT);
    PathBuilder path = new PathBuilder();
    // The frame spans x 3 to 21 and y 3 to 21 with 2-unit rounded corners, starting on its right
    // edge at (21,19).
    path.moveTo(21.0f, 19.0f);
    path.verticalLineTo(5.0f);
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
    path.horizontalLineTo(5.0f);
    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
    path.verticalLineToRelative(14.0f);
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
    path.horizontalLineToRelative(14.0f);
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
    // The steps after the helper reach (14.5,12), (19,18), (5,18) and then (8.5,13.5), which
    // equals the helper's first argument pair, before closing.
    PathSteps.closeAndStartLine(path, 8.5f, 13.5f, 2.5f, 3.01f);
    path.lineTo(14.5f, 12.0f);
    path.lineToRelative(4.5f, 6.0f);
    path.horizontalLineTo(5.0f);
    path.lineToRelative(3.5f, -4.5f);
    path.close();
    ImageVectorBuilder.addPath(builder, path.nodes, 0, c);
    icon = builder.build();
    return icon;
  }
}
