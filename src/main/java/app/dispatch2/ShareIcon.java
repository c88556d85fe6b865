/*
 * Builds the 24-by-24 "Filled.Share" vector icon on first request and caches it in a static field,
 * so later calls return the same ImageVector. The outline is one PathBuilder path made mostly of
 * relative curves, whose nodes are added to the builder with a solid default fill before build.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import drawing.KeyUtils;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import vectorpath.PathBuilder;

public abstract class ShareIcon {
	
	public static ImageVector shareIcon =null;
	
	public static final ImageVector getShareIcon() {
		if(shareIcon!=null) return shareIcon;
		ImageVectorBuilder builder = new ImageVectorBuilder(
				"Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int fillType = VectorConstants.defaultFillType;
		SolidColor fill = new SolidColor(Color2.defaultFill);
		// Relative commands below move from the current point, so each step depends on all earlier
		// ones; changing one shifts everything after it.
		PathBuilder path = KeyUtils.startPathAt(18.0f, 16.08f);
		path.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
		path.lineTo(8.91f, 12.7f);
		path.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
		path.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
		path.lineToRelative(7.05f, -4.11f);
		path.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
		path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
		path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
		path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
		path.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
		path.lineTo(8.04f, 9.81f);
		// This absolute curve ends at (6,9); the next two steps move by (-3,+3) then (+3,+3),
		// passing (3,12) to reach (6,15), an arc of radius 3.
		path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
		path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
		path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
		path.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
		path.lineToRelative(7.12f, 4.16f);
		path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
		path.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
		path.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
		path.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
		path.close();
		ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
		return ShareIcon.shareIcon=builder.build();
	}

}
