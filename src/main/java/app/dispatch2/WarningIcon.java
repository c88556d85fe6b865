/*
 * Builds and caches on first request the 24-by-24 "Filled.Warning" icon as one PathBuilder path of
 * three closed subpaths, all added to the builder in a single call with the default solid fill.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import drawing.KeyUtils;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import vectorpath.PathBuilder;

public abstract class WarningIcon {
	
	public static ImageVector warningIcon =null;
	public static final ImageVector getWarningIcon() {
		if(warningIcon!=null) return warningIcon;
		ImageVectorBuilder builder=new ImageVectorBuilder(
				"Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int fillType = VectorConstants.defaultFillType;
		SolidColor fill = new SolidColor(Color2.defaultFill);
		PathBuilder pathBuilder = new PathBuilder();
		// Outer triangle: (1,21), +22 across to (23,21), then to the apex (12,2) and back to
		// (1,21).
		pathBuilder.moveTo(1.0f, 21.0f);
		pathBuilder.horizontalLineToRelative(22.0f);
		pathBuilder.lineTo(12.0f, 2.0f);
		pathBuilder.lineTo(1.0f, 21.0f);
		pathBuilder.close();
		// A 2-by-2 square from (13,18) through (11,18), (11,16) and (13,16), back to (13,18).
		pathBuilder.moveTo(13.0f, 18.0f);
		pathBuilder.horizontalLineToRelative(-2.0f);
		pathBuilder.verticalLineToRelative(-2.0f);
		pathBuilder.horizontalLineToRelative(2.0f);
		pathBuilder.verticalLineToRelative(2.0f);
		pathBuilder.close();
		KeyUtils.addMoveAndRelativeLines(pathBuilder, 13.0f, 14.0f, -2.0f, -4.0f);
		pathBuilder.horizontalLineToRelative(2.0f);
		pathBuilder.verticalLineToRelative(4.0f);
		pathBuilder.close();
		ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, fill);
		return warningIcon=builder.build();
	}
    
}
