/*
 * Builds a filled contact-page glyph once and caches it in the static icon field. One path carries
 * three closed subpaths in this order: a page with a cut top-right corner, a small circle, and a
 * rounded shoulder shape below the circle.
 */
package app.ui;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import vectorpath.PathBuilder;

public abstract class ContactPageIcon {
  public static ImageVector icon;

  public static final ImageVector getIcon() {
    ImageVector vector = icon;
    if (vector != null) {
      return vector;
    }
    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ContactPage", 24.0f, 24.0f,
24.0f, 24.0f, 0L, 0, false, 96);
    int fillType = VectorConstants.DEFAULT_FILL_TYPE;
    SolidColor c = new SolidColor(Color2.DEFAULT);
    PathBuilder path = new PathBuilder();
    // The page spans x 4 to 20 and y 2 to 22 with 2-unit rounded corners. The right edge stops at
    // y=8, and lineTo(14,2) joins it diagonally to the top edge, cutting off that corner.
    path.moveTo(14.0f, 2.0f);
    path.horizontalLineTo(6.0f);
    path.curveTo(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f);
    path.verticalLineToRelative(16.0f);
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
    path.horizontalLineToRelative(12.0f);
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
    path.verticalLineTo(8.0f);
    path.lineTo(14.0f, 2.0f);
    path.close();
    // Circle of radius 2 centered at (12,12), built from four quarter curves starting at its top
    // point (12,10).
    path.moveTo(12.0f, 10.0f);
    path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
    path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
    path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f);
    path.curveTo(10.0f, 10.9f, 10.9f, 10.0f, 12.0f, 10.0f);
    path.close();
    // Shoulder shape: the bottom edge at y=18 runs from x=16 to x=8, each side rises to y=17.43,
    // and the top arches up to y=15 at x=12.
    path.moveTo(16.0f, 18.0f);
    path.horizontalLineTo(8.0f);
    path.verticalLineToRelative(-0.57f);
    path.curveToRelative(0.0f, -0.81f, 0.48f, -1.53f, 1.22f, -1.85f);
    path.curveTo(10.07f, 15.21f, 11.01f, 15.0f, 12.0f, 15.0f);
    path.curveToRelative(0.99f, 0.0f, 1.93f, 0.21f, 2.78f, 0.58f);
    path.curveTo(15.52f, 15.9f, 16.0f, 16.62f, 16.0f, 17.43f);
    path.verticalLineTo(18.0f);
    path.close();
    ImageVectorBuilder.addPath(builder, path.nodes, 0, c);
    icon = builder.build();
    return icon;
  }
}
