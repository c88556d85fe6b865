/*
 * Builds and caches on first request the 24-by-24 "Filled.WarningAmber" icon from three separately
 * added paths that share one default fill color, each wrapped in its own SolidColor. The first is
 * drawn with a PathBuilder; the other two are hand-built node lists.
 */
package app.dispatch2;

import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.PathClose;
import app.graphics.PathRelativeMoveTo;
import app.graphics.VectorConstants;
import drawing.KeyUtils;
import graphicslayer.Color2;
import graphicslayer.SolidColor;
import vectorpath.PathBuilder;

import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.PathNode;

public abstract class WarningAmberIcon {

	public static ImageVector warningAmberIcon=null;
	
	public static final ImageVector getWarningAmberIcon() {
		if(warningAmberIcon!=null) return warningAmberIcon;
		ImageVectorBuilder builder = new ImageVectorBuilder(
				"Filled.WarningAmber", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
		int fillType = VectorConstants.defaultFillType;
		long fillColor = Color2.defaultFill;
		SolidColor fill = new SolidColor(fillColor);
		PathBuilder path = new PathBuilder();
		// The inner triangle (12,5.99), (19.53,19), (4.47,19) comes first, then the outer one from
		// (12,2) to (1,21) and, by +22 horizontally, (23,21).
		path.moveTo(12.0f, 5.99f);
		path.lineTo(19.53f, 19.0f);
		path.horizontalLineTo(4.47f);
		path.lineTo(12.0f, 5.99f);
		path.moveTo(12.0f, 2.0f);
		path.lineTo(1.0f, 21.0f);
		path.horizontalLineToRelative(22.0f);
		KeyUtils.addLinesAndClose(path, 12.0f, 2.0f, 12.0f, 2.0f);
		ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);

		SolidColor fill2 = new SolidColor(fillColor);
		ArrayList listBuilder = new ArrayList<>(32);
		// Relative offsets walk from (13,16) to (11,16), (11,18), then (13,18) before closing; the
		// third path repeats the pattern from (13,10) through (11,10) and (11,15) to (13,15).
		listBuilder.add(new PathNode.MoveTo(13.0f, 16.0f)); 
		listBuilder.add(new PathRelativeMoveTo(-2.0f, 0.0f)); 
		listBuilder.add(new PathRelativeMoveTo(0.0f, 2.0f)); 
		listBuilder.add(new PathRelativeMoveTo(2.0f, 0.0f)); 
		// One PathClose instance is reused in both lists.
		PathClose close = PathClose.INSTANCE;
		listBuilder.add(close); 
		ImageVectorBuilder.addPath(builder, listBuilder, 0, fill2);

		SolidColor fill3 = new SolidColor(fillColor);
		ArrayList listBuilder2 = new ArrayList<>(32);
		listBuilder2.add(new PathNode.MoveTo(13.0f, 10.0f)); 
		listBuilder2.add(new PathRelativeMoveTo(-2.0f, 0.0f)); 
		listBuilder2.add(new PathRelativeMoveTo(0.0f, 5.0f)); 
		listBuilder2.add(new PathRelativeMoveTo(2.0f, 0.0f)); 
		listBuilder2.add(close); 
		ImageVectorBuilder.addPath(builder, listBuilder2, 0, fill3);
		return warningAmberIcon = builder.build();
	}
	
}
