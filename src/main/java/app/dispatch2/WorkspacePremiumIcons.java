/*
 * Builds the filled WorkspacePremium vector icon on first request and caches it in a static field,
 * so later calls return the same ImageVector without rebuilding it. The icon uses a 24 by 24
 * viewport and is painted with one solid black path made of three subpaths.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import app.systemconfig.KeyUtils;
import app.vectorpath.PathBuilder;
import graphicslayer.Color2;
import graphicslayer.SolidColor;

public abstract class WorkspacePremiumIcons {
  public static ImageVector cachedIcon;

  public static final ImageVector getWorkspacePremium() {
    ImageVector imageVector = cachedIcon;
    // A non-null cache returns at once. The first call falls through and stores the result at the
    // end.
    if (imageVector != null) {
      return imageVector;
    }
    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.WorkspacePremium", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
    int defaultFillType = VectorConstants.defaultFillType;
    SolidColor solidColor = new SolidColor(Color2.BLACK);
    // First subpath: it starts at 9.68, 13.69 and is traced with absolute and relative segments up
    // to the addArc call, whose last two values are that same start point.
    PathBuilder pathBuilder = KeyUtils.startPath(9.68f, 13.69f, 12.0f, 11.93f);
    pathBuilder.relativeLineTo(2.31f, 1.76f);
    pathBuilder.relativeLineTo(-0.88f, -2.85f);
    pathBuilder.lineTo(15.75f, 9.0f);
    pathBuilder.relativeHorizontalLineTo(-2.84f);
    pathBuilder.lineTo(12.0f, 6.19f);
    pathBuilder.lineTo(11.09f, 9.0f);
    pathBuilder.horizontalLineTo(8.25f);
    KeyUtils.addArc(pathBuilder, 2.31f, 1.84f, 9.68f, 13.69f);
    // Second subpath: an outline of radius 8 centred on 12, 10, extended down to y = 23 by two
    // 6-unit legs that meet at 12, 21 before rising back to 18, 15.28.
    pathBuilder.moveTo(20.0f, 10.0f);
    pathBuilder.relativeCurveTo(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f);
    pathBuilder.relativeQuadTo(-8.0f, 3.58f, -8.0f, 8.0f);
    pathBuilder.relativeCurveTo(0.0f, 2.03f, 0.76f, 3.87f, 2.0f, 5.28f);
    pathBuilder.verticalLineTo(23.0f);
    pathBuilder.relativeLineTo(6.0f, -2.0f);
    pathBuilder.relativeLineTo(6.0f, 2.0f);
    pathBuilder.relativeVerticalLineTo(-7.72f);
    pathBuilder.curveTo(19.24f, 13.87f, 20.0f, 12.03f, 20.0f, 10.0f);
    pathBuilder.close();
    // Third subpath: a circle of radius 6 around 12, 10, traced from its top point at 12, 4.
    pathBuilder.moveTo(12.0f, 4.0f);
    pathBuilder.relativeCurveTo(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
    pathBuilder.relativeQuadTo(-2.69f, 6.0f, -6.0f, 6.0f);
    pathBuilder.relativeQuadTo(-6.0f, -2.69f, -6.0f, -6.0f);
    pathBuilder.quadTo(8.69f, 4.0f, 12.0f, 4.0f);
    pathBuilder.close();
    // Adds the collected path nodes with the black fill; build() then produces the ImageVector
    // that is cached and returned.
    ImageVectorBuilder.addPath$default(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
    ImageVector vector = imageVectorBuilder.build();
    cachedIcon = vector;
    return vector;
  }
}
